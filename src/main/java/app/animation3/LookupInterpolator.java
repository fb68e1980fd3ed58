/*
 * Passes animation progress through the curve's exponentialEase and rescales the result so that
 * input 1.0 comes out at 1.0. The class is usable both as a graphics Interpolator and as a
 * view-animation Interpolator.
 */
package app.animation3;

import android.graphics.Interpolator;

import app.billing.GalleryDatabaseProvider;

public final class LookupInterpolator extends Interpolator implements android.view.animation.Interpolator {


    public static final GalleryDatabaseProvider curve = new GalleryDatabaseProvider(11, 0);

    public static final float scale = 1.0F / curve.exponentialEase(1.0F);
    /**
     * Keeps the float rounding left over by scale × curve(1.0), so adding it back brings input 1.0
     * to 1.0.
     */
    public static final float offset = 1.0F - curve.exponentialEase(1.0F) * scale;

    @Override
    public final float getInterpolation(float input) {
        float eased = curve.exponentialEase(input);
        float scaled = scale * eased;
        float result;
        // Positive values are shifted so that the curve ends at 1.0
        if (scaled > 0.0F) {
            result = scaled + offset;
        } else {
            result = scaled;
        }

        return result;
    }

    public LookupInterpolator(int valueCount) {
        super(valueCount);
    }

}
