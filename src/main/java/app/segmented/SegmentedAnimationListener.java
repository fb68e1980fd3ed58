/*
 * Animator listener that turns each animated float into a button-group position, adjusting it for
 * every stop it has crossed, and pushes the result to the group on each frame.
 */
package app.segmented;

import android.animation.ValueAnimator;

import com.selvenor.custom.segmentedbutton.SegmentedButtonGroup;

import java.util.ArrayList;
import java.util.List;

public final class SegmentedAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final SegmentedButtonGroup group;
    public final List stops;
    public final boolean reverse;

    public SegmentedAnimationListener(SegmentedButtonGroup segmentedButtonGroup, ArrayList arrayList, boolean z) {
        this.group = segmentedButtonGroup;
        this.stops = arrayList;
        this.reverse = z;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        SegmentedButtonGroup segmentedButtonGroup = this.group;
        int i = SegmentedButtonGroup.ANIMATION_STATE;
        Object animatedValue = valueAnimator.getAnimatedValue();
        // The animator must produce Float values; any other type fails this cast.
        float floatValue = ((Float) animatedValue).floatValue();
        // Each stop passed shifts the position by one in the direction of travel
        for (Object next : this.stops) {
            int intValue = ((Integer) next).intValue();
            // Example: with reverse set, value 2.5 and stops [1, 2], stop 1 gives 3.5 and stop 2
            // then gives 4.5, because each comparison uses the already-shifted value.
            if (this.reverse && floatValue >= ((float) intValue)) {
                floatValue = floatValue + 1;
            } else if (!this.reverse && floatValue <= ((float) intValue)) {
                floatValue = floatValue - 1;
            }
        }
        segmentedButtonGroup.updatePosition(floatValue);
    }
}
