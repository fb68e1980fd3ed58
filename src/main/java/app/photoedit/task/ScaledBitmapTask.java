/*
 * Renders the activity's original bitmap through an ImageFilter and hands the outcome on as
 * follow-up coroutines on GalleryUtils.mediaScope. A large source is first reduced with
 * PhotoEditActivity.scaleBitmap, then a FilterRenderer built for the activity applies the filter,
 * and the result, possibly null, goes to ShowBitmapPreview. An OutOfMemoryError is routed to
 * OomErrorHandler and any other Exception to ExceptionHandler, and each of those restores the
 * original preview and hides the loading overlay.
 */
package app.photoedit.task;

import android.graphics.Bitmap;

import com.lanrofen.presentation.photoedit.view.activity.PhotoEditActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import app.filter.ImageFilter;
import app.gallery.task.GalleryUtils;
import app.render.FilterRenderer;

public final class ScaledBitmapTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PhotoEditActivity activity;
    /**
     * Set on the renderer before it runs; create carries it into each new instance.
     */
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
        try {
            Bitmap bitmap2 = this.activity.originalBitmap;
            Bitmap bitmap = null;
            // Scale down when the width exceeds 2000 or the height exceeds 5000
            scaling: {
                // Scaling is skipped only when both tests pass: 1500x4000 skips, while 3000x1000
                // (by width) and 1500x6000 (by height) go on to scale.
                if (bitmap2 == null || bitmap2.getWidth() <= 2000) {
                    final Bitmap originalBitmap2 = this.activity.originalBitmap;
                    if (originalBitmap2 == null || originalBitmap2.getHeight() <= 5000) {
                        break scaling;
                    }
                }
                final Bitmap originalBitmap3 = this.activity.originalBitmap;
                // Reached only after a non-null read of originalBitmap, so this check fails only
                // if the field becomes null in between.
                Intrinsics.checkNotNull(originalBitmap3);
                bitmap2 = PhotoEditActivity.scaleBitmap(this.activity, originalBitmap3, 5000);
                if (bitmap2 == null) {
                    // A null result from scaleBitmap falls back to the unscaled original.
                    bitmap2 = this.activity.originalBitmap;
                }
            }
            final FilterRenderer renderer = new FilterRenderer(this.activity);
            renderer.setFilter(this.config);
            if (bitmap2 != null) {
                // With no source bitmap the filter is not run and a null bitmap is sent to the
                // preview.
                bitmap = renderer.applyFilter(bitmap2);
            }
            BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowBitmapPreview(this.activity, bitmap, null));
        }
        catch (OutOfMemoryError outOfMemoryError) {
            // OutOfMemoryError is an Error, not an Exception, so it needs this separate catch to
            // reach its own handler.
            BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OomErrorHandler(outOfMemoryError, this.activity, null));
        }
        catch (Exception ex) {
            BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ExceptionHandler(ex, this.activity, null));
        }
        return Unit.INSTANCE;
    }
}
