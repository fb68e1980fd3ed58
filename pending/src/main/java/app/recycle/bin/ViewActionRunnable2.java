package app.recycle.bin;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.recycle.view.activity.RecycleActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.systemcleaner.removeJunk.view.activity.JunkClearedActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.systemcleaner.removeJunk.view.activity.RemoveJunkActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.systemcleaner.utils.CircularProgressBar;
import com.caldebex.presentation.externalselectmedia.view.ExternalSelectMediaActivity;
import com.caldebex.presentation.internalselectmedia.view.activity.InternalSelectMediaActivity;
import com.storylibrary.custom.storyview.MultiProgressBar;
import com.storylibrary.presentation.storyviewphoto.view.StoryViewPhotoActivity;
import com.zenlavex.service.FloatingViewService;

import app.animation.AnimationUpdateListener;
import app.binding.CompositeBinding;
import app.floating.FloatingViewBinding;
import app.gallery.GalleryBinding;
import app.gallery.task.GalleryUtils;
import app.gesture.GestureHandler;
import app.junk.ui.RemoveJunkTask;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.media.MediaExecutor;
import app.media.MediaTask;
import app.media.PlayerSession;
import app.media.SessionAction;
import app.media.SessionCallbackWrapper;
import app.media.TaskExecutor;
import app.mediaload.InternalMediaLoader;
import app.overlay.OverlayController;
import app.playback.PlaybackController;
import app.player.gesture.PlayerGestureListener;
import app.popup.PopupController;
import app.progress.FinishListener;
import app.progress.ProgressStepListener;
import app.progress.ProgressTimer;
import app.seekbar.SeekController;
import app.selection.SelectTypeLoader;
import app.storyview.BarProgressListener;
import app.timer.TaskTimer;
import app.toolbar.ToolbarBinding;
import app.video.VideoControls;
import app.video.VideoOverlay;

/**
 * Runs one of several deferred UI actions on its target; the type selects the action.
 */
public final class ViewActionRunnable2 implements Runnable {
    /**
     * Object the action runs on. Its class must match the one the chosen case casts to, or run()
     * throws ClassCastException.
     */
    public final Object target;
    /**
     * Selects the action. Values 0 to 17 have their own cases; any other value takes the default
     * branch, which expects a SessionCallbackWrapper.
     */
    public final int type;

    public ViewActionRunnable2(Object obj, int i) {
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
            case 0:
                RecycleActivity recycleActivity = (RecycleActivity) obj;
                CompositeBinding recycleBinding = recycleActivity.binding;
                ToolbarBinding toolbarBinding;
                // A null binding or toolbar skips the change without error. The action view is
                // made clickable again only if it exists.
                if (recycleBinding != null && (toolbarBinding = (ToolbarBinding) recycleBinding.contentView) != null) {
                    view = toolbarBinding.actionView;
                }
                if (view != null) {
                    view.setClickable(true);
                    return;
                }
                return;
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
                BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RemoveJunkTask(removeJunkActivity, null));
                return;
            case 3:
                CircularProgressBar.runPending((CircularProgressBar) obj);
                return;
            case 4:
                new app.selection.SelectLoadTask((ExternalSelectMediaActivity) obj).run();
                return;
            case 5:
                new app.task.DelayedTask((InternalSelectMediaActivity) obj, 5).run();
                return;
            case 7:
                StoryViewPhotoActivity storyViewPhotoActivity = (StoryViewPhotoActivity) obj;
                storyViewPhotoActivity.updatePlayState(true);
                return;
            case 8:
                PlayerGestureListener playerGestureListener = (PlayerGestureListener) obj;
                playerGestureListener.callback.invoke();
                return;
            case 9:
                FloatingViewService floatingViewService = (FloatingViewService) obj;
                FloatingViewBinding floatingViewBinding = floatingViewService.binding;
                if (floatingViewBinding != null) {
                    view = (RelativeLayout) floatingViewBinding.controlsLayout;
                }
                if (view != null) {
                    // 8 is View.GONE. A null binding leaves the controls unchanged.
                    view.setVisibility(8);
                    return;
                }
                return;
            case 10:
                VideoControls.runPending((PlaybackController) obj);
                return;
            case 11:
                VideoOverlay.runPending((VideoOverlay) obj);
                return;
            case 12:
                GestureHandler.runPending((GestureHandler) obj);
                return;
            case 13:
                OverlayController.runPending((OverlayController) obj);
                return;
            case 14:
                SeekController.runPending((SeekController) obj);
                return;
            case 15:
                PopupController.runPending((PopupController) obj);
                return;
            case 16:
                MediaExecutor mediaExecutor = (MediaExecutor) obj;
                TaskTimer taskTimer = mediaExecutor.timer;
                // The timer is stopped only if it exists and is running. The pending task is
                // cleared in every case.
                if (taskTimer != null && taskTimer.isRunning()) {
                    mediaExecutor.timer.stop();
                }
                mediaExecutor.pendingTask = null;
                return;
            case 17:
                ((MediaTask) obj).execute();
                return;
            default:
                // The session action is posted to the session's executor instead of running here.
                // That executor must be a MediaExecutor, or the cast throws.
                PlayerSession playerSession = ((SessionCallbackWrapper) obj).session;
                TaskExecutor taskExecutor = playerSession.executor;
                SessionAction sessionAction = new SessionAction(playerSession, 14);
                ((MediaExecutor) taskExecutor).post(sessionAction);
                return;
        }
    }
}
