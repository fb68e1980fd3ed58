/*
 * Puts a TransitionDrawable into the activity's image view and starts its transition, as a Kotlin
 * coroutine body. invoke gets a fresh instance from create holding the same activity and drawable
 * and runs invokeSuspend once with Unit; nothing suspends. Both lookups on the way to the image
 * view are null checked, so a missing holder or view skips the assignment without failing.
 */
package app.photoedit.task;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import android.graphics.drawable.TransitionDrawable;

import androidx.appcompat.widget.AppCompatImageView;

import com.lanrofen.presentation.photoedit.view.activity.PhotoEditActivity;

import app.panel.ActivityPanelHolder;

public final class FadeInImageTransitionTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TransitionDrawable $drawable;
    public final PhotoEditActivity $activity;

    public FadeInImageTransitionTask(PhotoEditActivity activity, TransitionDrawable drawable, Continuation $completion) {
        super(2, $completion);
        this.$activity = activity;
        this.$drawable = drawable;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new FadeInImageTransitionTask(this.$activity, this.$drawable, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FadeInImageTransitionTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // rethrows if the previous result was a failure
        ResultKt.throwOnFailure($result);
        ActivityPanelHolder activityPanelHolder = this.$activity.viewHolder;
        if (activityPanelHolder != null) {
            // The cast means a view of any type other than AppCompatImageView throws
            // ClassCastException here.
            AppCompatImageView imageView = (AppCompatImageView) activityPanelHolder.imageView;
            if (imageView != null) {
                imageView.setImageDrawable(this.$drawable);
            }
        }
        // Fades from the drawable's first layer to its second over 300 milliseconds; this runs
        // even when no view got the drawable, since it sits outside both null checks.
        this.$drawable.startTransition(300);
        return Unit.INSTANCE;
    }
}
