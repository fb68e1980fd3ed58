/*
 * Coroutine body that asks the activity to load a bitmap from its avatarSource. The result goes to
 * a SaveBitmapAction bound to the same activity, which carries the save onward. Each run completes
 * in one step without suspending.
 */
package app.avatar.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import com.belvinix.presentation.welraTro.activities.WelraTroResultSaveActivity;

public final class LoadAvatarContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The activity whose avatarSource is read and which receives the loaded bitmap through the
     * callback.
     */
    public final WelraTroResultSaveActivity activity;

    public LoadAvatarContinuation(WelraTroResultSaveActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Builds a fresh copy bound to the same activity; the value argument is ignored.
        return new LoadAvatarContinuation(activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        LoadAvatarContinuation instance = (LoadAvatarContinuation) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend is called directly and its return value is discarded, so invoke always
        // returns Unit.
        instance.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, before any loading starts.
        ResultKt.throwOnFailure(result);
        WelraTroResultSaveActivity activity = this.activity;
        WelraTroResultSaveActivity.loadBitmap(activity, activity.avatarSource, new SaveBitmapAction(activity));
        return Unit.INSTANCE;
    }
}
