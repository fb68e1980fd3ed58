/*
 * A suspend lambda that carries the activity and the ruler value. create builds a fresh instance
 * for each continuation, invoke builds one and runs it at once, and invokeSuspend does all the
 * work in one step with no suspension point.
 */
package app.blurbg;

import com.brarelor.presentation.blurandgraybg.view.activity.BlurBgActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The blur background screen's ruler step (BlurBgActivity.updateBlur): the photo is shown blurred
 * at the ruler's value (unblurred at 0).
 */
public final class ApplyBlurCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BlurBgActivity activity;
    public final int value;

    public ApplyBlurCoroutine(BlurBgActivity activity, int value, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.value = value;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ApplyBlurCoroutine(activity, value, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ApplyBlurCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure carried in the resumed result, as the coroutine contract requires,
        // before any work is done.
        ResultKt.throwOnFailure(obj);
        // The blur is skipped when the activity has no source bitmap yet or has recycled it,
        // because a recycled bitmap's pixels can no longer be read.
        if (activity.sourceBitmap != null && !activity.sourceBitmap.isRecycled()) {
            BlurBgActivity.applyBlur(activity, activity.sourceBitmap, value);
        }
        return Unit.INSTANCE;
    }
}
