/*
 * Runs one deferred UI step, picked by type, on a target that is cast to the class that step
 * needs; a target of the wrong class throws ClassCastException. Type 1 animates the cleared-junk
 * screen's green view, type 2 launches CleanDoneCoroutine, type 3 runs the circular bar's pending
 * work, and type 6 advances a segmented progress bar. Any other type returns without doing
 * anything.
 */
package app.recycle.bin;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.systemcleaner.removeJunk.view.activity.JunkClearedActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.systemcleaner.removeJunk.view.activity.RemoveJunkActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.systemcleaner.utils.CircularProgressBar;
import com.storylibrary.custom.storyview.MultiProgressBar;

import app.animation.AnimationUpdateListener;
import app.gallery.task.GalleryUtils;
import app.junk.ui.CleanDoneCoroutine;
import app.progress.FinishListener;
import app.progress.ProgressStepListener;
import app.progress.ProgressTimer;
import app.storyview.BarProgressListener;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Runs one of several deferred UI actions on its target; the type selects the action.
 */
public final class ViewActionRunnable implements Runnable {
    public final Object target;
    /**
     * Selects the action. Values 1 to 3 (the junk screens) and 6 (the story progress bar) have their own cases here; the
     * others wait in pending/ as ViewActionRunnable2.
     */
    public final int type;

    public ViewActionRunnable(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.type;
        // Set when this tick has already written the drawn and last progress at a segment boundary
        // or at the end.
        boolean z = false;
        View view = null;
        Object obj = this.target;
        switch (i) {
            case 1:
                JunkClearedActivity junkClearedActivity = (JunkClearedActivity) obj;
                // Animates from the view's current height down to the shrunk_green_view_height
                // dimension; the listener applies each value.
                ValueAnimator ofInt = ValueAnimator.ofInt(junkClearedActivity.getBinding().getGreenView().getHeight(), junkClearedActivity.getResources().getDimensionPixelSize(R.dimen.shrunk_green_view_height));
                ofInt.addUpdateListener(new AnimationUpdateListener(junkClearedActivity, 10));
                // 800 ms with ease-in and ease-out.
                ofInt.setDuration(800L);
                ofInt.setInterpolator(new AccelerateDecelerateInterpolator());
                ofInt.start();
                return;
            case 2:
                RemoveJunkActivity removeJunkActivity = (RemoveJunkActivity) obj;
                // Launched in GalleryUtils.mediaScope with the default start mode, so it is
                // scheduled rather than run inline.
                BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CleanDoneCoroutine(removeJunkActivity, null));
                return;
            case 3:
                CircularProgressBar.runPending((CircularProgressBar) obj);
                return;
            case 6:
                // Moves the story progress bar forward and reports segment changes and the end.
                ProgressTimer progressTimer = (ProgressTimer) obj;
                BarProgressListener barProgressListener = progressTimer.listener;
                if (barProgressListener != null) {
                    float f = progressTimer.progress;
                    MultiProgressBar multiProgressBar = (MultiProgressBar) barProgressListener.bar;
                    // Stays running until progress exactly equals the maximum; this is a float
                    // equality test.
                    multiProgressBar.isRunning = f != barProgressListener.maxProgress;
                    float f3 = multiProgressBar.segmentLength;
                    // Truncation picks the segment; with segmentLength 100, progress 250 gives
                    // segment 2.
                    int i9 = (int) (f / f3);
                    // Example: currentSegment 1 and progress 250 move to segment 2, set
                    // lastProgress and drawnProgress to 200 and call onStep(2).
                    if (i9 != multiProgressBar.currentSegment && f != barProgressListener.maxProgress) {
                        multiProgressBar.currentSegment = i9;
                        float f4 = i9 * f3;
                        multiProgressBar.lastProgress = f4;
                        multiProgressBar.drawnProgress = f4;
                        ProgressStepListener progressStepListener = multiProgressBar.stepListener;
                        if (progressStepListener != null) {
                            progressStepListener.onStep(i9);
                        }
                        z = true;
                    } else if (f == barProgressListener.maxProgress) {
                        multiProgressBar.lastProgress = barProgressListener.maxProgress;
                        multiProgressBar.drawnProgress = barProgressListener.maxProgress;
                        FinishListener finishListener = multiProgressBar.finishListener;
                        if (finishListener != null) {
                            finishListener.onFinished();
                        }
                        z = true;
                    }
                    // Resetting to -1 makes the first tick of the next run, in segment 0, count as
                    // a segment change.
                    if (f == barProgressListener.maxProgress) {
                        multiProgressBar.lastProgress = 0.0f;
                        multiProgressBar.currentSegment = -1;
                    } else {
                        if (!z) {
                            float f5 = multiProgressBar.segmentCount;
                            float f6 = multiProgressBar.segmentLength;
                            float f7 = f5 * f6;
                            // Within a segment, drawnProgress follows progress but is capped at
                            // segmentCount times segmentLength; with 3 segments of 100, progress
                            // 320 draws as 300.
                            multiProgressBar.drawnProgress = f > f7 ? f7 : f;
                        }
                        // Redraws only on ticks that did not finish; the final tick resets state
                        // without invalidating.
                        multiProgressBar.invalidate();
                        if (!z) {
                            // On a segment change, lastProgress keeps the boundary value, for
                            // example 200, instead of the raw progress.
                            multiProgressBar.lastProgress = f;
                        }
                    }
                    return;
                }
                return;
            default:
                // Kinds 4, 5, 7 to 17 and the session default wait in pending/ as ViewActionRunnable2.
                return;
        }
    }
}
