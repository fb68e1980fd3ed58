package app.storyview;

import android.view.View;

/**
 * The listener a story progress bar gives its ProgressTimer: the bar the ticks move, and the
 * progress at which the run ends (all segments full).
 */
public final class BarProgressListener {
    public final View bar;
    public final float maxProgress;

    public BarProgressListener(View bar, float maxProgress) {
        this.bar = bar;
        this.maxProgress = maxProgress;
    }
}
