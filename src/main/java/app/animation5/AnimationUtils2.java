/*
 * Stateless animation helpers: shared interpolator instances, plus float and int interpolation,
 * where lerpInRange turns a position inside a range into a fraction and hands it to lerp.
 */
package app.animation5;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import app.PathUtils.EventNameBuilder;
import app.easing.EaseInInterpolator;
import app.easing.EaseInOutInterpolator;
import app.easing.EaseOutInterpolator;

public abstract class AnimationUtils2 {
    public static final LinearInterpolator linearInterpolator = new LinearInterpolator();
    public static final EaseInInterpolator colorEvaluator = new EaseInInterpolator();
    public static final EaseOutInterpolator easeOutInterpolator = new EaseOutInterpolator();
    public static final EaseInOutInterpolator easeInOutInterpolator = new EaseInOutInterpolator();
    public static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();

    /**
     * Passes its arguments to interpolate in the order (f2, f, f3, f), the same end, start,
     * fraction, start order ColorEvaluator uses.
     */
    public static float lerp(float f, float f2, float f3) {
        return EventNameBuilder.interpolate(f2, f, f3, f);
    }

    /**
     * The two bounds are checked before dividing, so when f3 equals f4 one check always returns
     * and the division never runs; for example f3=100, f4=300, f5=150 gives the fraction 50/200 =
     * 0.25.
     */
    public static float lerpInRange(float f, float f2, float f3, float f4, float f5) {
        if (f5 <= f3) {
            return f;
        }
        return f5 >= f4 ? f2 : lerp(f, f2, (f5 - f3) / (f4 - f3));
    }

    /**
     * Rounds the scaled span before adding the start, so f=0.25 from 0 to 3 gives round(0.75) + 0
     * = 1.
     */
    public static int lerpInt(float f, int i, int i2) {
        return Math.round(f * ((float) (i2 - i))) + i;
    }
}
