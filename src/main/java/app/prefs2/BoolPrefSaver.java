/*
 * Coroutine body that writes one boolean into its owning BooleanPreference's SharedPreferences
 * under that owner's key. create copies the owner and value into a new instance bound to the given
 * continuation, and invoke builds that instance and runs invokeSuspend straight away.
 */
package app.prefs2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class BoolPrefSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BooleanPreference this$0;
    public final boolean value;

    public BoolPrefSaver(BooleanPreference booleanPreference, boolean z, Continuation continuation) {
        super(2, continuation);
        this.this$0 = booleanPreference;
        this.value = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BoolPrefSaver(this.this$0, this.value, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BoolPrefSaver) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before anything is written.
        ResultKt.throwOnFailure(obj);
        // apply updates the in-memory values at once and saves to disk in the background, so the
        // body needs no suspension.
        this.this$0.preferences.edit().putBoolean(this.this$0.key, this.value).apply();
        return Unit.INSTANCE;
    }
}
