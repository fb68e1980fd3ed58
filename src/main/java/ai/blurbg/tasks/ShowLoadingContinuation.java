/*
 * A coroutine body that makes the binding's progress bar visible. It does nothing when the binding
 * or its progressBar is null. BlurBgActionHandler hides the same view when the module turns out to
 * be unavailable.
 */
package ai.blurbg.tasks;

import android.view.View;

import com.brarelor.presentation.blurandgraybg.view.activity.BlurBgActivity;

import app.crop.binding.CropPanelHolder;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ShowLoadingContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
	public final BlurBgActivity activity;
	
	public ShowLoadingContinuation(BlurBgActivity activityRef, Continuation completion) {
		// 2 is the arity of Function2: the scope and the continuation.
		super(2, completion);
		this.activity = activityRef;
	}
	
	@Override
	public final Continuation create(Object value, Continuation completion) {
		return (Continuation) (new ShowLoadingContinuation(this.activity, completion));
	}
	
	@Override
	public final Object invoke(Object p1, Object p2) {
		return ((ShowLoadingContinuation) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
	}
	
	@Override
	public final Object invokeSuspend(Object $result) {
		CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		// A failed Result rethrows here, and the bar is not shown.
		ResultKt.throwOnFailure($result);
		CropPanelHolder binding = this.activity.binding;
		View progressView;
		if (binding != null) {
			progressView = binding.progressBar;
		} else {
			progressView = null;
		}
		
		// Only setVisibility is called. Whether the bar shows on screen also depends on the views
		// that contain it.
		if (progressView != null) {
			progressView.setVisibility(View.VISIBLE);
		}
		
		return Unit.INSTANCE;
	}
}
