package com.storylibrary.custom.storyview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import app.progress.FinishListener;
import app.progress.ProgressStepListener;
import app.progress.ProgressTickTask;
import app.progress.ProgressTimer;
import app.storyview.BarProgressListener;

/**
 * The story progress bar: one segment per story, filled in turn. A ProgressTimer ticks one unit
 * per tickInterval on its Timer; each tick reaches the bar on the main thread
 * (ViewActionRunnable2 case 6), which moves the drawn progress and reports each new segment to
 * stepListener and the end to finishListener.
 */
public class MultiProgressBar extends View {
    public static final int DEFAULT_STEP = 0;
    public static final int DEFAULT_STATE = 0;
    /** Progress units in one segment. */
    public static float interval = 100f;
    /** Time one segment takes to fill, in ms. */
    public static int defaultDuration = 5000;

    public float segmentCount = 1f;
    public float segmentLength = interval;
    public float lastProgress;
    public float drawnProgress;
    public int currentSegment = -1;
    public boolean isRunning;
    public ProgressStepListener stepListener;
    public FinishListener finishListener;

    private ProgressTimer timer;
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MultiProgressBar(Context context) {
        this(context, null);
    }

    public MultiProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundPaint.setColor(Color.parseColor("#66FFFFFF"));
        progressPaint.setColor(Color.WHITE);
    }

    public final void setProgressStepsCount(int count) {
        segmentCount = Math.max(1, count);
        invalidate();
    }

    /** Runs from the current progress to the end. */
    public final void startProgress(Integer step) {
        if (step != null) {
            lastProgress = step * segmentLength;
            drawnProgress = lastProgress;
        }
        stopProgress();
        float max = segmentCount * segmentLength;
        if (lastProgress >= max) {
            // A skip past the last segment ends the run as the last tick does: the bar is drawn
            // full, finishListener is told, and a later start begins again from the first segment.
            invalidate();
            lastProgress = 0f;
            currentSegment = -1;
            if (finishListener != null) {
                finishListener.onFinished();
            }
            return;
        }
        timer = new ProgressTimer(lastProgress, max, (long) ((max - lastProgress) / segmentLength * defaultDuration));
        timer.listener = new BarProgressListener(this, max);
        isRunning = true;
        ProgressTimer ticking = timer;
        ProgressTickTask tick = new ProgressTickTask(ticking);
        // The last tick stops the ticks, so a late main thread still reads progress == max and the story ends.
        ticking.timer.scheduleAtFixedRate(new java.util.TimerTask() {
            @Override
            public void run() {
                tick.run();
                if (ticking.progress >= max) cancel();
            }
        }, 0L, Math.max(1L, (long) ticking.tickInterval));
    }

    public final void start(Integer step) {
        startProgress(step);
    }

    public final void resume(Integer step) {
        startProgress(step);
    }

    public final void resumeProgress() {
        startProgress(null);
    }

    /** Stops the ticks and keeps the progress. */
    public final void pause() {
        stopProgress();
    }

    public final void stopProgress() {
        if (timer != null) {
            timer.listener = null;
            timer.timer.cancel();
            timer = null;
        }
        isRunning = false;
    }

    /** Back to the first segment, stopped. */
    public final void resetProgress() {
        stopProgress();
        lastProgress = 0f;
        drawnProgress = 0f;
        currentSegment = -1;
        invalidate();
    }

    /** Restarts the current segment from its beginning. */
    public final void resetAnimation() {
        stopProgress();
        lastProgress = Math.max(0, currentSegment) * segmentLength;
        drawnProgress = lastProgress;
        invalidate();
    }

    /** Fills the current segment and goes on with the next one. */
    public final void skipCurrentStep() {
        int next = Math.max(0, currentSegment) + 1;
        startProgress(Math.min(next, (int) segmentCount));
    }

    /** The story screens' name for skipCurrentStep (a tap that moves on). */
    public final void moveNext() {
        skipCurrentStep();
    }

    /** The stories screen's name for pause (before a share). */
    public final void reset() {
        pause();
    }

    /** Redraws from the stored progress. */
    public final void updateState() {
        drawnProgress = lastProgress;
        invalidate();
    }

    /** Replaces the step listener (null removes it). */
    public final void setCallback(ProgressStepListener listener) {
        stepListener = listener;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        MultiProgressBarSavedState state = new MultiProgressBarSavedState(super.onSaveInstanceState());
        state.progressSteps = (int) segmentCount;
        state.currentStep = currentSegment;
        state.currentAbsoluteProgress = lastProgress;
        state.isPaused = !isRunning;
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof MultiProgressBarSavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        MultiProgressBarSavedState saved = (MultiProgressBarSavedState) state;
        super.onRestoreInstanceState(saved.getSuperState());
        segmentCount = Math.max(1, saved.progressSteps);
        currentSegment = saved.currentStep;
        lastProgress = saved.currentAbsoluteProgress;
        drawnProgress = lastProgress;
    }

    @Override
    protected void onDetachedFromWindow() {
        stopProgress();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = (int) segmentCount;
        float gap = 4 * getResources().getDisplayMetrics().density;
        float width = (getWidth() - gap * (count - 1)) / count;
        float height = getHeight();
        for (int i = 0; i < count; i++) {
            float left = i * (width + gap);
            canvas.drawRect(left, 0f, left + width, height, backgroundPaint);
            float filled = Math.max(0f, Math.min(1f, (drawnProgress - i * segmentLength) / segmentLength));
            if (filled > 0f) {
                canvas.drawRect(left, 0f, left + width * filled, height, progressPaint);
            }
        }
    }
}
