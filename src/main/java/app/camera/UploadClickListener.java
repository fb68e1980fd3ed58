/*
 * Click handler for the upload photos screen, selected by kind. Kind 0 forwards the click to the
 * activity's onUploadClick. Any other kind opens an ImageSourceDialogFragment whose callback is an
 * UploadSourceCallback for the same activity. invoke is the Function1 entry point and passes the
 * clicked View on to handleClick.
 */
package app.camera;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.belvinix.commons.activities.UploadPhotosActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.gallery.result.ImageSourceDialogFragment;
import androidx.fragment.app.FragmentManager;

public final class UploadClickListener extends Lambda implements Function1 {
    public final UploadPhotosActivity activity;
    public final int kind;

    public UploadClickListener(UploadPhotosActivity uploadPhotosActivity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = uploadPhotosActivity;
    }

    public final void handleClick(View view) {
        UploadPhotosActivity uploadPhotosActivity = this.activity;
        switch (this.kind) {
            case 0:
                // Throws if the clicked view is null, even though this branch does not use it.
                Intrinsics.checkNotNullParameter(view, "it");
                uploadPhotosActivity.onUploadClick();
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "it");
                int defaultFlag = UploadPhotosActivity.DEFAULT_FLAG;
                uploadPhotosActivity.getClass();
                ImageSourceDialogFragment dialog = new ImageSourceDialogFragment();
                dialog.callback = new UploadSourceCallback(uploadPhotosActivity);
                // The dialog is stored on the activity before it is shown, so the tag read below
                // comes from this new dialog.
                uploadPhotosActivity.uploadHelper = dialog;
                FragmentManager fragmentManager = uploadPhotosActivity.getSupportFragmentManager();
                Fragment fragment = uploadPhotosActivity.uploadHelper;
                dialog.show(fragmentManager, fragment != null ? fragment.getTag() : null);
                return;
        }
    }

    public Object invoke(Object view) {
        Unit unit = Unit.INSTANCE;
        // Both branches do the same thing, and handleClick makes the kind choice; an argument that
        // is not a View fails the cast.
        switch (this.kind) {
            case 0:
                handleClick((View) view);
                return unit;
            default:
                handleClick((View) view);
                return unit;
        }
    }
}
