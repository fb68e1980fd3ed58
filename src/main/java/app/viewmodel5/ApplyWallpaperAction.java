/*
 * Coroutine body that ends the wallpaper screen: it hides the activity's progress bar, passes the
 * apply_set_wallpaper string to GalleryUtils.showToastRes and finishes the WallpaperActivity.
 * create builds a fresh instance bound to the same activity. invoke runs that instance's
 * invokeSuspend straight away, and invokeSuspend completes without suspending.
 */
package app.viewmodel5;

import android.widget.ProgressBar;

import com.zenranix.presentation.wallpaper.view.activity.WallpaperActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.databinding.ActionProgressBinding;
import app.gallery.task.GalleryUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ApplyWallpaperAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Activity whose views are changed and which is finished; create hands it on to each new copy.
     */
    public final WallpaperActivity activity;

    public ApplyWallpaperAction(final WallpaperActivity wallpaperActivity, final Continuation continuation) {
        super(2, continuation);
        this.activity = wallpaperActivity;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new ApplyWallpaperAction(this.activity, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Each call makes its own instance with its own continuation; invokeSuspend's result is
        // dropped and Unit is returned.
        final ApplyWallpaperAction applyWallpaperAction = (ApplyWallpaperAction) this.create((CoroutineScope) o, (Continuation) o2);
        final Unit instance = Unit.INSTANCE;
        applyWallpaperAction.invokeSuspend(instance);
        return instance;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so none of the UI steps below run
        // on error.
        ResultKt.throwOnFailure(o);
        final WallpaperActivity wallpaperActivity = this.activity;
        final ActionProgressBinding binding = wallpaperActivity.binding;
        ProgressBar mProgress = null;
        // With a null binding the progress bar step is skipped, but the toast and finish still
        // happen.
        if (binding != null) {
            mProgress = (ProgressBar) binding.progressBar;
        }
        if (mProgress != null) {
            // 8 is View.GONE, so the bar also stops taking layout space.
            mProgress.setVisibility(8);
        }
        GalleryUtils.showToastRes(wallpaperActivity, R.string.apply_set_wallpaper);
        wallpaperActivity.finish();
        return Unit.INSTANCE;
    }
}
