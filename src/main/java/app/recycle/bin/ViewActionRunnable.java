package app.recycle.bin;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.systemcleaner.removeJunk.view.activity.JunkClearedActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.systemcleaner.removeJunk.view.activity.RemoveJunkActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.systemcleaner.utils.CircularProgressBar;

import app.animation.AnimationUpdateListener;
import app.gallery.task.GalleryUtils;
import app.junk.ui.CleanDoneCoroutine;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Runs one of several deferred UI actions on its target; the type selects the action.
 */
public final class ViewActionRunnable implements Runnable {
    /**
     * Object the action runs on. Its class must match the one the chosen case casts to, or run()
     * throws ClassCastException.
     */
    public final Object target;
    /**
     * Selects the action. Values 1 to 3 have their own cases here (the junk screens); the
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
        boolean z = false;
        View view = null;
        Object obj = this.target;
        // Each case handles only one target class and returns right away; no case falls through
        // into the next.
        switch (i) {
            case 1:
                JunkClearedActivity junkClearedActivity = (JunkClearedActivity) obj;
                // The animation starts from the green view's current height. Before layout that
                // height is 0, so the view would grow from 0 to the shrunk size.
                ValueAnimator ofInt = ValueAnimator.ofInt(junkClearedActivity.getBinding().getGreenView().getHeight(), junkClearedActivity.getResources().getDimensionPixelSize(R.dimen.shrunk_green_view_height));
                ofInt.addUpdateListener(new AnimationUpdateListener(junkClearedActivity, 10));
                ofInt.setDuration(800L);
                ofInt.setInterpolator(new AccelerateDecelerateInterpolator());
                ofInt.start();
                return;
            case 2:
                RemoveJunkActivity removeJunkActivity = (RemoveJunkActivity) obj;
                BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CleanDoneCoroutine(removeJunkActivity, null));
                return;
            case 3:
                CircularProgressBar.runPending((CircularProgressBar) obj);
                return;
            default:
                // Kinds 4 to 17 and the session default wait in pending/ as ViewActionRunnable2.
                return;
        }
    }
}
