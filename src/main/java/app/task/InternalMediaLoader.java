package app.task;

import com.caldebex.presentation.internalselectmedia.view.activity.InternalSelectMediaActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Loads the first page of the internal selection screen's media (the view model reads the
 * selection type and folder the screen took from its intent); it completes without suspending.
 */
public final class InternalMediaLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InternalSelectMediaActivity activity;

    public InternalMediaLoader(InternalSelectMediaActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new InternalMediaLoader(this.activity, completion);
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((InternalMediaLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        this.activity.getViewModel().loadMediaPage(this.activity);
        return Unit.INSTANCE;
    }
}
