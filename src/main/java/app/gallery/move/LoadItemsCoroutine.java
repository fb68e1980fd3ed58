/*
 * Suspend lambda that asks the activity's view model to load a page of media, passing the activity
 * itself. Each launch gets its own instance from create, bound to the same activity, and the body
 * finishes without suspending.
 */
package app.gallery.move;

import com.caldebex.presentation.internalselectmedia.view.activity.InternalSelectMediaActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LoadItemsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InternalSelectMediaActivity activity;

    public LoadItemsCoroutine(InternalSelectMediaActivity internalSelectMediaActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = internalSelectMediaActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadItemsCoroutine(this.activity, continuation);
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        ((LoadItemsCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure; otherwise the single load call
        // runs and Unit is returned.
        ResultKt.throwOnFailure(obj);
        int i = InternalSelectMediaActivity.INITIAL_FLAG;
        InternalSelectMediaActivity internalSelectMediaActivity = this.activity;
        internalSelectMediaActivity.getViewModel().loadMediaPage(internalSelectMediaActivity);
        return Unit.INSTANCE;
    }
}
