/*
 * Coroutine body launched by case 0 of ResultSaveAction after a non-empty imagePath has been
 * confirmed. Its only state is the captured activity. create copies it into a fresh instance, and
 * invoke runs that instance once to completion without suspending.
 */
package app.avatar.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import com.belvinix.presentation.welraTro.activities.WelraTroResultSaveActivity;

/**
 * Coroutine body that passes the activity's [imagePath] to
 * [WelraTroResultSaveActivity.processImage].
 *
 *  - [activity] — owning Activity.
 *  - [completion] — coroutine continuation.
 * Invoked by [ResultSaveAction].
 */
public final class PrepareResultData extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WelraTroResultSaveActivity activity;
    @Override
    public final Object invoke(Object $this$launch, Object completion) {
        // Each call builds its own instance through create, which ignores the launch receiver
        // because the body never uses it.
        return ((PrepareResultData) create($this$launch, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
    public PrepareResultData(WelraTroResultSaveActivity $activity, Continuation $completion) {
        super(2, $completion);
        this.activity = $activity;
    }
    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PrepareResultData(this.activity, completion);
    }
    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSuspended;
        coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure; the normal start value is Unit, so
        // execution goes on.
        ResultKt.throwOnFailure($result);
        WelraTroResultSaveActivity welraTroResultSaveActivity = this.activity;
        // imagePath is read when the job runs, not when it was launched, so a value changed in
        // between is the one processed; the handler is built with code 7.
        WelraTroResultSaveActivity.processImage(welraTroResultSaveActivity, welraTroResultSaveActivity.imagePath, new WelraTroResultSaveHandler(welraTroResultSaveActivity, 7));
        return Unit.INSTANCE;
    }
}
