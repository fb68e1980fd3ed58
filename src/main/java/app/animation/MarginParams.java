package app.animation;

import android.view.ViewGroup;

/** Layout parameters with margins (the viewer's footer on devices that need room above the navigation bar). */
public class MarginParams extends ViewGroup.MarginLayoutParams {
    public MarginParams(int width, int height) {
        super(width, height);
    }
}
