/*
 * Shows a non-cancelable dialog anchored to the bottom of the screen, with the caller's text as
 * its title. The constructor only stores the activity, the text and the callbacks. onCreate then
 * sets up the window, inflates the layout and binds five child views into a ViewState. It attaches
 * two DismissClickHandler click listeners and a DismissHandler dismiss listener, all holding this
 * dialog. A layout missing any expected view makes onCreate throw rather than show a partial
 * dialog.
 */
package app.permission.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syvitec.gallery.photoeditor.photo.album.R;

import app.permission.UnitCallback;
import app.camera.DismissHandler;
import app.animation.ViewState;
import app.gallery.task.GalleryUtils;
import app.views.ViewFinder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionRequiredDialog extends Dialog {

    public static final int DEFAULT_FLAG = 0;
    public ViewState binding;
    public final Activity activity;
    /**
     * Always false, fixed by the constructor and applied in onCreate.
     */
    public final boolean canceledOnTouchOutside;
    public final String permissionRequireText;
    public final Function0 onAllow;
    public final Function0 onClose;

    /**
     * permissionRequireText must be non-null, because it becomes the dialog's title text. onClose
     * is always UnitCallback.INSTANCE (nothing happens on close).
     */
    public PermissionRequiredDialog(Activity activity2, String permissionRequireText2, Function0 onAllow2) {
        super(activity2, R.style.PermissionDialog);
        boolean z = false;
        Function0 onClose2 = UnitCallback.INSTANCE;
        Intrinsics.checkNotNullParameter(activity2, "activity");
        Intrinsics.checkNotNullParameter(permissionRequireText2, "permissionRequireText");
        this.activity = activity2;
        this.canceledOnTouchOutside = z;
        this.permissionRequireText = permissionRequireText2;
        this.onAllow = onAllow2;
        this.onClose = onClose2;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back-press cancelling is turned off with a literal false, whatever the other fields
        // hold.
        setCancelable(false);
        setCanceledOnTouchOutside(this.canceledOnTouchOutside);
        // 1 is Window.FEATURE_NO_TITLE. Window features must be requested before setContentView or
        // the platform throws AndroidRuntimeException, so this step must stay ahead of the binding
        // code.
        requestWindowFeature(1);
        Window window = getWindow();
        Intrinsics.checkNotNull(window);
        // Color 0 is fully transparent, so the window paints no background of its own behind the
        // layout.
        window.setBackgroundDrawable(new ColorDrawable(0));
        Window window2 = getWindow();
        Intrinsics.checkNotNull(window2);
        // 80 is Gravity.BOTTOM, which places the dialog at the bottom edge of the screen.
        window2.setGravity(80);
        // Inflated with no parent and not attached; setContentView attaches it only after every
        // lookup succeeds.
        View root = getLayoutInflater().inflate(R.layout.dialog_permission_required_storage, null, false);
        // Bind the layout's views; fail with the id of the first one that is missing
        int missingId = R.id.allFilesLayout;
        ConstraintLayout allFilesLayout = (ConstraintLayout) ViewFinder.findChildViewById(R.id.allFilesLayout, root);
        if (allFilesLayout != null) {
            missingId = R.id.btnAllow;
            AppCompatTextView btnAllow = (AppCompatTextView) ViewFinder.findChildViewById(R.id.btnAllow, root);
            if (btnAllow != null) {
                missingId = R.id.ivBackground;
                AppCompatImageView ivBackground = (AppCompatImageView) ViewFinder.findChildViewById(R.id.ivBackground, root);
                if (ivBackground != null) {
                    missingId = R.id.ivClose;
                    AppCompatImageView ivClose = (AppCompatImageView) ViewFinder.findChildViewById(R.id.ivClose, root);
                    if (ivClose != null) {
                        missingId = R.id.txtTitle;
                        AppCompatTextView txtTitle = (AppCompatTextView) ViewFinder.findChildViewById(R.id.txtTitle, root);
                        if (txtTitle != null) {
                            // The layout root must be a FrameLayout, otherwise this cast throws
                            // ClassCastException.
                            FrameLayout frameLayout = (FrameLayout) root;
                            // Positional arguments that must match ViewState's constructor order.
                            // The field names read below (tertiary, quaternary, secondary) do not
                            // match the layout ids.
                            this.binding = new ViewState(frameLayout, allFilesLayout, btnAllow, ivBackground, ivClose, txtTitle, 8);
                            setContentView(frameLayout);
                            ViewState viewState = this.binding;
                            if (viewState != null) {
                                AppCompatTextView tertiary = (AppCompatTextView) viewState.tertiary;
                                if (tertiary != null) {
                                    // DismissClickHandler variants 0 and 1 are attached to
                                    // two different views.
                                    GalleryUtils.setOnSafeClickListener(tertiary, new DismissClickHandler(this, 0));
                                }
                            }
                            ViewState viewState2 = this.binding;
                            if (viewState2 != null) {
                                AppCompatImageView delegate = (AppCompatImageView) viewState2.quaternary;
                                if (delegate != null) {
                                    GalleryUtils.setOnSafeClickListener(delegate, new DismissClickHandler(this, 1));
                                }
                            }
                            // Variant 4 of DismissHandler runs on every dismissal, whichever path
                            // closed the dialog.
                            setOnDismissListener(new DismissHandler(this, 4));
                            ViewState viewState3 = this.binding;
                            // The cast assumes secondary holds a text view; it receives the
                            // non-null text checked in the constructor.
                            if (viewState3 != null) {
                                ((AppCompatTextView) viewState3.secondary).setText(this.permissionRequireText);
                            }
                            return;
                        }
                    }
                }
            }
        }
        // Worked case: if allFilesLayout is found but btnAllow is missing, missingId was last set
        // to R.id.btnAllow, so the message names btnAllow's resource.
        String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
