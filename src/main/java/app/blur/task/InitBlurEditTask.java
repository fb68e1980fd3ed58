/*
 * Prepares the blur editor by loading the source bitmap from imagePath into the activity's
 * sourceBitmap field. It then launches BlurBitmapReadyTask on ToastUtils.mainScope and calls the
 * activity's initial blur setup directly.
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

public final class InitBlurEditTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BlurEditActivity activity;

    public InitBlurEditTask(BlurEditActivity blurEditActivity, Continuation crateContext) {
        super(2, crateContext);
        this.activity = blurEditActivity;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        InitBlurEditTask task = (InitBlurEditTask) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation crateContext) {
        return new InitBlurEditTask(this.activity, crateContext);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);

        final BlurEditActivity blurEditActivity = this.activity;
        // The field is assigned before both the launch and the setup call, so both start after it
        // holds the new value. A null result from loadBitmap is stored as is.
        blurEditActivity.sourceBitmap = BitmapUtils.loadBitmap(blurEditActivity, blurEditActivity.imagePath);

        // launch only schedules BlurBitmapReadyTask with default start, so setupInitialBlurEffect
        // below may run before, during or after it; this method fixes no order between them.
        BuildersKt.launch(ToastUtils.mainScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BlurBitmapReadyTask(blurEditActivity, null));

        BlurEditActivity.setupInitialBlurEffect(blurEditActivity);
        return Unit.INSTANCE;
    }
}
