/*
 * Coroutine body that calls a one-argument callback with a stored file, so the callback runs in
 * whatever scope and dispatcher the coroutine is launched on. invoke builds a fresh instance
 * through create and runs it at once. The body never suspends.
 */
package app.eraser.task;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class FileCallbackCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Function1 callback;
    public final File file;

    public FileCallbackCoroutine(Function1 function1, File file, Continuation continuation) {
        super(2, continuation);
        this.callback = function1;
        this.file = file;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new FileCallbackCoroutine(this.callback, this.file, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((FileCallbackCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown here, before the callback, so the callback runs only on a
        // normal start.
        ResultKt.throwOnFailure(obj);
        // The callback's return value is ignored and Unit is returned.
        this.callback.invoke(this.file);
        return Unit.INSTANCE;
    }
}
