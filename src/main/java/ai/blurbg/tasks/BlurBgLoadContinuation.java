/*
 * A coroutine body with no suspension point, launched from BlurBgResultCallback once a result
 * comes back OK. When the activity's binding exists, it decodes a scaled bitmap from filePath into
 * sourceBitmap and launches ApplyBlurPreviewCoroutine on mediaScope. It then launches
 * BlurBgImageLoader on ioScope whether or not the binding exists.
 */
package ai.blurbg.tasks;

import com.brarelor.presentation.blurandgraybg.view.activity.BlurBgActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.gallery.task.GalleryUtils;
import app.gallery.task.ImageUtils;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class BlurBgLoadContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
	public final BlurBgActivity activity;
	
	public BlurBgLoadContinuation(BlurBgActivity activityRef, Continuation completion) {
		// 2 is the arity: the scope and the continuation.
		super(2, completion);
		this.activity = activityRef;
	}
	
	@Override
	public final Continuation create(Object value, Continuation completion) {
		// Each launch runs on a fresh instance that carries the same activity.
		return (Continuation) (new BlurBgLoadContinuation(this.activity, completion));
	}
	
	@Override
	public final Object invoke(Object p1, Object p2) {
		return ((BlurBgLoadContinuation) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
	}
	
	@Override
	public final Object invokeSuspend(Object $result) {
		CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure($result);
		if (this.activity.binding != null) {
			// sourceBitmap is assigned before the preview coroutine is launched, so that coroutine
			// can read it.
			this.activity.sourceBitmap = ImageUtils.decodeScaledBitmap(this.activity, this.activity.filePath);
			BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ApplyBlurPreviewCoroutine(this.activity, null));
		}
		
		// This launch runs even when binding is null and no bitmap was decoded.
		BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BlurBgImageLoader(this.activity, null));
		return Unit.INSTANCE;
	}
}
