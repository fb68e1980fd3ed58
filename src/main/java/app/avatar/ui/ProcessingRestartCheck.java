/*
 * Coroutine body that rechecks, on the avatar processing screen, whether the paywall-or-result
 * step should run. invoke builds a fresh copy through create and runs its body straight away, and
 * the body has no suspension points, so it always finishes in one pass. It reads the activity's
 * ad-free status, discard dialog, active flag and ad flag, all owned by the activity.
 */
package app.avatar.ui;

import com.belvinix.presentation.welraTro.activities.AvatarProcessingActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.gallery.task.GalleryUtils;

public final class ProcessingRestartCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AvatarProcessingActivity activity;

    public ProcessingRestartCheck(AvatarProcessingActivity avatarProcessingActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = avatarProcessingActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProcessingRestartCheck(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((ProcessingRestartCheck) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any activity state is read.
        ResultKt.throwOnFailure(obj);
        // This replays the runnable's kind 0, the branch of users who are not ad-free: a user the store
        // reports as paid (a purchase made in an earlier screen) goes on to the result through kind 1.
        if (GalleryUtils.isAdFree2(this.activity)) {
            return Unit.INSTANCE;
        }
        // All three conditions must hold: a missing discard dialog counts as not showing, and the
        // activity must be both active and showing an ad, so an open discard prompt or a
        // backgrounded screen leaves the flow where it is.
        if ((this.activity.discardDialog == null || !this.activity.discardDialog.isShowing()) && this.activity.isActive && this.activity.isAdDisplayed) {
            this.activity.showPaywallOrResult(true, true, true, 1);
        }
        return Unit.INSTANCE;
    }
}
