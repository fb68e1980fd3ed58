/*
 * The coroutine body that AdBaseActivity.onResume launches in the screen's lifecycle scope. It
 * never suspends: in one pass it clears GalleryUtils.isDarkModeApplied and builds a
 * SplashCountdownTimer with an AdActionTask in mode 0. It stores that timer in the activity's
 * countDownTimer, where onDestroy cancels it, and starts it. create makes a fresh instance bound
 * to the same activity for each run.
 */
package app.ads.splash;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.gallery.task.GalleryUtils;

public final class CountdownStarter extends SuspendLambda implements Function2<Object, Object, Object> {
	public final AdBaseActivity activity;

	public CountdownStarter(AdBaseActivity activity, Continuation uncompletion) {
		super(2, uncompletion);
		this.activity = activity;
	}

	@Override
	public final Continuation create(Object value, Continuation completion) {
		return new CountdownStarter(activity, completion);
	}

	@Override
	public final Object invoke(Object scope, Object continuation) {
		return ((CountdownStarter) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		// Rethrows the failure if the coroutine was resumed with one.
		ResultKt.throwOnFailure(result);
		AdBaseActivity owner = activity;
		// Cleared before the timer starts, so another onResume during the countdown does not
		// launch a second timer.
		GalleryUtils.isDarkModeApplied = false;
		AdActionTask finishAction = new AdActionTask(owner, 0);
		SplashCountdownTimer splashCountdownTimer = new SplashCountdownTimer(owner, finishAction, owner);
		owner.countDownTimer = splashCountdownTimer;
		splashCountdownTimer.start();
		return Unit.INSTANCE;
	}
}
