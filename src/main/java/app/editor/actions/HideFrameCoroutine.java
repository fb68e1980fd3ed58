/*
 * Coroutine body that hides the activity's secondPanel frame by setting it to GONE.
 * DeleteStaleCacheCoroutine launches it in GalleryUtils.mediaScope when processing fails.
 */
package app.editor.actions;

import android.view.View;
import android.widget.FrameLayout;

import com.zenranix.presentation.mediafull.view.activity.AdjustBrushEditActivity;

import app.binding.MainLayoutBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class HideFrameCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdjustBrushEditActivity activity;

    public HideFrameCoroutine(AdjustBrushEditActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each start goes through create, so every run gets a fresh instance that carries the same
        // activity.
        return (Continuation) (new HideFrameCoroutine(this.activity, completion));
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((HideFrameCoroutine) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The binding is read when the coroutine runs, not when it was built. If the binding is
        // null by then, nothing is hidden and the coroutine still completes with Unit.
        MainLayoutBinding binding = this.activity.binding;
        View panel = null;
        if (binding != null) {
            panel = (FrameLayout) binding.secondPanel;
        }

        if (panel != null) {
            panel.setVisibility(View.GONE);
        }

        return Unit.INSTANCE;
    }

}
