/*
 * Coroutine body that runs once Mobile Ads initialization has completed. It tells the listener
 * whether the initialization status holds any adapter entries. create and invoke each build a
 * fresh copy bound to the continuation they are given. invokeSuspend does all the work without
 * suspending and returns Unit.
 */
package app.ads.core;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;

import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class InitCompletionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Function1 initListener;
    public final InitializationStatus status;

    /**
     * launch calls this to get a runnable copy tied to its own continuation, which is why the
     * template instance can be built with a null continuation.
     */
    public final Continuation create(Object obj, Continuation continuation) {
        InitCompletionCoroutine coroutine = new InitCompletionCoroutine(initListener, status, continuation);
        return coroutine;
    }

    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        InitCompletionCoroutine coroutineSpec = new InitCompletionCoroutine(initListener, status, continuation);
        return coroutineSpec.invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the exception if the coroutine was resumed with a failed result.
        ResultKt.throwOnFailure(result);
        Function1 cb = initListener;
        if (cb != null) {
            Map map = status.getAdapterStatusMap();
            // Throws NullPointerException if the SDK returns no adapter map.
            Intrinsics.checkNotNullExpressionValue(map, "getAdapterStatusMap(...)");
            // Only the presence of entries counts, not the state of any adapter. A map with two
            // adapters gives true, and an empty map gives false.
            cb.invoke(Boolean.valueOf(!map.isEmpty()));
        }
        return Unit.INSTANCE;
    }

    public InitCompletionCoroutine(Function1 function1, InitializationStatus initializationStatus, Continuation continuation) {
        super(2, continuation);
        this.initListener = function1;
        this.status = initializationStatus;
    }

}
