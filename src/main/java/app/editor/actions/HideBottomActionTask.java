/*
 * Coroutine body that hides the separator view of the activity's binding and then calls
 * updatePosition on the activity with the stored index and flag; it has no suspension point, so it
 * finishes in one step.
 */
package app.editor.actions;

import android.view.View;
import android.widget.FrameLayout;

import com.zenranix.presentation.mediafull.view.activity.MediaFullScreenActivity;

import app.binding3.MainViews;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class HideBottomActionTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MediaFullScreenActivity activity;
    /**
     * index and enabled are passed unchanged to updatePosition, and create copies them into each
     * new instance.
     */
    public final int index;
    public final boolean enabled;

    public HideBottomActionTask(MediaFullScreenActivity activity, int index, boolean enabled, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.index = index;
        this.enabled = enabled;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HideBottomActionTask(activity, index, enabled, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HideBottomActionTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume value; invoke passes Unit, so this returns normally.
        ResultKt.throwOnFailure(obj);
        MainViews binding = activity.binding;
        // With no binding the hiding is skipped, but updatePosition below still runs.
        FrameLayout separateView = binding != null ? (FrameLayout) binding.separatorView : null;
        if (separateView != null) {
            separateView.setVisibility(View.GONE);
        }
        activity.updatePosition(index, enabled);
        return Unit.INSTANCE;
    }
}
