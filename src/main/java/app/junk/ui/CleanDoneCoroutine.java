/*
 * Switches the junk-removal screen from its cleaning animation to a completion animation, as a
 * coroutine body bound to one RemoveJunkActivity. All the work is in invokeSuspend, which has no
 * suspension point, so one resume runs every view change in order through the activity's binding.
 * It ends by playing the completion animation and attaching a JunkAnimatorListener to it.
 */
package app.junk.ui;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.syvitec.gallery.photoeditor.photo.album.presentation.systemcleaner.removeJunk.view.activity.RemoveJunkActivity;

import app.animation.JunkAnimatorListener;
import app.gallery.task.GalleryUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class CleanDoneCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RemoveJunkActivity activity;
    /**
     * The arity 2 passed up matches the scope and continuation pair that invoke receives.
     */
    public CleanDoneCoroutine(RemoveJunkActivity removeJunkActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = removeJunkActivity;
    }
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CleanDoneCoroutine(this.activity, continuation);
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh copy and runs its body at once with Unit as the resume value, returning
        // Unit without waiting on anything.
        CleanDoneCoroutine cleanDoneCoroutine = (CleanDoneCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        cleanDoneCoroutine.invokeSuspend(unit);
        return unit;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value resumed with is a failure result, before any view is touched.
        ResultKt.throwOnFailure(obj);
        RemoveJunkActivity removeJunkActivity = this.activity;
        LottieAnimationView lottieAnimationView = removeJunkActivity.getBinding().animationView;
        Intrinsics.checkNotNullExpressionValue(lottieAnimationView, "cleanLottieView");
        // 8 is View.GONE; the cleaning animation is hidden and then cancelled so it stops running
        // behind the views shown next.
        lottieAnimationView.setVisibility(8);
        removeJunkActivity.getBinding().animationView.cancelAnimation();
        View constraintLayout = removeJunkActivity.getBinding().contentLayout;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "clAnimation");
        // 0 is View.VISIBLE; the container stays shown while the button, action view and both
        // progress texts below are hidden.
        constraintLayout.setVisibility(0);
        View appCompatButton = removeJunkActivity.getBinding().titleText;
        Intrinsics.checkNotNullExpressionValue(appCompatButton, "btnDelete");
        appCompatButton.setVisibility(8);
        View lottieAnimationView2 = removeJunkActivity.getBinding().actionButton;
        Intrinsics.checkNotNullExpressionValue(lottieAnimationView2, "lavRemoveJunkAnimation");
        lottieAnimationView2.setVisibility(8);
        View textView = removeJunkActivity.getBinding().emptyText;
        Intrinsics.checkNotNullExpressionValue(textView, "txtScanningProcess");
        textView.setVisibility(8);
        View textView2 = removeJunkActivity.getBinding().footerText;
        Intrinsics.checkNotNullExpressionValue(textView2, "txtScanningSize");
        textView2.setVisibility(8);
        LottieAnimationView lottieAnimationView3 = removeJunkActivity.getBinding().loadingAnimation;
        Intrinsics.checkNotNull(lottieAnimationView3);
        // The completion view is made visible before its animation is loaded and played.
        lottieAnimationView3.setVisibility(0);
        GalleryUtils.playLottieAnimation(removeJunkActivity.getBinding().loadingAnimation, removeJunkActivity, "cleaner_done_lottie", false);
        removeJunkActivity.getBinding().loadingAnimation.playAnimation();
        // From here on the listener receives this view's animator events; what it does with the
        // value 3 is defined in JunkAnimatorListener.
        lottieAnimationView3.addAnimatorListener(new JunkAnimatorListener(removeJunkActivity, lottieAnimationView3, 3));
        return Unit.INSTANCE;
    }
}
