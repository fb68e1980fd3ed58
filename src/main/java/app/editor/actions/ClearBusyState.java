/*
 * Coroutine body that turns the activity's loading state off by calling setLoading(false). It runs
 * either when launched through create and invoke, or synchronously through the single-argument
 * constructor and run(), which passes a null continuation.
 */
package app.editor.actions;

import com.zenranix.presentation.mediafull.view.activity.AdjustBrushEditActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ClearBusyState extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdjustBrushEditActivity activity;

    public ClearBusyState(AdjustBrushEditActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    /**
     * Returns a new instance tied to the same activity and the given continuation; the value
     * argument is ignored.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ClearBusyState(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ClearBusyState lambda = (ClearBusyState) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption rethrows here before loading is cleared, so in that case the busy
        // state stays on.
        ResultKt.throwOnFailure(result);
        int initFlag = AdjustBrushEditActivity.initFlag;
        this.activity.setLoading(false);
        return Unit.INSTANCE;
    }

    /** The form the Kotlin undo/redo jobs call: built without a continuation and run at once. */
    public ClearBusyState(AdjustBrushEditActivity activity) {
        this(activity, null);
    }

    /**
     * Calls the body directly with Unit, so loading is cleared on the calling thread before run
     * returns.
     */
    public final Object run() {
        return invokeSuspend(Unit.INSTANCE);
    }
}
