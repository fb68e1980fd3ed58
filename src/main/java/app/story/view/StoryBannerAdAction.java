/*
 * Zero-argument callbacks tied to a story item's banner ad, where actionType picks what happens in
 * the StoryViewPhotoActivity. Type 0 marks the current item's ad as failed, hides the ad view,
 * drops the item from mediaList and refreshes the story; type 1 marks it loaded and resumes
 * playback if it was paused; any other type closes the activity.
 */
package app.story.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.widget.RelativeLayout;

import app.viewstate.ViewState;
import app.ads.splash.AdBaseActivity;
import app.ui.holder2.StoryItemBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.selvenor.model.GalleryModel;
import com.storylibrary.custom.storyview.MultiProgressBar;
import com.storylibrary.presentation.storyviewphoto.view.StoryViewPhotoActivity;

public final class StoryBannerAdAction extends Lambda implements Function0 {
    public final int actionType;
    public final StoryViewPhotoActivity activity;

    public StoryBannerAdAction(StoryViewPhotoActivity storyViewPhotoActivity, int i) {
        super(0);
        this.actionType = i;
        this.activity = storyViewPhotoActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.actionType;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                perform();
                return unit;
            case 1:
                perform();
                return unit;
            default:
                perform();
                return unit;
        }
    }

    public final void perform() {
        RelativeLayout relativeLayout = null;
        StoryViewPhotoActivity storyActivity = this.activity;
        switch (this.actionType) {
            // currentIndex must be a valid index of mediaList and the item a GalleryModel, or the
            // get and remove calls throw; the flags are written to the item before it is removed.
            case 0:
                ((GalleryModel) storyActivity.mediaList.get(storyActivity.currentIndex)).setBannerAdProceed(false);
                ((GalleryModel) storyActivity.mediaList.get(storyActivity.currentIndex)).setBannerAdLoaded(false);
                ((GalleryModel) storyActivity.mediaList.get(storyActivity.currentIndex)).setBannerAdGotFailed(true);
                StoryItemBinding storyItemBinding2 = storyActivity.binding;
                if (storyItemBinding2 != null) {
                    ViewState viewState = storyItemBinding2.viewStateLayout;
                    if (viewState != null) {
                        relativeLayout = (RelativeLayout) viewState.root;
                    }
                }
                if (relativeLayout != null) {
                    relativeLayout.setVisibility(8);
                }
                // After removal the item that followed moves into currentIndex, and the progress
                // bar's step count tracks the new size, for example five items become four steps,
                // before refreshStory(false) and continueStory run.
                storyActivity.mediaList.remove(storyActivity.currentIndex);
                StoryItemBinding storyItemBinding3 = storyActivity.binding;
                if (storyItemBinding3 != null) {
                    MultiProgressBar multiProgressBar2 = storyItemBinding3.storyProgressBar;
                    if (multiProgressBar2 != null) {
                        multiProgressBar2.setProgressStepsCount(storyActivity.mediaList.size());
                    }
                }
                storyActivity.refreshStory(false);
                storyActivity.continueStory();
                return;
            case 1:
                ((GalleryModel) storyActivity.mediaList.get(storyActivity.currentIndex)).setBannerAdProceed(false);
                ((GalleryModel) storyActivity.mediaList.get(storyActivity.currentIndex)).setBannerAdLoaded(true);
                ((GalleryModel) storyActivity.mediaList.get(storyActivity.currentIndex)).setBannerAdGotFailed(false);
                Animator animator = storyActivity.animatorSet;
                // Playback resumes only when an animator exists and is paused; the progress bar is
                // paused, then resumed with null, and the animator set resumes after it.
                if (animator != null && animator.isPaused()) {
                    StoryItemBinding storyItemBinding = storyActivity.binding;
                    if (storyItemBinding != null) {
                        MultiProgressBar multiProgressBar = storyItemBinding.storyProgressBar;
                        if (multiProgressBar != null) {
                            int defaultStep = MultiProgressBar.DEFAULT_STEP;
                            multiProgressBar.pause();
                            multiProgressBar.resume(null);
                        }
                    }
                    AnimatorSet animatorSet = storyActivity.animatorSet;
                    if (animatorSet != null) {
                        animatorSet.resume();
                    }
                }
                // continueStory runs whether or not anything was resumed above.
                storyActivity.continueStory();
                return;
            default:
                boolean z = StoryViewPhotoActivity.isActive;
                // Other types close the screen through AdBaseActivity.closeActivity without
                // touching mediaList.
                AdBaseActivity.closeActivity(storyActivity);
                return;
        }
    }
}
