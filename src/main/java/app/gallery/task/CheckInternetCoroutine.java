/*
 * Coroutine body that tests network reachability and reports the result back on the main scope. It
 * tries to reach a fixed IP address with a 3000 ms timeout and treats any exception as
 * unreachable. It then launches NotifyReachabilityCoroutine on GalleryUtils.mainScope, which hands
 * the Boolean to the stored callback.
 */
package app.gallery.task;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.net.InetAddress;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CheckInternetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Function1 callback;

    public CheckInternetCoroutine(Function1 function1, Continuation continuation) {
        // Arity 2 matches invoke(scope, continuation).
        super(2,
                continuation);
        this.callback = function1;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        // Each start gets a fresh instance carrying the same callback, so the continuation is
        // never shared between runs.
        return new CheckInternetCoroutine(this.callback,
                continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Starts the body at once; the scope argument is only cast, never used.
        return ((CheckInternetCoroutine)this.create((CoroutineScope)object,
                (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons defaultSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(object);
        // Starts as false, so a lookup or probe that throws still reports false.
        boolean bl = false;
        try {
            InetAddress inetAddress = InetAddress.getByName("8.8.8.8");
            // isReachable blocks this thread for up to the timeout in milliseconds.
            bl = inetAddress.isReachable(3000);
        }
        catch (Exception exception) {}
        // The result is delivered from a separate coroutine on the main scope, so the callback
        // does not run on the thread that did the blocking probe.
        BuildersKt.launch(GalleryUtils.mainScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NotifyReachabilityCoroutine(this.callback, bl, null));
        return Unit.INSTANCE;
    }
}
