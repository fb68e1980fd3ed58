/*
 * Finishes a screenshot save after the image file exists. It passes the file's path to
 * queryMediaByPath, hides the progress view, shows the save message as a toast and restarts
 * playback if the player is absent or idle. create copies the activity and file into a new
 * instance for each run, and invoke starts that copy with Unit. The body has no suspension point,
 * so it runs straight through and returns Unit.
 */
package app.player.listener;

import android.view.View;

import com.syvitec.gallery.photoeditor.photo.album.R;
import com.zenlavex.presentation.videoplayer.view.activity.VideoPlayerActivity;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import app.gallery.task.GalleryUtils;
import app.gallery.util.MediaUtilsKt;
import app.screenshot.ModelLauncher;

public final class SaveScreenshotCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File file;
    public final VideoPlayerActivity activity;

    public SaveScreenshotCoroutine(VideoPlayerActivity activity, File file, Continuation completion) {
        super(2, completion);
        this.activity = activity;
        this.file = file;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        SaveScreenshotCoroutine coroutine = new SaveScreenshotCoroutine(this.activity, this.file, completion);
        return coroutine;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SaveScreenshotCoroutine) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value holds a failed Result, so no media or view work happens after an
        // earlier failure.
        ResultKt.throwOnFailure(value);



        String path = this.file.getPath();
        Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");
        // The shared ModelLauncher instance is handed over together with the path.
        MediaUtilsKt.queryMediaByPath(this.activity, path, ModelLauncher.instance);
        // Throws when binding is not yet set, so the progress view, toast and resume below are
        // skipped.
        if (this.activity.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View progress = this.activity.binding.getProgress();
        Intrinsics.checkNotNullExpressionValue(progress, "progress");
        // GONE removes the progress indicator from layout.
        progress.setVisibility(8);
        String message = this.activity.getString(R.string.save_screenshot);
        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
        GalleryUtils.showToast(this.activity, message);
        // Resume playback if the player is not currently playing
        try {
            // A null player also counts as not playing and leads to resumePlayback; a playing
            // player is left alone.
            if (this.activity.exoPlayer == null || !this.activity.exoPlayer.isPlaying()) {
                this.activity.resumePlayback();
            }
        } catch (Exception ignored) {
            String msg = ignored.getMessage();
            System.out.println(msg);
        }

        return Unit.INSTANCE;
    }
}
