package app.scroll;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

/** A list's smooth scroller whose speed (ms per pixel) is getDensityScale of the display. */
public abstract class LayoutConfig extends LinearSmoothScroller {
    public LayoutConfig(Context context) {
        super(context);
    }

    public abstract float getDensityScale(DisplayMetrics displayMetrics);

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return getDensityScale(displayMetrics);
    }
}
