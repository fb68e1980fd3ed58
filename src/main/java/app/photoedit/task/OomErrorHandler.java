/*
 * Recovers the edit screen when a filter render runs out of memory: it prints the error's message,
 * shows the activity's unfiltered original bitmap in the preview and hides the loading overlay.
 * ScaledBitmapTask launches it on GalleryUtils.mediaScope from its OutOfMemoryError catch, a path
 * kept apart from the Exception one because OutOfMemoryError is not an Exception. create copies
 * the error and activity into a new instance for the given continuation, and invoke runs that
 * copy's non-suspending body once.
 */
package app.photoedit.task;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.lanrofen.presentation.photoedit.view.activity.PhotoEditActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.panel.ActivityPanelHolder;

public final class OomErrorHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Read only for its message; a null value would make invokeSuspend throw on getMessage.
     */
    public final OutOfMemoryError error;
    public final PhotoEditActivity activity;

    public OomErrorHandler(OutOfMemoryError errorOrNull, PhotoEditActivity activity, Continuation completion) {
        super(2, completion);
        this.error = errorOrNull;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new OomErrorHandler(this.error, this.activity, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        final OomErrorHandler task = (OomErrorHandler)this.create((CoroutineScope)p1, (Continuation)p2);
        final Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resumption value holds a failure, before the preview is touched.
        ResultKt.throwOnFailure(o);
        final String message = this.error.getMessage();
        System.out.println((Object)message);
        final ActivityPanelHolder viewHolder = this.activity.viewHolder;
        if (viewHolder != null) {
            final AppCompatImageView appCompatImageView = (AppCompatImageView)viewHolder.previewImage;
            if (appCompatImageView != null) {
                // The preview falls back to the unfiltered source image held by the activity.
                appCompatImageView.setImageBitmap(this.activity.originalBitmap);
            }
        }
        final ActivityPanelHolder viewHolder2 = this.activity.viewHolder;
        FrameLayout frameLayout;
        if (viewHolder2 != null) {
            frameLayout = (FrameLayout)viewHolder2.loadingLayout;
        }
        else {
            frameLayout = null;
        }
        if (frameLayout != null) {
            // 8 is View.GONE; the overlay is hidden even when the preview step was skipped for a
            // null holder.
            frameLayout.setVisibility(8);
        }
        return Unit.INSTANCE;
    }
}
