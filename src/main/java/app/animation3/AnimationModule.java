/*
 * Builds the shared animation pieces from one Context: an interpolator over a lookup curve, and
 * two separate fling scrollers, one for each axis. Each scroller launches its own background
 * coroutine when it is constructed.
 */
package app.animation3;

import android.content.Context;
import android.view.animation.Interpolator;

import kotlin.jvm.internal.Intrinsics;

public final class AnimationModule {
    public final Interpolator interpolator;
    public final FlingScroller horizontalFling;
    public final FlingScroller verticalFling;

    public AnimationModule(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.interpolator = new LookupInterpolator(0);
        this.horizontalFling = new FlingScroller(context);
        this.verticalFling = new FlingScroller(context);
    }


}
