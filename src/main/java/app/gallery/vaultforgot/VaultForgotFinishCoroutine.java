/*
 * A coroutine body that finishes the given VaultForgotPasswordActivity. It is built as a Kotlin
 * SuspendLambda with arity 2. create makes a new instance bound to the same activity. invoke uses
 * create and then runs invokeSuspend once, directly. The body never suspends: it rethrows a failed
 * result and otherwise calls finish.
 */
package app.gallery.vaultforgot;

import com.belrito.presentation.vaultforgot.view.activity.VaultForgotPasswordActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine that finishes the VaultForgot activity.
 *
 * @see VaultForgotPasswordActivity
 */
public final class VaultForgotFinishCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /* Activity instance to finish when the coroutine runs*/
    public final VaultForgotPasswordActivity activity;
   
    public VaultForgotFinishCoroutine(VaultForgotPasswordActivity activity, Continuation Continuation) {
        // An arity of 2 matches Function2, which receives the scope and the completion.
        super(2, Continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation Continuation) {
        // The incoming value is ignored. Only the activity is carried over to the new instance.
        return new VaultForgotFinishCoroutine(this.activity, Continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
       
        VaultForgotFinishCoroutine coroutine = (VaultForgotFinishCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // The body runs synchronously here. Its return value is dropped and invoke always returns
        // Unit.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, so finish is not called in that case.
        ResultKt.throwOnFailure(result);
        this.activity.finish();
        return Unit.INSTANCE;
    }
    
}
