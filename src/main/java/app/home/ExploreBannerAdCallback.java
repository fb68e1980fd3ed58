/*
 * Handles the result of a banner ad on the current story of an ExploreStoriesActivity, or closes
 * that activity, as a no-argument callback whose branch is fixed by actionId at construction.
 * Every branch reads and writes the activity's stories list, currentIndex, storyBinding and
 * progressAnimator directly. On failure the current story is dropped and the progress bar is
 * resized before moving on. On success the flags are set and a paused progress animation is
 * resumed before advancing.
 */
package app.home;

import android.animation.AnimatorSet;
import android.widget.RelativeLayout;

import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.ExploreStoriesActivity;
import com.storylibrary.custom.storyview.MultiProgressBar;

import java.util.ArrayList;

import app.ads.splash.AdBaseActivity;
import app.binding.CompositeBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.viewstate.ViewState;

public final class ExploreBannerAdCallback extends Lambda implements Function0 {

    // 0: banner ad failed, 1: banner ad loaded, otherwise: leave the screen
    public final int actionId;

    public final ExploreStoriesActivity activity;

    public ExploreBannerAdCallback(ExploreStoriesActivity activity, int actionId) {
        super(0);
        this.actionId = actionId;
        this.activity = activity;
    }

    /**
     * Runs the branch chosen by actionId; invoke delegates here and then returns Unit.
     */
    public final void performAction() {
        switch (actionId) {
            case 0: {
                ArrayList<GalleryModel> arrayList = this.activity.stories;
                ExploreStoriesActivity exploreStoriesActivity = this.activity;
                // currentIndex must point at an existing story, or get throws
                // IndexOutOfBoundsException before any flag changes.
                arrayList.get(exploreStoriesActivity.currentIndex).setBannerAdProceed(false);
                exploreStoriesActivity.stories.get(exploreStoriesActivity.currentIndex).setBannerAdLoaded(false);
                exploreStoriesActivity.stories.get(exploreStoriesActivity.currentIndex).setBannerAdGotFailed(true);
                // The banner container is reached through storyBinding.bottomLeftRadius, a
                // ViewState whose layout is cast to RelativeLayout; a null anywhere on that path
                // just skips hiding it.
                RelativeLayout relativeLayout = null;
                CompositeBinding storyBinding = exploreStoriesActivity.storyBinding;
                if (storyBinding != null) {
                    ViewState viewState = (ViewState) storyBinding.bottomLeftRadius;
                    if (viewState != null) {
                        relativeLayout = (RelativeLayout) viewState.layout;
                    }
                }
                if (relativeLayout != null) {
                    relativeLayout.setVisibility(8);
                }
                ArrayList<GalleryModel> arrayList2 = exploreStoriesActivity.stories;
                // Removing by index shifts later stories down, so currentIndex now refers to the
                // story that followed the failed one. For example, with 5 stories and currentIndex
                // 2, the list shrinks to 4 and index 2 holds the former index 3.
                arrayList2.remove(exploreStoriesActivity.currentIndex);
                CompositeBinding storyBinding3 = exploreStoriesActivity.storyBinding;
                if (storyBinding3 != null) {
                    MultiProgressBar multiProgressBar = (MultiProgressBar) storyBinding3.layoutView;
                    if (multiProgressBar != null) {
                        // Keeps one progress segment per remaining story, so 5 segments become 4
                        // after the removal.
                        multiProgressBar.setProgressStepsCount(exploreStoriesActivity.stories.size());
                    }
                }
                // Runs after the removal and the resize, so both calls see the shortened list.
                exploreStoriesActivity.refreshStory(false);
                exploreStoriesActivity.showNextStory();
                break;
            }
            case 1: {
                ArrayList<GalleryModel> arrayList = this.activity.stories;
                ExploreStoriesActivity exploreStoriesActivity = this.activity;
                arrayList.get(exploreStoriesActivity.currentIndex).setBannerAdProceed(false);
                exploreStoriesActivity.stories.get(exploreStoriesActivity.currentIndex).setBannerAdLoaded(true);
                exploreStoriesActivity.stories.get(exploreStoriesActivity.currentIndex).setBannerAdGotFailed(false);
                AnimatorSet animatorSet = exploreStoriesActivity.progressAnimator;
                // Only a paused animator is resumed; if it is null or still running, the bar is
                // left alone and control goes straight to showNextStory.
                if (animatorSet != null && animatorSet.isPaused()) {
                    CompositeBinding storyBinding = exploreStoriesActivity.storyBinding;
                    if (storyBinding != null) {
                        MultiProgressBar multiProgressBar3 = (MultiProgressBar) storyBinding.layoutView;
                        if (multiProgressBar3 != null) {
                            int i = MultiProgressBar.DEFAULT_STEP;
                            // The bar is resumed and then started with a null argument, and the
                            // activity's own animator is resumed after it.
                            multiProgressBar3.resumeProgress();
                            multiProgressBar3.startProgress(null);
                        }
                    }
                    AnimatorSet animatorSet4 = exploreStoriesActivity.progressAnimator;
                    if (animatorSet4 != null) {
                        animatorSet4.resume();
                    }
                }
                exploreStoriesActivity.showNextStory();
                break;
            }
            default: {
                boolean debug = ExploreStoriesActivity.DEBUG;
                // Any actionId other than 0 or 1 closes the activity through AdBaseActivity's
                // static finishActivity and leaves the story state untouched.
                AdBaseActivity.finishActivity(this.activity);
                break;
            }
        }
    }

    @Override
    public final Object invoke() {
        // Function0 entry point, so the callback can be passed wherever a Kotlin () -> Unit is
        // expected.
        performAction();
        return Unit.INSTANCE;
    }
}
