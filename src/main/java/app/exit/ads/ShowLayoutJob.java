/*
 * Provides a coroutine body that shows the held frame layout by setting visibility 0
 * (View.VISIBLE). It finishes with Unit without suspending.
 */
package app.exit.ads;

import android.widget.FrameLayout;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ShowLayoutJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FrameLayout layout;

    public ShowLayoutJob(FrameLayout layout, Continuation continuation) {
        super(2, continuation);
        this.layout = layout;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a fresh instance bound to the given continuation, sharing only the
        // layout.
        return new ShowLayoutJob(this.layout, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the new instance at once and returns Unit rather than the body's own result.
        ShowLayoutJob continuation = (ShowLayoutJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, so the view is left untouched in that case.
        ResultKt.throwOnFailure(obj);
        this.layout.setVisibility(0);
        return Unit.INSTANCE;
    }
}
