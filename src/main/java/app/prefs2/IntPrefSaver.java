/*
 * Coroutine body that IntPref.write launches to store one int under that IntPref's key. create
 * copies the owner and value into an instance bound to the new continuation, and invoke builds it
 * and runs invokeSuspend at once. IntPref.write starts it undispatched and the body has no
 * suspension point, so the write runs on the caller's thread.
 */
package app.prefs2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class IntPrefSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final IntPref this$0;
    public final int value;

    public IntPrefSaver(IntPref intPref, int i, Continuation continuation) {
        super(2, continuation);
        this.this$0 = intPref;
        this.value = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new IntPrefSaver(this.this$0, this.value, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((IntPrefSaver) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.this$0.prefs.edit().putInt(this.this$0.key, this.value).apply();
        return Unit.INSTANCE;
    }
}
