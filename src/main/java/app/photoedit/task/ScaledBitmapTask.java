package app.photoedit.task;

import android.graphics.Bitmap;

import com.lanrofen.presentation.photoedit.view.activity.PhotoEditActivity;

import app.checks.NullChecks;
import app.continuation.Continuation;
import app.core.Unit;
import app.coroutines.CoroutineLauncher;
import app.filter.ImageFilter;
import app.functions.Function2;
import app.gallery.task.GalleryUtils;
import app.intrinsics.CoroutineSingletons;
import app.render.FilterRenderer;
import app.result.ResultKt;
import app.scope.CoroutineScope;
import app.suspend.SuspendLambda;

/**
 * Applies the ImageFilter to originalBitmap, downscaling large images first, then hands the result
 * or the failure to a UI coroutine.
 */
public final class ScaledBitmapTask extends SuspendLambda implements Function2 {
    public final PhotoEditActivity activity;
    public final ImageFilter config;

    public ScaledBitmapTask(PhotoEditActivity activity, ImageFilter config, Continuation completion) {
        super(2, completion);
        this.activity = activity;
        this.config = config;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ScaledBitmapTask(this.activity, this.config, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        final ScaledBitmapTask task = (ScaledBitmapTask)this.create((CoroutineScope)p1, (Continuation)p2);
        final Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        // Every outcome posts exactly one follow-up coroutine: a preview, the OOM handler or the
        // exception handler.
        try {
            Bitmap bitmap2 = this.activity.originalBitmap;
            Bitmap bitmap = null;
            // Scale down when the width exceeds 2000 or the height exceeds 5000
            scaling: {
                if (bitmap2 == null || bitmap2.getWidth() <= 2000) {
                    final Bitmap originalBitmap2 = this.activity.originalBitmap;
                    if (originalBitmap2 == null || originalBitmap2.getHeight() <= 5000) {
                        break scaling;
                    }
                }
                // This point is reached only when originalBitmap was non-null, so the check fails
                // only if the field changed in between.
                final Bitmap originalBitmap3 = this.activity.originalBitmap;
                NullChecks.checkNotNull(originalBitmap3);
                // If scaleBitmap returns null, the filter falls back to the full-size original.
                bitmap2 = PhotoEditActivity.scaleBitmap(this.activity, originalBitmap3, 5000);
                if (bitmap2 == null) {
                    bitmap2 = this.activity.originalBitmap;
                }
            }
            final FilterRenderer renderer = new FilterRenderer(this.activity);
            renderer.setFilter(this.config);
            // With no bitmap, bitmap stays null, and the preview task receives null.
            if (bitmap2 != null) {
                bitmap = renderer.applyFilter(bitmap2);
            }
            CoroutineLauncher.startCoroutineInContext(GalleryUtils.mediaScope, null, null, new ShowBitmapPreview(this.activity, bitmap, null), 3);
        }
        catch (OutOfMemoryError outOfMemoryError) {
            CoroutineLauncher.startCoroutineInContext(GalleryUtils.mediaScope, null, null, new OomErrorHandler(outOfMemoryError, this.activity, null), 3);
        }
        catch (Exception ex) {
            CoroutineLauncher.startCoroutineInContext(GalleryUtils.mediaScope, null, null, new ExceptionHandler(ex, this.activity, null), 3);
        }
        return Unit.INSTANCE;
    }
}
