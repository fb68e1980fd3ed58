/*
 * Timer task that adds one to a ProgressTimer's progress on each run and, if a listener is set,
 * posts a ViewActionRunnable to the main handler.
 */
package app.progress;

import android.os.Handler;

import java.util.TimerTask;

import app.recycle.bin.ViewActionRunnable;

public final class ProgressTickTask extends TimerTask {
    public static final int DEFAULT_VALUE = 0;
    public final ProgressTimer timer;

    public ProgressTickTask(ProgressTimer progressTimer) {
        this.timer = progressTimer;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        ProgressTimer progressTimer = this.timer;
        // Runs on the Timer's own background thread, so only the post below reaches the UI thread.
        progressTimer.progress++;
        if (progressTimer.listener != null) {
            ((Handler) progressTimer.mainHandler.getValue()).post(new ViewActionRunnable(progressTimer, 6));
        }
    }
}
