/*
 * Builds a title-less, wrap-content dialog showing a progress bar and a caller-given message, with
 * back-button and outside-touch cancelling both set by one constructor flag. onCreate inflates the
 * layout, verifies that both child views exist, then installs the content, the text and a dismiss
 * listener built from this dialog.
 */
package app.album.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.syvitec.gallery.photoeditor.photo.album.R;

import kotlin.jvm.functions.Function0;
import app.camera.DismissHandler;
import kotlin.jvm.internal.Intrinsics;
import app.views.ViewFinder;

public final class AdLoadingDialog extends Dialog {
    public static final int DEFAULT_ID;
    public final Function0 callback;
    public final boolean cancelable;
    public final String message;

    static {
        DEFAULT_ID = 0;
    }

    public AdLoadingDialog(Context context, String str, Function0 adMediationHelper, boolean z) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.message = str;
        this.cancelable = z;
        this.callback = adMediationHelper;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Feature 1 is FEATURE_NO_TITLE, and it has to be requested before setContentView is
        // called.
        requestWindowFeature(1);
        boolean z = this.cancelable;
        setCanceledOnTouchOutside(z);
        setCancelable(z);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        Window window2 = getWindow();
        if (window2 != null) {
            // -2 is WRAP_CONTENT, so the window is sized to the inflated layout in both
            // directions.
            window2.setLayout(-2, -2);
        }
        View inflate = getLayoutInflater().inflate(R.layout.dialog_showing_ads, null, false);
        // i3 holds the ID currently being checked, so the exception below names the first missing
        // view: if the progress bar exists but the text view does not, it reports text_view.
        int i3 = R.id.progress_bar;
        ProgressBar progressBar = (ProgressBar) ViewFinder.findView(R.id.progress_bar, inflate);
        if (progressBar != null) {
            i3 = R.id.text_view;
            TextView textView = (AppCompatTextView) ViewFinder.findView(R.id.text_view, inflate);
            if (textView != null) {
                setContentView((LinearLayout) inflate);
                textView.setText(this.message);
                setOnDismissListener(new DismissHandler(this, 12));
                return;
            }
        }
        String resourceName = inflate.getResources().getResourceName(i3);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
