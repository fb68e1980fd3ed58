/*
 * Applies a blurred bitmap to the activity at strength 25, then hides the loading animation and
 * shows a touch-enabled ruler whose maximum is 25. Calling invoke builds a fresh instance and runs
 * its body at once. The body never suspends, so the UI changes finish before invoke returns.
 */
package ai.blurbg.tasks;

import android.graphics.Bitmap;
import android.view.View;

import com.brarelor.presentation.blurandgraybg.view.activity.BlurBgActivity;
import com.selvenor.custom.rulerview.RulerView;

import app.crop.binding.CropPanelHolder;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ApplyBlurCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BlurBgActivity action;
    /**
     * The bitmap handed to BlurBgActivity.applyBlur, fixed at construction and copied into each
     * instance that create makes.
     */
    public final Bitmap $blurredBitmap;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ApplyBlurCoroutine(this.action, this.$blurredBitmap, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create takes a fresh instance for each run, bound to the given continuation; invoke then
        // returns Unit whatever the body does.
        ApplyBlurCoroutine coroutine = (ApplyBlurCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit result = Unit.INSTANCE;
        coroutine.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        View loadingView;
        RulerView rulerView3;
        RulerView rulerView4;
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, so no UI change is made in
        // that case.
        ResultKt.throwOnFailure(obj);

        // The blur strength of 25 is the same value the ruler gets as its maximum below.
        BlurBgActivity.applyBlur(this.action, this.$blurredBitmap, 25.0f);



        CropPanelHolder cropPanelHolder = this.action.binding;
        // A missing binding or loading view is skipped without error.
        if (!(cropPanelHolder == null || (loadingView = cropPanelHolder.loadingAnimation) == null)) {
            loadingView.setVisibility(View.GONE);
        }

        CropPanelHolder cropPanelHolder2 = this.action.binding;
        if (!(cropPanelHolder2 == null || (rulerView4 = cropPanelHolder2.ruler) == null)) {
            // This repeats the outer check, so the ruler is always non-null here.
            if (!(cropPanelHolder2 == null || rulerView4 == null)) {
                rulerView4.setTouchEnable(true);
            }
            CropPanelHolder cropPanelHolder3 = this.action.binding;
            if (!(cropPanelHolder3 == null || (rulerView3 = cropPanelHolder3.ruler) == null)) {
                // The binding is read again here, so if it was cleared the maximum is not set but
                // the ruler still becomes visible.
                rulerView3.setMaxValue(25);
            }
            // The ruler is only shown when the first read found it, and only after touch and
            // maximum have been set.
            rulerView4.setVisibility(View.VISIBLE);

        }
        return Unit.INSTANCE;
    }

    public ApplyBlurCoroutine(BlurBgActivity BlurBgActivity, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.action = BlurBgActivity;
        this.$blurredBitmap = bitmap;
    }
}
