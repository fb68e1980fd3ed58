/*
 * Loads the blur editor's source bitmap from imagePath through BitmapUtils.loadBitmap and stores
 * it in the activity's sourceBitmap field. It then launches BlurBitmapLoadedTask on
 * ToastUtils.mainScope. The assignment completes before the launch, so the launched task is
 * created only after sourceBitmap holds the new value.
 */
package app.blur.task;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import app.utils.BitmapUtils;
import app.utils.ToastUtils;

import com.zenranix.presentation.mediafull.view.activity.BlurEditActivity;

public final class SetupBlurTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BlurEditActivity activity;

    public SetupBlurTask(BlurEditActivity blurEditActivity, Continuation crateContext) {
        super(2, crateContext);
        this.activity = blurEditActivity;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Builds a fresh task with the same activity, runs its body once with Unit, and returns
        // Unit.
        SetupBlurTask task = (SetupBlurTask) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation crateContext) {
        return new SetupBlurTask(this.activity, crateContext);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);

        final BlurEditActivity blurEditActivity = this.activity;
        // Whatever loadBitmap returns, including null, is stored without a check before the next
        // task is launched.
        blurEditActivity.sourceBitmap = BitmapUtils.loadBitmap(blurEditActivity, blurEditActivity.imagePath);
        // The Job is not kept, so this task returns without waiting for BlurBitmapLoadedTask and
        // cannot cancel it.
        BuildersKt.launch(ToastUtils.mainScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BlurBitmapLoadedTask(blurEditActivity, null));
        return Unit.INSTANCE;
    }
}
