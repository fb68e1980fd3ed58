/*
 * Hides the AI lighting editor's loading view as a coroutine body, with no suspension and no
 * result beyond Unit; create makes a copy bound to a new continuation and invoke runs that copy's
 * body immediately.
 */
package app.editor.actions;

import android.view.View;

import app.binding3.LoadingViews;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import com.zenranix.presentation.mediafull.view.activity.AILightEditActivity;

public final class AILightHideProgressCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The binding is read from this activity when the body runs, not when the coroutine is
     * created.
     */
    public final AILightEditActivity activity;

    public AILightHideProgressCoroutine(AILightEditActivity aILightEditActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = aILightEditActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AILightHideProgressCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AILightHideProgressCoroutine aILightHideProgressCoroutine = (AILightHideProgressCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        aILightHideProgressCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result instead of Unit.
        ResultKt.throwOnFailure(obj);
        AILightEditActivity aILightEditActivity = this.activity;
        LoadingViews loadingViews = aILightEditActivity.binding;
        // A null binding or loading view leaves the screen unchanged; 8 is View.GONE, which also
        // removes the view from layout.
        View view = loadingViews != null ? loadingViews.loadingView : null;
        if (view != null) {
            view.setVisibility(8);
        }
        return Unit.INSTANCE;
    }
}
