package app.camera;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.belvinix.commons.activities.UploadPhotosActivity;

import app.gallery.result.ImageSourceDialogFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * The upload screen's camera result (the lines of SwitchingCallback2 kind 10): on RESULT_OK the
 * source dialog is dismissed and the screen finishes; other codes leave it as it is.
 */
public final class UploadResultCallback implements ActivityResultCallback<ActivityResult> {
    public final UploadPhotosActivity target;

    public UploadResultCallback(UploadPhotosActivity target) {
        this.target = target;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        UploadPhotosActivity activity = this.target;
        Intrinsics.checkNotNullParameter(result, "result");
        // Only RESULT_OK dismisses the upload helper and finishes. Other codes leave the
        // screen as it is.
        if (result.getResultCode() == -1) {
            ImageSourceDialogFragment uploadHelper = activity.uploadHelper;
            if (uploadHelper != null) {
                uploadHelper.dismiss();
            }
            activity.finish();
        }
    }
}
