/*
 * Maps the chosen screen target to a wallpaper flag value stored on the activity, then takes the
 * image from one of two sources. When activity.isReady is true it decodes the file named in the
 * launching intent; otherwise it captures the full image view as it is drawn. The constructor only
 * captures the activity and the target. create copies them into a new instance for each coroutine
 * start, and invoke runs that instance's invokeSuspend.
 */
package app.viewmodel5;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.zenranix.custom.gestures.views.GestureImageView;
import com.zenranix.presentation.wallpaper.view.activity.WallpaperActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.analytics.EventLogger;
import app.gallery.task.GalleryUtils;
import app.databinding.ActionProgressBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that records which screens to target, logs the choice, then builds a bitmap and
 * hands it to scaleAndSetWallpaper. A failure here, including running out of memory, is printed,
 * the progress hidden and the user told; the caller always gets Unit.
 */
public final class ApplyWallpaperTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WallpaperActivity activity;
    /**
     * Compared against the LockScreen, HomeScreen and HomeAndLockScreen integer resources.
     */
    public final int screenTarget;

    public ApplyWallpaperTask(WallpaperActivity wallpaperActivity, int i, Continuation continuation) {
        super(2, continuation);
        this.activity = wallpaperActivity;
        this.screenTarget = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ApplyWallpaperTask(this.activity, this.screenTarget, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast; invokeSuspend never uses it.
        return ((ApplyWallpaperTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed result is a failure; the body has no suspension points, so it
        // runs straight through once started.
        ResultKt.throwOnFailure(obj);
        WallpaperActivity activity = this.activity;
        int i = 0;
        // Lock gives 2, home gives 1, and both gives 3. Any other target falls to the last branch,
        // which also logs the "both" event and uses 3.
        if (this.screenTarget == activity.getResources().getInteger(R.integer.LockScreen)) {
            String string = activity.getResources().getString(R.string.SET_AS_WALLP_APPLY_LOCK_EVENT);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            EventLogger.logEvent(null, string);
            i = 2;
        } else if (this.screenTarget == activity.getResources().getInteger(R.integer.HomeScreen)) {
            String string2 = activity.getResources().getString(R.string.SET_AS_WALLP_APPLY_HOME_EVENT);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            EventLogger.logEvent(null, string2);
            i = 1;
        } else if (this.screenTarget == activity.getResources().getInteger(R.integer.HomeAndLockScreen)) {
            String string3 = activity.getResources().getString(R.string.SET_AS_WALLP_APPLY_BOTH_EVENT);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
            EventLogger.logEvent(null, string3);
            i = 3;
        } else {
            String string4 = activity.getResources().getString(R.string.SET_AS_WALLP_APPLY_BOTH_EVENT);
            Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
            EventLogger.logEvent(null, string4);
            i = 3;
        }
        // The flags are stored before any image work, so they stay set even when decoding fails.
        activity.wallpaperFlags = i;
        try {
            if (activity.isReady) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // ARGB_8888 uses 4 bytes per pixel, so a 4000×3000 image needs about 48 MB; a
                // large file can therefore raise the OutOfMemoryError handled below.
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                String stringExtra = activity.getIntent().getStringExtra(activity.getResources().getString(R.string.FILE_PATH));
                Bitmap decodeFile = BitmapFactory.decodeFile(stringExtra, options);
                // decodeFile returns null for a missing or undecodable file, and this check then
                // throws into the Exception handler, which shows the failure message.
                Intrinsics.checkNotNull(decodeFile);
                WallpaperActivity.scaleAndSetWallpaper(activity, decodeFile);
            } else {
                // When binding is null, neither branch applies anything and no message is shown.
                ActionProgressBinding videoProfileResolver = activity.binding;
                if (videoProfileResolver != null) {
                    GestureImageView fullImageView = (GestureImageView) videoProfileResolver.fullImageView;
                    Intrinsics.checkNotNullExpressionValue(fullImageView, "fullImageView");
                    // The cache captures the view as it is currently drawn. A null cache fails the
                    // check on the next line and ends in the failure path.
                    fullImageView.buildDrawingCache();
                    Bitmap drawingCache = fullImageView.getDrawingCache();
                    Intrinsics.checkNotNullExpressionValue(drawingCache, "getDrawingCache(...)");
                    WallpaperActivity.scaleAndSetWallpaper(activity, drawingCache);
                }
            }
        } catch (Exception e) {
            System.out.println(e.getMessage());
            // The task is launched on GalleryUtils.ioScope in WallpaperActions, so the view
            // changes are posted to the UI thread.
            activity.runOnUiThread(() -> applyFailed(activity));
        } catch (OutOfMemoryError e2) {
            System.out.println(e2.getMessage());
            activity.runOnUiThread(() -> applyFailed(activity));
        }
        return Unit.INSTANCE;
    }

    /** Nothing was applied: the progress goes and the user is told, and the screen stays open. */
    private static void applyFailed(WallpaperActivity activity) {
        activity.binding.progressBar.setVisibility(View.GONE);
        GalleryUtils.showToastRes(activity, R.string.something_went_wrong);
    }
}
