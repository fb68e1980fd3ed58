/*
 * Routes a click on the duplicate-photo screen to one of two activity actions, picked by the
 * action code fixed at construction. Code 0 forwards to the presenter's back handling, and every
 * other code opens the storage document-tree picker.
 */
package app.duplicate2;

import android.view.View;

import com.duplicatelibrary.presentation.duplicatephoto.view.activity.DuplicatePhotoActivity;

import app.gallery.task.SdCardUtils;

import kotlin.jvm.internal.Intrinsics;

public final class DuplicateClickListener implements View.OnClickListener {
    public final int action;
    public final DuplicatePhotoActivity activity;

    public DuplicateClickListener(DuplicatePhotoActivity duplicatePhotoActivity, int i) {
        this.action = i;
        this.activity = duplicatePhotoActivity;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 is matched, so codes 1 and 7 both take the picker branch.
        switch (this.action) {
            case 0:
                DuplicatePhotoActivity duplicatePhotoActivity = this.activity;
                int i = DuplicatePhotoActivity.requestCode;
                Intrinsics.checkNotNullParameter(duplicatePhotoActivity, "this$0");
                duplicatePhotoActivity.getPresenter().onBackClick();
                return;
            default:
                DuplicatePhotoActivity duplicatePhotoActivity2 = this.activity;
                int i2 = DuplicatePhotoActivity.requestCode;
                Intrinsics.checkNotNullParameter(duplicatePhotoActivity2, "this$0");
                // While the activity's isRequesting flag is set, the click is dropped, so a tap
                // during a pending request opens no second picker.
                if (!duplicatePhotoActivity2.isRequesting) {
                    SdCardUtils.openDocumentTreePicker(duplicatePhotoActivity2, new DuplicateActionDispatcher(duplicatePhotoActivity2, 4));
                    return;
                }
                return;
        }
    }
}
