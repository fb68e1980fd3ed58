/*
 * Coroutine body that passes one stored File to a stored one-argument callback and then completes.
 * ProcessMaskCoroutine uses it to deliver the saved mask file inside GalleryUtils.mediaScope
 * rather than calling the callback itself.
 */
package app.editor.actions;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class InvokeCallbackCoroutine extends SuspendLambda
        implements Function2<Object, Object, Object> {
    public final Function1 callback;
    public final File file;

    public InvokeCallbackCoroutine(Function1 callback, File file, Continuation completion) {
        super(2, completion);
        this.callback = callback;
        this.file = file;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return (Continuation) (new InvokeCallbackCoroutine(this.callback, this.file, completion));
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((InvokeCallbackCoroutine) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The file is passed exactly as given, even if it is null. The callback's return value is
        // dropped, and any exception it throws fails this coroutine.
        this.callback.invoke(this.file);
        return Unit.INSTANCE;
    }

}
