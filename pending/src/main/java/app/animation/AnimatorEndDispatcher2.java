package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewOverlay;

import androidx.appcompat.widget.ActionBarOverlayLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.transformation.ExpandableTransformationBehavior;
import com.syvitec.gallery.photoeditor.photo.album.presentation.favorite.view.FavoriteActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.searchphotocolor.view.SearchPhotoColorActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.setting.view.activity.SettingActivity;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Iterator;

import app.analytics.AnalyticsLogger;
import app.prefs2.CameraController2;
import kotlin.jvm.internal.Intrinsics;
import app.ui.binding2.NewsListBinding;
import app.ui.binding2.SettingsBinding;
import app.patternview.DotAnimationState;
import app.drawable.AnimatedDrawable;
import app.drawable.AnimatedDrawableCallback;
import app.effects.AnimationEffect;
import app.concurrent.EventBus;
import app.gallery.event.TapEvent;
import app.gesture.DoubleTapDetector;
import app.loader.AppGlideRequestBuilder;
import app.imageoptions.TransitionOptions;
import app.imagetransition.TransitionFactory;
import miretix.util.NotificationUtils;
import app.callbacks2.AnalyticsSetup;
import app.slider.SliderIndicatorDrawable;
import app.tools.AiToolsAdapter;
import app.billing.TaggedWrapper;

/**
 * Animator listener shared by many targets; {@code kind} selects how the target is handled.
 */
