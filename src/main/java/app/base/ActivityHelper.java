package app.base;

import ripple.effect.BaseEffect;

/**
 * The brush stroke's two stamps (app.touch.BrushStrokeController): the first draws the brush colour
 * into the stroke's colour bitmap, the second its shape into the shape bitmap, at the same points.
 */
public final class ActivityHelper {
    public final BaseEffect first;
    public final BaseEffect second;

    public ActivityHelper(BaseEffect first, BaseEffect second) {
        this.first = first;
        this.second = second;
    }
}
