/*
 * Coroutine body that turns off the loading state of the captured MagicEraserActivity. create
 * builds a fresh copy bound to the given continuation. invoke runs that copy's invokeSuspend with
 * Unit, so each launch gets its own state machine.
 */
package app.eraser.task;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import com.brarelor.magic_eraser.view.activity.MagicEraserActivity;

public final class LoadingStateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MagicEraserActivity activity;

    public LoadingStateLambda(MagicEraserActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadingStateLambda(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        return ((LoadingStateLambda) create((CoroutineScope) obj, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result, before any UI is touched.
        ResultKt.throwOnFailure(obj);
        int sessionCount = MagicEraserActivity.sessionCount;
        this.activity.setLoading(false);
        return Unit.INSTANCE;
    }
}