public final class AnimatorEndDispatcher2 extends AnimatorListenerAdapter {
    /**
     * Selects the branch in each callback. The runtime type of target must match the kind, or the
     * cast throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public AnimatorEndDispatcher2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        switch (this.kind) {
            // Kind 0 clears the overlay layout's stored animation and flag on cancel as well as on
            // end, so a cancelled slide leaves the same state as a finished one.
            case 0:
                Object obj = this.target;
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) obj;
                actionBarOverlayLayout.oo0o0Oo = null;
                actionBarOverlayLayout.o00Ooo = false;
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) obj;
                actionBarOverlayLayout.oo0o0Oo = null;
                actionBarOverlayLayout.o00Ooo = false;
                return;
            case 1:
                ((AnimationEffect) obj).complete();
                // The listener detaches itself after completing, so reusing the animator does not
                // call complete again.
                animator.removeListener(this);
                return;
            case 2:
                AnimatedDrawable animatedDrawable = (AnimatedDrawable) obj;
                // Iterates over a copy so a callback may add or remove callbacks during dispatch
                // without a ConcurrentModificationException.
                Iterator it = new ArrayList(animatedDrawable.callbacks).iterator();
                while (it.hasNext()) {
                    ((AnimatedDrawableCallback) it.next()).onAnimationEnd(animatedDrawable);
                }
                return;
            case 3:
                AnalyticsLogger analyticsLogger = (AnalyticsLogger) obj;
                analyticsLogger.getClass();
                analyticsLogger.getClass();
                throw null;
            case 4:
                ((HideBottomViewOnScrollBehavior) obj).SJowARcXwM = null;
                return;
            case 6:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) obj;
                // Kinds 6 and 10 set state 5 on the sheet behavior, then request layout on the
                // referenced view only while it is still alive.
                bottomSheetBehavior.OooOoo0(5);
                Reference reference = bottomSheetBehavior.Oooo0o0;
                if (reference != null && reference.get() != null) {
                    ((View) bottomSheetBehavior.Oooo0o0.get()).requestLayout();
                    return;
                }
                return;
            case 7:
                AnalyticsSetup.fail(obj);
                throw null;
            case 8:
                CameraController2 cameraController = (CameraController2) obj;
                // Clears the stored animator only if it is the one that ended, so a newer animator
                // started in the meantime stays tracked.
                if ((ValueAnimator) cameraController.callback == animator) {
                    cameraController.callback = null;
                    return;
                }
                return;
            case 9:
                AiToolsAdapter aiToolsAdapter = (AiToolsAdapter) obj;
                // The view translation and the adapter offset are reset to 0 together.
                aiToolsAdapter.view.setTranslationY(0.0f);
                aiToolsAdapter.setOffset(0.0f);
                return;
            case 10:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) obj;
                sideSheetBehavior.OooOOOO(5);
                Reference reference2 = sideSheetBehavior.OooO0oO;
                if (reference2 != null && reference2.get() != null) {
                    ((View) sideSheetBehavior.OooO0oO.get()).requestLayout();
                    return;
                }
                return;
            case 11:
                super.onAnimationEnd(animator);
                com.google.android.material.slider.Wja3o2vx62 slider = (com.google.android.material.slider.Wja3o2vx62) obj;
                // Removes every indicator drawable in the slider's list from the overlay obtained
                // through wrapRoot.
                TaggedWrapper wrapRoot = NotificationUtils.wrapRoot(slider);
                Iterator it2 = slider.o00o0O.iterator();
                while (it2.hasNext()) {
                    ((ViewOverlay) wrapRoot.payload).remove((SliderIndicatorDrawable) it2.next());
                }
                return;
            case 12:
                DoubleTapDetector doubleTapDetector = (DoubleTapDetector) obj;
                // Resets the detector's state before starting its animator again.
                doubleTapDetector.resetState();
                doubleTapDetector.animator.start();
                return;
            case 13:
                ((ExpandableTransformationBehavior) obj).Wja3o2vx62 = null;
                return;
            case 14:
                Intrinsics.checkNotNullParameter(animator, "animation");
                super.onAnimationEnd(animator);
                // Kinds 14 and 15 relayout the list and post a TapEvent. A null binding throws the
                // lateinit error instead.
                NewsListBinding newsListBinding = ((FavoriteActivity) obj).binding;
                if (newsListBinding != null) {
                    newsListBinding.listRecycler.requestLayout();
                    EventBus.getInstance().post(new TapEvent());
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 15:
                Intrinsics.checkNotNullParameter(animator, "animation");
                super.onAnimationEnd(animator);
                NewsListBinding newsListBinding2 = ((SearchPhotoColorActivity) obj).binding;
                if (newsListBinding2 != null) {
                    newsListBinding2.listRecycler.requestLayout();
                    EventBus.getInstance().post(new TapEvent());
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 16:
                Intrinsics.checkNotNullParameter(animator, "animation");
                SettingActivity settingActivity = (SettingActivity) obj;
                // Does nothing once the activity is finishing or destroyed, so no image load or
                // animation targets it; animating keeps its value on that path.
                if (!settingActivity.isFinishing() && !settingActivity.isDestroyed()) {
                    // Advances imageIndex cyclically: with 3 URLs, index 2 becomes (2 + 1) % 3 =
                    // 0. imageUrls must not be empty, or the modulo throws ArithmeticException.
                    int nextIndex = settingActivity.imageIndex + 1;
                    ArrayList imageUrls = settingActivity.imageUrls;
                    String str = (String) imageUrls.get(settingActivity.imageIndex = nextIndex % imageUrls.size());
                    AppGlideRequestBuilder request = com.bumptech.glide.Glide.with(settingActivity).load(str);
                    TransitionOptions transitionOptions = new TransitionOptions();
                    transitionOptions.factory = new TransitionFactory(300, false);
                    AppGlideRequestBuilder withTransition = request.transition(transitionOptions);
                    SettingsBinding settingsBinding = settingActivity.binding;
                    if (settingsBinding != null) {
                        withTransition.into((AppCompatImageView) settingsBinding.holderView.imageView);
                        SettingsBinding settingsBinding2 = settingActivity.binding;
                        if (settingsBinding2 != null) {
                            ((ConstraintLayout) settingsBinding2.holderView.contentLayout).setTranslationY(200.0f);
                            SettingsBinding settingsBinding3 = settingActivity.binding;
                            if (settingsBinding3 != null) {
                                ((ConstraintLayout) settingsBinding3.holderView.contentLayout).animate().translationY(0.0f).alpha(1.0f).setDuration(500L).start();
                                // animating is cleared only here, after the new image load and the
                                // content animation have been started.
                                settingActivity.animating = false;
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            case 17:
                Intrinsics.checkNotNullParameter(animator, "animation");
                DotAnimationState dotAnimationState = (DotAnimationState) obj;
                Intrinsics.checkNotNull(dotAnimationState);
                // Drops the reference to the finished animator.
                dotAnimationState.animator = null;
                return;
            case 18:
                Intrinsics.checkNotNullParameter(animator, "animation");
                ((Runnable) obj).run();
                return;
            default:
                // Unlisted kinds fall through to the adapter's empty implementation.
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        switch (this.kind) {
            // Start dispatch mirrors end dispatch, again iterating over a copy of the callbacks.
            case 2:
                AnimatedDrawable animatedDrawable = (AnimatedDrawable) this.target;
                Iterator it = new ArrayList(animatedDrawable.callbacks).iterator();
                while (it.hasNext()) {
                    ((AnimatedDrawableCallback) it.next()).onAnimationStart(animatedDrawable);
                }
                return;
            case 5:
                AnalyticsSetup.fail(this.target);
                throw null;
            case 7:
                AnalyticsSetup.fail(this.target);
                throw null;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
