/*
 * Recovers the edit screen after a filter render fails with an Exception: it prints the
 * exception's message, puts the activity's original bitmap back into the preview image and hides
 * the loading overlay. ScaledBitmapTask launches it on GalleryUtils.mediaScope from its Exception
 * catch. invoke builds a fresh copy through create, carrying over the error and activity, and runs
 * that copy's body once; the body never suspends, so the work is finished before invoke returns.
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

public final class ExceptionHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * getMessage is called on this without a null check, so a null value makes invokeSuspend
     * throw.
     */
    public final Exception error;
    public final PhotoEditActivity activity;

    public ExceptionHandler(Exception errorOrNull, PhotoEditActivity activity, Continuation completion) {
        super(2, completion);
        this.error = errorOrNull;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ExceptionHandler(this.error, this.activity, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The scope argument is only cast; create ignores it and keeps just the error and
        // activity.
        final ExceptionHandler task = (ExceptionHandler)this.create((CoroutineScope)p1, (Continuation)p2);
        final Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resumption result before any view is changed.
        ResultKt.throwOnFailure(o);
        final String message = this.error.getMessage();
        System.out.println((Object)message);
        // Each step reads the holder again and is skipped when the holder or its view is null.
        final ActivityPanelHolder viewHolder = this.activity.viewHolder;
        if (viewHolder != null) {
            final AppCompatImageView appCompatImageView = (AppCompatImageView)viewHolder.previewImage;
            if (appCompatImageView != null) {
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
            // 8 is View.GONE, so the overlay stops taking layout space as well as being hidden.
            frameLayout.setVisibility(8);
        }
        return Unit.INSTANCE;
    }
}
