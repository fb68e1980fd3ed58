/*
 * A LinearSmoothScroller with a fixed scroll speed and start-aligned horizontal snapping, whatever
 * the variant.
 */
package app.photoedit.task;

import android.content.Context;
import android.util.DisplayMetrics;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.LinearSmoothScroller;

public final class SmoothScroller extends LinearSmoothScroller {
    public final int variant;

    public SmoothScroller(Context context, int i) {
        super(context);
        this.variant = i;
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(displayMetrics, "displayMetrics");
                return 0.9f;
            default:
                Intrinsics.checkNotNullParameter(displayMetrics, "displayMetrics");
                return 0.9f;
        }
    }

    @Override
    public final int getHorizontalSnapPreference() {
        // -1 is SNAP_TO_START, which aligns the target's leading edge with the start of the list.
        return -1;
    }
}
