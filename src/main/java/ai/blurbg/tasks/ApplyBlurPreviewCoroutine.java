/*
 * Runs once without suspending and puts the activity's sourceBitmap into the image view held in
 * the binding's rotateButton field. Nothing happens if the binding or that view is null.
 */
package ai.blurbg.tasks;

import androidx.appcompat.widget.AppCompatImageView;

import com.brarelor.presentation.blurandgraybg.view.activity.BlurBgActivity;

import app.crop.binding.CropPanelHolder;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ApplyBlurPreviewCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BlurBgActivity action;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ApplyBlurPreviewCoroutine(this.action, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call gets a new instance from create; the body runs at once and Unit is returned.
        ApplyBlurPreviewCoroutine coroutine = (ApplyBlurPreviewCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit result = Unit.INSTANCE;
        coroutine.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure result, this throws it and the image view is
        // left unchanged.
        ResultKt.throwOnFailure(obj);

        AppCompatImageView appCompatImageView;
        CropPanelHolder cropPanelHolder = this.action.binding;
        // The bitmap is read from the activity at run time rather than captured, so it reflects
        // sourceBitmap as it is when the coroutine runs.
        if (cropPanelHolder != null && (appCompatImageView = cropPanelHolder.rotateButton) != null) {
            appCompatImageView.setImageBitmap(this.action.sourceBitmap);
        }


        return Unit.INSTANCE;
    }

    public ApplyBlurPreviewCoroutine(BlurBgActivity BlurBgActivity, Continuation continuation) {
        super(2, continuation);
        this.action = BlurBgActivity;
    }
}
