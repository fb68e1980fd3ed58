package app.photoedit.task;

import android.content.Context;
import android.util.DisplayMetrics;

import kotlin.jvm.internal.Intrinsics;
import app.scroll.LayoutConfig;

public final class SmoothScroller extends LayoutConfig {
    public final int variant;

    public SmoothScroller(Context context, int i) {
        super(context);
        this.variant = i;
    }

    @Override
    public final float getSpeedPerPixel(DisplayMetrics displayMetrics) {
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
    public final int getSnapPreference() {
        return -1;
    }
}
