/*
 * Mutable animation record for one dot: start, target and current values plus an optional
 * ValueAnimator; start and target begin at Float.MIN_VALUE, the smallest positive float.
 */
package app.patternview;

import android.animation.ValueAnimator;

public final class DotAnimationState {
    public float fromValue;
    public float toValue;
    public float currentValue;
    public ValueAnimator animator;

    public DotAnimationState() {
        this.fromValue = Float.MIN_VALUE;
        this.toValue = Float.MIN_VALUE;
    }
}
