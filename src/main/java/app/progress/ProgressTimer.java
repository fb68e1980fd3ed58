/*
 * Progress state for a timed bar, with a lazily made main-thread handler.
 */
package app.progress;

import java.util.Timer;

import app.storyview.BarProgressListener;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class ProgressTimer {
    public final float tickInterval;
    public final Timer timer = new Timer();

    public BarProgressListener listener;
    public final Lazy mainHandler;
    public float progress;

    public ProgressTimer(float currentProgress, float newProgress, long duration) {
        this.progress = currentProgress;
        // Time per unit of progress: a duration of 1000 from 0 to 100 gives 10; equal start and
        // end values divide by zero, giving Infinity, or NaN when duration is also 0.
        this.tickInterval = duration / (newProgress - currentProgress);
        this.mainHandler = LazyKt.lazy(MainHandlerProvider.INSTANCE);
    }
}
