package app.callbacks4;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.zenranix.presentation.mediafull.view.activity.BlurEditActivity;
import com.zenranix.presentation.mediafull.view.activity.ColorizeActivity;

import app.editor.actions.DismissDialog;
import app.gallery.util.MediaUtilsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.gallery.task.GalleryUtils;

/**
 * Activity results by kind. Kind 0: back from the device settings that the blur editor's offline
 * dialog opened; once online, the blur starts again. Kind 1 (AlbumObserver's 1): the same for the
 * colorize screen, whose offline dialog closes as the colorize job starts again (DismissDialog).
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
        if (kind == 1) {
            ColorizeActivity colorizeActivity = (ColorizeActivity) target;
            if (GalleryUtils.isInternetAvailable(colorizeActivity)) {
                BuildersKt.launch(MediaUtilsKt.getOrCreateScope(colorizeActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DismissDialog(colorizeActivity, null));
            }
            return;
        }
        BlurEditActivity activity = (BlurEditActivity) target;
        if (GalleryUtils.isInternetAvailable(activity)) {
            BlurEditActivity.startBlurJob(activity);
        }
    }
}
