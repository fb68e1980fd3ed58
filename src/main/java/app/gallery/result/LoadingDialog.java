/*
 * A dialog with two shapes chosen by constructor: a non-cancelable progress dialog that shows a
 * percentage, and a cancelable, centered loading card. The mode field records which constructor
 * ran. The content field holds what that mode needs: the view binding for mode 0 or the activity
 * for mode 1. onCreate and setProgress cast content according to mode.
 */
package app.gallery.result;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import app.binding.ScreenshotItemBinding;
import kotlin.jvm.internal.Intrinsics;
import app.views.ViewFinder;
import com.syvitec.gallery.photoeditor.photo.album.R;

public final class LoadingDialog extends Dialog {
    public final Object content;
    public final int mode;

    /**
     * Mode 0 inflates its layout here, so setProgress works before the dialog is shown. Overloads
     * pick by static type: an Activity passed as Activity reaches the other constructor, while the
     * same object held as a Context lands here.
     */
    public LoadingDialog(Context context) {
        super(context);
        this.mode = 0;
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater layoutInflater = getLayoutInflater();
        View viewInflate = layoutInflater.inflate(R.layout.layout_dialog_progress, (ViewGroup) null, false);
        int i = R.id.progressText;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewFinder.findRequiredView(R.id.progressText, viewInflate);
        // The progress text is required. Without it the constructor fails with the resource name
        // in the message.
        if (appCompatTextView == null) {
            String resourceName = viewInflate.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        this.content = new ScreenshotItemBinding((LinearLayout) viewInflate, appCompatTextView, 0);
    }

    /**
     * Mode 1 only keeps the activity. Its layout is inflated in onCreate.
     */
    public LoadingDialog(Activity context) {
        super(context);
        this.mode = 1;
        Intrinsics.checkNotNullParameter(context, "activity");
        this.content = context;
    }

    @Override // android.app.Dialog
    public final void onCreate(Bundle savedInstanceState) {
        int i = this.mode;
        Object obj = this.content;
        switch (i) {
            case 1:
                super.onCreate(savedInstanceState);
                // Without a window the mode 1 branch sets no content view.
                if (getWindow() != null) {
                    Window window = getWindow();
                    Intrinsics.checkNotNull(window);
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                    Window window2 = getWindow();
                    Intrinsics.checkNotNull(window2);
                    // Gravity 17 centers the card, -2 makes both sides wrap their content, and
                    // soft input mode 32 resizes for the keyboard.
                    window2.setGravity(17);
                    Window window3 = getWindow();
                    Intrinsics.checkNotNull(window3);
                    window3.setLayout(-2, -2);
                    Window window4 = getWindow();
                    Intrinsics.checkNotNull(window4);
                    window4.setSoftInputMode(32);
                    Activity activity = (Activity) obj;
                    LayoutInflater layoutInflaterFrom = LayoutInflater.from(activity);
                    View viewInflate = layoutInflaterFrom.inflate(R.layout.dialog_ad_loading, (ViewGroup) null, false);
                    // i3 tracks the ID being checked, so the exception names whichever of the
                    // title or the progress bar is missing.
                    int i3 = R.id.dialogTitle;
                    if (((TextView) ViewFinder.findRequiredView(R.id.dialogTitle, viewInflate)) != null) {
                        i3 = R.id.progressBar;
                        if (((ProgressBar) ViewFinder.findRequiredView(R.id.progressBar, viewInflate)) != null) {
                            setContentView((CardView) viewInflate);
                            setCanceledOnTouchOutside(true);
                            setCancelable(true);
                            break;
                        }
                    }
                    String resourceName = viewInflate.getResources().getResourceName(i3);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                break;
            default:
                // Mode 0 shows the inflated binding root and cannot be dismissed by back or by
                // touching outside, so only a dismiss call closes it.
                super.onCreate(savedInstanceState);
                int viewType = ((ScreenshotItemBinding) obj).viewType;
                setContentView(((ScreenshotItemBinding) obj).rootLayout);
                setCancelable(false);
                setCanceledOnTouchOutside(false);
                break;
        }
    }

    /**
     * The progress dialog (mode 0) shows how far the running copy or move is, as a percentage in
     * its progress text; the loading card (mode 1) has no progress to show.
     */
    public final void setProgress(int progress) {
        // For 42 the text becomes "42%". In mode 1 the call does nothing.
        if (this.mode == 0) {
            ((ScreenshotItemBinding) this.content).titleText.setText(progress + "%");
        }
    }
}
