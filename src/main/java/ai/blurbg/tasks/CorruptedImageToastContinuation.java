/*
 * A coroutine body that tells the user the chosen image is corrupted and closes the blur
 * background screen. It reads the toast_corrupted_image string from the activity's resources and
 * shows it through GalleryUtils.showToast. It then finishes the activity through AdBaseActivity.
 * The body has no suspension point, so it runs to the end in a single step.
 */
package ai.blurbg.tasks;

import com.brarelor.presentation.blurandgraybg.view.activity.BlurBgActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.gallery.task.GalleryUtils;
import app.ads.splash.AdBaseActivity;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class CorruptedImageToastContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
	public final BlurBgActivity activity;
	
	public CorruptedImageToastContinuation(BlurBgActivity activityRef, Continuation completion) {
		// 2 is the arity of Function2: the scope and the continuation.
		super(2, completion);
		this.activity = activityRef;
	}
	
	@Override
	public final Continuation create(Object value, Continuation completion) {
		return (Continuation) (new CorruptedImageToastContinuation(this.activity, completion));
	}
	
	@Override
	public final Object invoke(Object p1, Object p2) {
		return ((CorruptedImageToastContinuation) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
	}
	
	@Override
	public final Object invokeSuspend(Object $result) {
		CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		// Rethrows if the value passed in is a failed Result, and then no toast is shown.
		ResultKt.throwOnFailure($result);
		String message = this.activity.getResources().getString(R.string.toast_corrupted_image);
		Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
		GalleryUtils.showToast(this.activity, message);
		// The toast is shown first and the activity is finished after it.
		AdBaseActivity.finishActivity(this.activity);
		return Unit.INSTANCE;
	}
}
