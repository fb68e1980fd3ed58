/*
 * Single click listener shared by several story-screen controls, with actionId choosing the
 * behavior in a switch. Every branch works on the same activity fields: the progress holder's
 * MultiProgressBar, the animator, the popup window and the media list with its current index.
 * Action 0 moves to the next story. Action 1 restarts the current progress segment. Action 2 posts
 * a delayed task. Actions 3 and 4 pause playback and hide the controls, and action 4 also closes
 * the popup. Any other value only dismisses the popup.
 */
package app.home;

import android.animation.AnimatorSet;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import app.binding.CompositeBinding;
import kotlin.jvm.internal.Intrinsics;
import app.ads.splash.TaskRunnable;

import com.selvenor.model.ExploreStories;
import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.ExploreStoriesActivity;
import com.storylibrary.custom.storyview.MultiProgressBar;

public final class ExploreStoriesClickListener implements View.OnClickListener {
    /**
     * Chosen at construction and fixed afterwards; 0 to 4 pick a specific action and any other
     * value falls to the default branch.
     */
    public final int actionId;
    public final ExploreStoriesActivity activity;

    public ExploreStoriesClickListener(ExploreStoriesActivity exploreStoriesActivity, int i) {
        this.actionId = i;
        this.activity = exploreStoriesActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.actionId;
        ExploreStoriesActivity exploreStoriesActivity = this.activity;
        switch (i) {
            case 0:
                boolean z = ExploreStoriesActivity.debugFlag;
                Intrinsics.checkNotNullParameter(exploreStoriesActivity, "this$0");
                // Advancing is delegated entirely to the story view.
                exploreStoriesActivity.getStoryView().moveNext();
                return;
            case 1:
                boolean z2 = ExploreStoriesActivity.debugFlag;
                Intrinsics.checkNotNullParameter(exploreStoriesActivity, "this$0");
                // Runs only when the current item is an ExploreStories and the index is in range:
                // with 3 media entries, index 2 proceeds and index 3 does nothing.
                if ((exploreStoriesActivity.storyItem instanceof ExploreStories) && exploreStoriesActivity.currentIndex < exploreStoriesActivity.mediaList.size()) {
                    // An entry counts as an ad slot when its file name equals the AD string
                    // resource.
                    if (Intrinsics.areEqual(((GalleryModel) exploreStoriesActivity.mediaList.get(exploreStoriesActivity.currentIndex)).getFileName(), exploreStoriesActivity.getResources().getString(R.string.AD))) {
                        // An ad slot is restarted only if neither its native nor its banner ad has
                        // been processed yet; if either flag is true, the tap does nothing.
                        if (!((GalleryModel) exploreStoriesActivity.mediaList.get(exploreStoriesActivity.currentIndex)).isNativeAdProceed() && !((GalleryModel) exploreStoriesActivity.mediaList.get(exploreStoriesActivity.currentIndex)).isBannerAdProceed()) {
                            // Both the holder and its MultiProgressBar may be null, and each step
                            // is skipped when they are.
                            CompositeBinding storyHolder = exploreStoriesActivity.progressHolder;
                            if (storyHolder != null) {
                                MultiProgressBar storyProgressBar = (MultiProgressBar) storyHolder.layoutView;
                                if (storyProgressBar != null) {
                                    storyProgressBar.stopProgress();
                                }
                            }
                            CompositeBinding storyHolder2 = exploreStoriesActivity.progressHolder;
                            if (storyHolder2 != null) {
                                MultiProgressBar storyProgressBar2 = (MultiProgressBar) storyHolder2.layoutView;
                                if (storyProgressBar2 != null) {
                                    int duration = MultiProgressBar.defaultDuration;
                                    // Stop, reset and then start (with a null argument) replays
                                    // the current segment from the beginning rather than resuming
                                    // it.
                                    storyProgressBar2.resetProgress();
                                    storyProgressBar2.startProgress(null);
                                }
                            }
                        }
                    } else {
                        // Non-ad entries are always restarted the same way, with no ad-state
                        // check.
                        CompositeBinding storyHolder3 = exploreStoriesActivity.progressHolder;
                        if (storyHolder3 != null) {
                            MultiProgressBar storyProgressBar3 = (MultiProgressBar) storyHolder3.layoutView;
                            if (storyProgressBar3 != null) {
                                storyProgressBar3.stopProgress();
                            }
                        }
                        CompositeBinding storyHolder4 = exploreStoriesActivity.progressHolder;
                        if (storyHolder4 != null) {
                            MultiProgressBar storyProgressBar4 = (MultiProgressBar) storyHolder4.layoutView;
                            if (storyProgressBar4 != null) {
                                int duration = MultiProgressBar.defaultDuration;
                                storyProgressBar4.resetProgress();
                                storyProgressBar4.startProgress(null);
                            }
                        }
                    }
                }
                return;
            case 2:
                boolean z3 = ExploreStoriesActivity.debugFlag;
                Intrinsics.checkNotNullParameter(exploreStoriesActivity, "this$0");
                // Runs a TaskRunnable built with the activity and code 24 on the main thread after
                // 100 ms, rather than during this click.
                new Handler(Looper.getMainLooper()).postDelayed(new TaskRunnable(exploreStoriesActivity, 24), 100L);
                return;
            case 3:
                boolean z4 = ExploreStoriesActivity.debugFlag;
                Intrinsics.checkNotNullParameter(exploreStoriesActivity, "this$0");
                CompositeBinding progressHolder = exploreStoriesActivity.progressHolder;
                if (progressHolder != null) {
                    MultiProgressBar multiProgressBar = (MultiProgressBar) progressHolder.layoutView;
                    if (multiProgressBar != null) {
                        // Playback is paused by clearing the bar's running flag directly, not by
                        // stopProgress, and the segment is not reset.
                        multiProgressBar.isRunning = false;
                    }
                }
                AnimatorSet animatorSet = exploreStoriesActivity.animator;
                if (animatorSet != null) {
                    // AnimatorSet.pause keeps the current animation position so it can be resumed
                    // later instead of starting over.
                    animatorSet.pause();
                }
                exploreStoriesActivity.hideStoryControls();
                return;
            case 4:
                boolean z5 = ExploreStoriesActivity.debugFlag;
                Intrinsics.checkNotNullParameter(exploreStoriesActivity, "this$0");
                PopupWindow popupWindow = exploreStoriesActivity.popupWindow;
                if (popupWindow != null) {
                    // Closes the popup first, then pauses playback exactly as action 3 does.
                    popupWindow.dismiss();
                }
                CompositeBinding progressHolder2 = exploreStoriesActivity.progressHolder;
                if (progressHolder2 != null) {
                    MultiProgressBar multiProgressBar2 = (MultiProgressBar) progressHolder2.layoutView;
                    if (multiProgressBar2 != null) {
                        multiProgressBar2.isRunning = false;
                    }
                }
                AnimatorSet animatorSet2 = exploreStoriesActivity.animator;
                if (animatorSet2 != null) {
                    animatorSet2.pause();
                }
                exploreStoriesActivity.hideStoryControls();
                return;
            // Reached for any actionId outside 0 to 4; it only closes an open popup and leaves
            // playback running.
            default:
                boolean z6 = ExploreStoriesActivity.debugFlag;
                Intrinsics.checkNotNullParameter(exploreStoriesActivity, "this$0");
                PopupWindow popupWindow2 = exploreStoriesActivity.popupWindow;
                if (popupWindow2 != null) {
                    popupWindow2.dismiss();
                    return;
                }
                return;
        }
    }
}
