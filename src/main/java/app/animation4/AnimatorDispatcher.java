/*
 * Routes each animation frame to one of several widgets, using the kind code fixed at construction
 * to decide which action runs and how the stored target is cast. Kinds 0 and 1, and any code not
 * listed, only ask a drawable to redraw. The other kinds copy the animator's current value into
 * the target: an Integer for kinds 2 and 5, and a Float for kinds 3, 4 and 6. A target or value of
 * the wrong type for its kind throws ClassCastException on the first frame, not at construction.
 */
package app.animation4;

import android.animation.ValueAnimator;

import com.facebook.shimmer.ShimmerDrawable;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.WeakHashMap;

import app.animation5.AnimationUtils2;
import app.indicator.SliderIndicatorDrawable;
import app.sheet.SheetSlideListener;
import app.ui.view.ViewStateCache;

// Update listener shared by several animators; kind picks how the target is updated.
public final class AnimatorDispatcher implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Typed Object so one listener class can serve every kind; each case casts it to the class
     * that kind needs.
     */
    public final Object target;
    public final int kind;

    /**
     * Nothing here checks that kind and target agree, so a mismatch only shows when an update
     * arrives.
     */
    public AnimatorDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        int kind = this.kind;
        Object target = this.target;
            switch (kind) {
                case 0:
                    ((Holder) target).invalidateSelf();
                    return;
                case 1:
                    ShimmerDrawable drawable = (ShimmerDrawable) target;
                    drawable.invalidateSelf();
                    return;
                // The animator must produce Integer values, for example one built with
                // ValueAnimator.ofInt; a Float value fails this cast.
                case 2:
                    ((CollapsingToolbarLayout) target).setScrimAlpha(((Integer) valueAnimator.getAnimatedValue()).intValue());
                    return;
                // Passes the animated float to the behavior's OyIbF7L6XB listener through onSlide;
                // if no listener is set, the frame does nothing.
                case 3:
                    float value = ((float) ((Float) valueAnimator.getAnimatedValue()).floatValue());
                    BottomSheetBehavior behavior = (BottomSheetBehavior) target;
                    SheetSlideListener listener = behavior.OyIbF7L6XB;
                    if (listener != null) {
                        listener.onSlide(value);
                    }
                    return;
                // Applies the same float to every drawable in the slider's o00o0O list: both
                // scales take the value and the pivot is fixed at 1.2. Alpha comes from
                // AnimationUtils2.lerpInRange with the bounds 0, 1, 0.19 and 1. Each drawable then
                // redraws itself.
                case 4:
                    float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                    com.google.android.material.slider.Wja3o2vx62 slider = (com.google.android.material.slider.Wja3o2vx62) target;
                    Iterator<SliderIndicatorDrawable> it = ((ArrayList<SliderIndicatorDrawable>) slider.o00o0O).iterator();
                    while (it.hasNext()) {
                        SliderIndicatorDrawable next = it.next();
                        next.revealPivot = 1.2f;
                        next.revealScaleX = floatValue;
                        next.revealScaleY = floatValue;
                        next.revealAlpha = AnimationUtils2.lerpInRange(0.0f, 1.0f, 0.19f, 1.0f, floatValue);
                        next.invalidateSelf();
                    }
                    WeakHashMap map = ViewStateCache.cache;
                    // Asks the slider to redraw on the next animation frame so that the changed
                    // drawables appear.
                    slider.postInvalidateOnAnimation();
                    return;
                // Scrolls the tab strip horizontally to the animated x offset and keeps y at 0.
                case 5:
                    TabLayout tabLayout = (TabLayout) target;
                    tabLayout.scrollTo(((Integer) valueAnimator.getAnimatedValue()).intValue(), 0);
                    return;
                case 6:
                    ((TextInputLayout) target).o000O0.OooO0oO(((Float) valueAnimator.getAnimatedValue()).floatValue());
                    return;
                // Falls back to the kind 0 behaviour, so for any unlisted code the target must be
                // a Holder.
                default:
                    ((Holder) target).invalidateSelf();
                    return;
            }
    }
}
