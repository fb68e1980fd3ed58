/*
 * A coroutine body that shows the activity's sourceBitmap in the binding's rotateButton and then
 * calls loadModule on the activity. The image is set only when both the binding and rotateButton
 * exist. loadModule runs either way, so a missing binding skips only the preview.
 */
package ai.blurbg.tasks;

import com.brarelor.presentation.blurandgraybg.view.activity.BlurBgActivity;

import app.crop.binding.CropPanelHolder;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SetPreviewImageContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
	public final BlurBgActivity activity;
	
	public SetPreviewImageContinuation(BlurBgActivity activityRef, Continuation completion) {
		// 2 is the arity: the scope and the continuation.
		super(2, completion);
		this.activity = activityRef;
	}
	
	@Override
	public final Continuation create(Object value, Continuation completion) {
		return (Continuation) (new SetPreviewImageContinuation(this.activity, completion));
	}
	
	@Override
	public final Object invoke(Object p1, Object p2) {
		return ((SetPreviewImageContinuation) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
	}
	
	@Override
	public final Object invokeSuspend(Object $result) {
		CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure($result);

		CropPanelHolder binding = this.activity.binding;
		
		if (binding != null && binding.rotateButton != null) {
			// sourceBitmap is passed as it stands and may be null.
			binding.rotateButton.setImageBitmap(this.activity.sourceBitmap);
		}
		
		// Runs even if the preview was skipped.
		this.activity.loadModule();
		return Unit.INSTANCE;
	}
}
