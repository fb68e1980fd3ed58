/*
 * Shows an untitled, bottom-anchored dialog explaining a permission. onCreate inflates the layout
 * and binds four views by id, failing with a NullPointerException that names the first missing id.
 * When showAboutDescription is set, the description text is replaced by an about string. Links in
 * the description are then made clickable, the Allow button gets a MultiActionLambda through
 * GalleryUtils.setOnClickAction, and the close icon gets a ClickDispatcher, each built with this
 * dialog.
 */
package app.permission.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.syvitec.gallery.photoeditor.photo.album.R;

import app.flow.MultiActionLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.reminder.PermissionDialogBinding;
import app.animation.update.ClickDispatcher;
import app.gallery.task.GalleryUtils;
import app.views.ViewFinder;

public final class PermissionDialog extends Dialog {

    public static final int NO_FLAGS = 0;
    public final Context context;
    /**
     * When true, the layout's own description text is replaced by the
     * system_cleaner_about_permission_description string.
     */
    public final boolean showAboutDescription;
    public final Function0 callback;
    public PermissionDialogBinding binding;

    public PermissionDialog(Context context, boolean showAbout, Function0 callback) {
        super(context, R.style.PermissionDialog);
        this.context = context;
        this.showAboutDescription = showAbout;
        this.callback = callback;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taps outside the window do not dismiss the dialog; it has to be closed through its own
        // controls or the back button.
        setCanceledOnTouchOutside(false);
        // Must run before setContentView, which Android enforces by throwing if content was
        // already added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        Intrinsics.checkNotNull(window);
        // A color of 0 is fully transparent, so only the inflated layout's own background and
        // shape show.
        window.setBackgroundDrawable(new ColorDrawable(NO_FLAGS));
        Window window2 = getWindow();
        Intrinsics.checkNotNull(window2);
        // 80 is Gravity.BOTTOM, which pins the window to the bottom of the screen.
        window2.setGravity(80);
        LayoutInflater layoutInflater = getLayoutInflater();
        TextView textView = null;
        // Inflated with no parent, so the root is attached later by setContentView instead of
        // here.
        View rootView = layoutInflater.inflate(R.layout.dialog_permission_about, null, false);
        // Id of the view being looked up, reported if it is missing from the layout.
        int missingViewId = R.id.btnAllow;
        AppCompatTextView btnAllow = (AppCompatTextView) ViewFinder.findChildViewById(R.id.btnAllow, rootView);
        if (btnAllow != null) {
            // The id is advanced before each lookup, so a null result leaves it naming the view
            // that was missing; for example, if btnAllow and permissionClose are found but
            // txtDescription is not, the exception names txtDescription.
            missingViewId = R.id.permissionClose;
            AppCompatImageView permissionClose = (AppCompatImageView) ViewFinder.findChildViewById(R.id.permissionClose,
                    rootView);
            if (permissionClose != null) {
                missingViewId = R.id.txtDescription;
                AppCompatTextView txtDescription = (AppCompatTextView) ViewFinder.findChildViewById(R.id.txtDescription,
                        rootView);
                if (txtDescription != null) {
                    missingViewId = R.id.txtTitle;
                    AppCompatTextView txtTitle = (AppCompatTextView) ViewFinder.findChildViewById(R.id.txtTitle,
                            rootView);
                    if (txtTitle != null) {
                        // The root of dialog_permission_about is cast to FrameLayout, so changing
                        // the root type in that layout breaks this cast.
                        FrameLayout frameLayout = (FrameLayout) rootView;
                        this.binding = new PermissionDialogBinding(frameLayout, btnAllow, permissionClose, txtDescription, txtTitle, 10);
                        setContentView(frameLayout);
                        if (this.showAboutDescription) {
                            PermissionDialogBinding permissionDialogBinding = this.binding;
                            TextView descriptionView;
                            if (permissionDialogBinding != null) {
                                descriptionView = (AppCompatTextView) permissionDialogBinding.txtDescription;
                            } else {
                                descriptionView = null;
                            }
                            if (descriptionView != null) {
                                // Runs before the movement method is set, so links in the
                                // replacement text also become clickable.
                                descriptionView.setText(this.context.getString(R.string.system_cleaner_about_permission_description));
                            }
                        }
                        PermissionDialogBinding permissionDialogBinding2 = this.binding;
                        if (permissionDialogBinding2 != null) {
                            textView = (AppCompatTextView) permissionDialogBinding2.txtDescription;
                        }
                        if (textView != null) {
                            // LinkMovementMethod lets link spans in the description text respond
                            // to taps and scroll the text.
                            textView.setMovementMethod(LinkMovementMethod.getInstance());
                        }
                        PermissionDialogBinding permissionDialogBinding3 = this.binding;
                        if (permissionDialogBinding3 != null) {
                            AppCompatTextView appCompatTextView = (AppCompatTextView) permissionDialogBinding3.btnAllow;
                            if (appCompatTextView != null) {
                                // The Allow button goes through GalleryUtils.setOnClickAction with
                                // a function, while the close icon below uses a plain View
                                // listener.
                                GalleryUtils.setOnClickAction(appCompatTextView, (kotlin.jvm.functions.Function1) new MultiActionLambda(this, 13));
                            }
                        }
                        PermissionDialogBinding permissionDialogBinding4 = this.binding;
                        if (permissionDialogBinding4 != null) {
                            AppCompatImageView appCompatImageView = (AppCompatImageView) permissionDialogBinding4.permissionClose;
                            if (appCompatImageView != null) {
                                appCompatImageView.setOnClickListener(new ClickDispatcher(this, 5));
                            }
                        }
                        return;
                    }
                }
            }
        }
        // getResourceName gives the full package:type/name of the id, so the message identifies
        // exactly which layout view is absent.
        String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingViewId));
        throw new NullPointerException(message);
    }
}
