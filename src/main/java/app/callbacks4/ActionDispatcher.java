package app.callbacks4;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.zenranix.presentation.mediafull.view.activity.BlurEditActivity;

import app.gallery.task.GalleryUtils;

/**
 * Activity results by kind. Kind 0: back from the device settings that the blur editor's offline
 * dialog opened; once online, the blur starts again.
 */
public final class ActionDispatcher implements ActivityResultCallback<ActivityResult> {
    public final Object target;
    public final int kind;

    public ActionDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        BlurEditActivity activity = (BlurEditActivity) target;
        if (GalleryUtils.isInternetAvailable(activity)) {
            BlurEditActivity.startBlurJob(activity);
        }
    }
}
