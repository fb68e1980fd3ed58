/*
 * Drives the timed advance of a story screen whose galleryList mixes photos with in-list ad slots,
 * working directly on fields of the activity it was given. activityKind picks one of two story
 * screens, and both branches of each method follow the same steps on that screen's binding,
 * progress bar, animator set and the galleryList item at currentIndex. Each tick checks the
 * current item's ad flags: a ready native ad, or a loaded banner not yet proceeded, ends the wait
 * early by calling onFinish, while a failed native ad triggers a single banner load. onFinish
 * cancels the timer the activity stores, then shows the ready ad and advances, shows or drops a
 * banner item, or finishes the activity once currentIndex is past the list end.
 */
package app.home;

import android.animation.AnimatorSet;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.selvenor.model.AdInListDataModel;
import com.selvenor.model.GalleryModel;
import com.selrabex.common.utilities.ads.AdModuleController;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.ExploreStoriesActivity;
import com.storylibrary.custom.storyview.MultiProgressBar;
import com.storylibrary.presentation.storyviewphoto.view.StoryViewPhotoActivity;
import app.ads.splash.AdBaseActivity;
import ad.display.AdDisplayHelper;
import app.binding.CompositeBinding;
import app.viewstate.ViewState;
import app.ui.holder2.StoryItemBinding;
import app.story.view.AdInListNoOpFunction;
import app.story.view.NoArgUnitFunction;
import app.story.StoryAdListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * Story countdown that handles in-list ads before moving on.
 * activityKind 0 drives an ExploreStoriesActivity, any other value a StoryViewPhotoActivity.
 */
public final class StoryAdvanceTimer extends CountDownTimer {

    /**
     * Selects the branch in both callbacks. 0 casts the activity to ExploreStoriesActivity, and
     * any other value casts it to StoryViewPhotoActivity. The value must match the activity's real
     * class, or the cast throws ClassCastException on the first tick.
     */
    public final int activityKind;
    /**
     * Every read and write in this class goes through this reference: the gallery list, the
     * current index, the bindings, the animator set and the activity's stored timer. No state is
     * kept on the timer itself beyond the kind.
     */
    public final AdBaseActivity activity;

    /**
     * j is the total countdown in milliseconds and i becomes activityKind. For example, j = 5000
     * gives onTick calls roughly once a second, starting right after start(), then onFinish about
     * five seconds later unless a tick calls onFinish earlier.
     */
    public StoryAdvanceTimer(AdBaseActivity activity, long j, int i) {
        // The tick interval is fixed at 1000 ms, so ad readiness is polled at most once a second.
        // onFinish can therefore run up to about a second after an ad becomes ready.
        super(j, 1000L);
        this.activityKind = i;
        this.activity = activity;
    }


    /**
     * onFinish runs both when the countdown ends and whenever onTick calls it directly. Each
     * branch must therefore cope with being entered while the countdown is still running.
     */
    @Override
    public final void onFinish() {
        // The kind is copied once so both switch arms read the same value for this call.
        final int activityKind = this.activityKind;
        View view = null;
        AdBaseActivity baseActivity = activity;
        switch (activityKind) {
            case 0:

                // The Explore screen keeps its views in contentBinding. The ad slot is the
                // ViewState held in bottomLeftRadius, and the progress bar is in layoutView.
                ExploreStoriesActivity activity = (ExploreStoriesActivity) baseActivity;
                // Cancelling the timer the activity stores and then clearing the field means the
                // activity no longer holds a running countdown once the story moves on. The null
                // check covers the case where it was already cleared.
                CountDownTimer CaptureSessionEntry = activity.CaptureSessionEntry;
                if (CaptureSessionEntry != null) {
                    CaptureSessionEntry.cancel();
                }
                activity.CaptureSessionEntry = null;
                // Guards every galleryList.get below. When currentIndex has reached or passed the
                // list size, no item is read, and the else branch closes the screen instead.
                if (activity.currentIndex < activity.galleryList.size()) {
                    // The three branches are chosen by ad state. A native ad loaded and not failed
                    // is shown. Otherwise a banner loaded and not failed is handled. Anything else
                    // falls to the last branch, which clears the slot and asks for native display
                    // with the other display constant.
                    if (activity.galleryList.get(activity.currentIndex).isNativeAdLoaded() && !activity.galleryList.get(activity.currentIndex).isNativeAdGotFailed()) {
                        if (activity.contentBinding != null) {
                            // Each ad display call below passes this same screen event string.
                            String string = activity.getResources().getString(R.string.STORY_SCREEN_ACT_EVENT);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            AdInListDataModel adInListDataModel = activity.galleryList.get(activity.currentIndex).getAdInListDataModel();
                            CompositeBinding binding = activity.contentBinding;
                            Intrinsics.checkNotNull(binding);
                            // checkNotNullExpressionValue throws NullPointerException naming flAd
                            // if the frame is missing, rather than passing null into the ad
                            // helper.
                            FrameLayout layout = (FrameLayout) ((ViewState) binding.bottomLeftRadius).frameLayout;
                            Intrinsics.checkNotNullExpressionValue(layout, "flAd");
                            AdDisplayHelper.showNativeAdInList(activity, string, adInListDataModel, false, 2, layout, AdDisplayConstants.DISPLAY_0, 24);
                        }
                        // Progress is reset and restarted only after the ad has been handed to its
                        // frame, so the new step's timing starts from the ad display. The read of
                        // DEFAULT_STEP inside has no effect on the calls.
                        CompositeBinding binding = activity.contentBinding;
                        if (binding != null) {
                            MultiProgressBar progressBar = (MultiProgressBar) binding.layoutView;
                            if (progressBar != null) {
                                int binding2 = MultiProgressBar.DEFAULT_STEP;
                                progressBar.resetProgress();
                                progressBar.startProgress(null);
                            }
                        }
                        // The animator set is resumed only if the activity has one. It is resumed
                        // before advanceStory so animation is running when the next item takes
                        // over.
                        AnimatorSet animatorSet = activity.animatorSet;
                        if (animatorSet != null) {
                            animatorSet.resume();
                        }
                        activity.advanceStory();
                    } else if (activity.galleryList.get(activity.currentIndex).isBannerAdLoaded() && !activity.galleryList.get(activity.currentIndex).isBannerAdGotFailed()) {
                        CompositeBinding binding = activity.contentBinding;
                        if (binding != null) {
                            MultiProgressBar progressBar = (MultiProgressBar) binding.layoutView;
                            if (progressBar != null) {
                                int binding2 = MultiProgressBar.DEFAULT_STEP;
                                progressBar.resetProgress();
                                progressBar.startProgress(null);
                            }
                        }
                        AnimatorSet animatorSet = activity.animatorSet;
                        if (animatorSet != null) {
                            animatorSet.resume();
                        }
                        AdInListDataModel adInListDataModel = activity.galleryList.get(activity.currentIndex).getAdInListDataModel();
                        // bannerAvailable receives the item's ad data model, or null when the item
                        // has no AdInListDataModel. The result chooses between showing the banner
                        // and removing the item.
                        if (AdModuleController.Companion.with().bannerAvailable(activity, adInListDataModel != null ? adInListDataModel.getAdDataModel() : null)) {
                            CompositeBinding adBinding = activity.contentBinding;
                            if (adBinding != null) {
                                ViewState viewState = (ViewState) adBinding.bottomLeftRadius;
                                if (viewState != null) {
                                    // The frame is emptied before showBannerAd so the banner does
                                    // not stack on top of views left from an earlier ad.
                                    ViewGroup group = (FrameLayout) viewState.frameLayout;
                                    if (group != null) {
                                        group.removeAllViews();
                                    }
                                }
                            }
                            if (activity.contentBinding != null) {
                                String string = activity.getResources().getString(R.string.STORY_SCREEN_ACT_EVENT);
                                CompositeBinding progressBinding = activity.contentBinding;
                                Intrinsics.checkNotNull(progressBinding);
                                FrameLayout layout = (FrameLayout) ((ViewState) progressBinding.bottomLeftRadius).frameLayout;
                                AdInListDataModel adInListDataModel1 = activity.galleryList.get(activity.currentIndex).getAdInListDataModel();
                                // These checks throw NullPointerException if the string or frame
                                // is null, before showBannerAd is reached.
                                Intrinsics.checkNotNull(string);
                                Intrinsics.checkNotNull(layout);
                                AdDisplayHelper.showBannerAd(activity, string, adInListDataModel1, layout);
                            }
                        } else {
                            // When no banner is available, the ad's RelativeLayout is looked up so
                            // it can be hidden. view stays null if the binding or the ViewState is
                            // missing.
                            CompositeBinding adBinding = activity.contentBinding;
                            if (adBinding != null) {
                                ViewState viewState = (ViewState) adBinding.bottomLeftRadius;
                                if (viewState != null) {
                                    view = (RelativeLayout) viewState.relativeLayout;
                                }
                            }
                            if (view != null) {
                                // 8 is View.GONE, so the hidden ad container takes up no layout
                                // space.
                                view.setVisibility(8);
                            }
                            // Removing by index shifts the later items down one place. With 4
                            // items and currentIndex 2, the item formerly at 3 now sits at 2, and
                            // currentIndex points to it without being changed.
                            activity.galleryList.remove(activity.currentIndex);
                            CompositeBinding progressBinding = activity.contentBinding;
                            if (progressBinding != null) {
                                MultiProgressBar progressBar = (MultiProgressBar) progressBinding.layoutView;
                                if (progressBar != null) {
                                    // The step count is set to the new list size, so the bar's
                                    // segments match the items that remain. In the example above,
                                    // 3 steps are left.
                                    progressBar.setProgressStepsCount(activity.galleryList.size());
                                }
                            }
                            // Passing false to refreshAdapter rebuilds the display from the
                            // shortened list. This comes after the list and progress bar are
                            // updated, so both agree with it.
                            activity.refreshAdapter(false);
                        }
                    } else {
                        // This branch is reached when neither a native nor a banner ad is loaded
                        // without failure. The slot is still emptied and a native display is
                        // requested, this time with DISPLAY_1.
                        CompositeBinding binding = activity.contentBinding;
                        if (binding != null) {
                            ViewState viewState = (ViewState) binding.bottomLeftRadius;
                            if (viewState != null) {
                                ViewGroup group = (FrameLayout) viewState.frameLayout;
                                if (group != null) {
                                    group.removeAllViews();
                                }
                            }
                        }
                        if (activity.contentBinding != null) {
                            String string = activity.getResources().getString(R.string.STORY_SCREEN_ACT_EVENT);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            AdInListDataModel adInListDataModel = activity.galleryList.get(activity.currentIndex).getAdInListDataModel();
                            CompositeBinding adBinding = activity.contentBinding;
                            Intrinsics.checkNotNull(adBinding);
                            FrameLayout layout = (FrameLayout) ((ViewState) adBinding.bottomLeftRadius).frameLayout;
                            Intrinsics.checkNotNullExpressionValue(layout, "flAd");
                            AdDisplayHelper.showNativeAdInList(activity, string, adInListDataModel, false, 2, layout, AdDisplayConstants.DISPLAY_1, 24);
                        }
                        CompositeBinding adBinding = activity.contentBinding;
                        if (adBinding != null) {
                            MultiProgressBar progressBar = (MultiProgressBar) adBinding.layoutView;
                            if (progressBar != null) {
                                int binding2 = MultiProgressBar.DEFAULT_STEP;
                                progressBar.resetProgress();
                                progressBar.startProgress(null);
                            }
                        }
                        AnimatorSet animatorSet = activity.animatorSet;
                        if (animatorSet != null) {
                            animatorSet.resume();
                        }
                        // The story advances here just as it does in the loaded-native branch.
                        activity.advanceStory();
                    }
                } else {
                    // With currentIndex at or past the list size there is no item left to show, so
                    // the screen is closed through the base activity's helper.
                    AdBaseActivity.finishActivity(activity);
                }

                return;
            default:

                // The photo story screen keeps the ad slot in itemBinding.viewStateLayout and the
                // progress bar in itemBinding.storyProgressBar. The steps mirror the Explore
                // branch.
                StoryViewPhotoActivity activity2 = (StoryViewPhotoActivity) baseActivity;
                // Cancelling and clearing countDownTimer mirrors what the Explore branch does with
                // its timer field.
                CountDownTimer countDownTimer = activity2.countDownTimer;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                activity2.countDownTimer = null;

                // The same bounds guard applies: past the list end the screen is finished rather
                // than indexed.
                if (activity2.currentIndex < activity2.galleryList.size()) {
                    if (activity2.galleryList.get(activity2.currentIndex).isNativeAdLoaded() && !activity2.galleryList.get(activity2.currentIndex).isNativeAdGotFailed()) {
                        if (activity2.itemBinding != null) {
                            String string = activity2.getResources().getString(R.string.STORY_SCREEN_ACT_EVENT);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            AdInListDataModel adInListDataModel = activity2.galleryList.get(activity2.currentIndex).getAdInListDataModel();
                            StoryItemBinding itemBinding = activity2.itemBinding;
                            Intrinsics.checkNotNull(itemBinding);
                            FrameLayout layout = (FrameLayout) itemBinding.viewStateLayout.frameLayout;
                            Intrinsics.checkNotNullExpressionValue(layout, "flAd");
                            // NoArgUnitFunction.firstInstance fills the slot that takes DISPLAY_0
                            // in the Explore branch, and secondInstance fills the DISPLAY_1 slot.
                            AdDisplayHelper.showNativeAdInList(activity2, string, adInListDataModel, false, 2, layout, NoArgUnitFunction.firstInstance, 24);
                        }
                        StoryItemBinding itemBinding = activity2.itemBinding;
                        if (itemBinding != null) {
                            MultiProgressBar progressBar = itemBinding.storyProgressBar;
                            if (progressBar != null) {
                                int binding2 = MultiProgressBar.DEFAULT_STEP;
                                progressBar.resetProgress();
                                progressBar.startProgress(null);
                            }
                        }
                        AnimatorSet animatorSet = activity2.animatorSet;
                        if (animatorSet != null) {
                            animatorSet.resume();
                        }
                        activity2.advanceStory();
                    } else if (activity2.galleryList.get(activity2.currentIndex).isBannerAdLoaded() && !activity2.galleryList.get(activity2.currentIndex).isBannerAdGotFailed()) {
                        StoryItemBinding itemBinding = activity2.itemBinding;
                        if (itemBinding != null) {
                            MultiProgressBar progressBar = itemBinding.storyProgressBar;
                            if (progressBar != null) {
                                int binding2 = MultiProgressBar.DEFAULT_STEP;
                                progressBar.resetProgress();
                                progressBar.startProgress(null);
                            }
                        }
                        AnimatorSet animatorSet = activity2.animatorSet;
                        if (animatorSet != null) {
                            animatorSet.resume();
                        }
                        AdInListDataModel adInListDataModel = activity2.galleryList.get(activity2.currentIndex).getAdInListDataModel();
                        // A null ad data model is passed as null to bannerAvailable, and that
                        // result decides between showing and removing the item.
                        if (AdModuleController.Companion.with().bannerAvailable(activity2, adInListDataModel != null ? adInListDataModel.getAdDataModel() : null)) {
                            StoryItemBinding adItemBinding = activity2.itemBinding;
                            if (adItemBinding != null) {
                                ViewState viewState = adItemBinding.viewStateLayout;
                                if (viewState != null) {
                                    ViewGroup group = (FrameLayout) viewState.frameLayout;
                                    if (group != null) {
                                        group.removeAllViews();
                                    }
                                }
                            }
                            if (activity2.itemBinding != null) {
                                String string = activity2.getResources().getString(R.string.STORY_SCREEN_ACT_EVENT);
                                StoryItemBinding progressItemBinding = activity2.itemBinding;
                                Intrinsics.checkNotNull(progressItemBinding);
                                FrameLayout layout = (FrameLayout) progressItemBinding.viewStateLayout.frameLayout;
                                AdInListDataModel adInListDataModel1 = activity2.galleryList.get(activity2.currentIndex).getAdInListDataModel();
                                Intrinsics.checkNotNull(string);
                                Intrinsics.checkNotNull(layout);
                                AdDisplayHelper.showBannerAd(activity2, string, adInListDataModel1, layout);
                            }
                        } else {
                            StoryItemBinding adItemBinding = activity2.itemBinding;
                            if (adItemBinding != null) {
                                ViewState viewState = adItemBinding.viewStateLayout;
                                if (viewState != null) {
                                    // view is still null from the start of onFinish, so visibility
                                    // is set only when the layout was actually found.
                                    view = (RelativeLayout) viewState.relativeLayout;
                                }
                            }
                            if (view != null) {
                                view.setVisibility(8);
                            }
                            // The item is removed at currentIndex, and then the step count and
                            // adapter are brought in line with the shorter list.
                            activity2.galleryList.remove(activity2.currentIndex);
                            StoryItemBinding progressItemBinding = activity2.itemBinding;
                            if (progressItemBinding != null) {
                                MultiProgressBar progressBar = progressItemBinding.storyProgressBar;
                                if (progressBar != null) {
                                    progressBar.setProgressStepsCount(activity2.galleryList.size());
                                }
                            }
                            activity2.refreshAdapter(false);
                        }
                    } else {
                        // This is the fallback when no usable ad is loaded: the frame is cleared,
                        // native display is requested with secondInstance, and the story advances.
                        StoryItemBinding itemBinding = activity2.itemBinding;
                        if (itemBinding != null) {
                            ViewState viewState = itemBinding.viewStateLayout;
                            if (viewState != null) {
                                ViewGroup group = (FrameLayout) viewState.frameLayout;
                                if (group != null) {
                                    group.removeAllViews();
                                }
                            }
                        }
                        if (activity2.itemBinding != null) {
                            String string = activity2.getResources().getString(R.string.STORY_SCREEN_ACT_EVENT);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            AdInListDataModel adInListDataModel = activity2.galleryList.get(activity2.currentIndex).getAdInListDataModel();
                            StoryItemBinding adItemBinding = activity2.itemBinding;
                            Intrinsics.checkNotNull(adItemBinding);
                            FrameLayout layout = (FrameLayout) adItemBinding.viewStateLayout.frameLayout;
                            Intrinsics.checkNotNullExpressionValue(layout, "flAd");
                            AdDisplayHelper.showNativeAdInList(activity2, string, adInListDataModel, false, 2, layout, NoArgUnitFunction.secondInstance, 24);
                        }
                        StoryItemBinding adItemBinding = activity2.itemBinding;
                        if (adItemBinding != null) {
                            MultiProgressBar progressBar = adItemBinding.storyProgressBar;
                            if (progressBar != null) {
                                int binding2 = MultiProgressBar.DEFAULT_STEP;
                                progressBar.resetProgress();
                                progressBar.startProgress(null);
                            }
                        }
                        AnimatorSet animatorSet = activity2.animatorSet;
                        if (animatorSet != null) {
                            animatorSet.resume();
                        }
                        activity2.advanceStory();
                    }
                } else {
                    // When no items remain at currentIndex, the photo story screen closes the same
                    // way the Explore screen does.
                    AdBaseActivity.finishActivity(activity2);
                }

                return;
        }
    }


    /**
     * onTick never advances the story itself. It either calls onFinish early or starts a banner
     * load, and leaves the screen untouched while an ad is still pending.
     */
    @Override
    public final void onTick(long j) {
        final int activityKind = this.activityKind;
        AdBaseActivity baseActivity = activity;
        switch (activityKind) {
            case 0:

                ExploreStoriesActivity activity = (ExploreStoriesActivity) baseActivity;
                // An out-of-range index also goes to onFinish, which then finishes the activity,
                // so ticks after the last item close the screen without waiting for the countdown
                // to end.
                if (activity.currentIndex < activity.galleryList.size()) {
                    // A loaded native ad whose proceed flag is still false ends the wait at once.
                    // onTick only reads this flag and does not set it.
                    if (activity.galleryList.get(activity.currentIndex).isNativeAdLoaded() && !activity.galleryList.get(activity.currentIndex).isNativeAdProceed()) {
                        onFinish();
                    } else if (activity.galleryList.get(activity.currentIndex).isNativeAdGotFailed() && !activity.galleryList.get(activity.currentIndex).isNativeAdProceed()) {
                        // A banner request starts only when the banner is not loaded, not
                        // proceeded and not failed. This stops a request from being sent again on
                        // later ticks.
                        if (!activity.galleryList.get(activity.currentIndex).isBannerAdLoaded() && !activity.galleryList.get(activity.currentIndex).isBannerAdProceed() && !activity.galleryList.get(activity.currentIndex).isBannerAdGotFailed()) {
                            CompositeBinding binding = activity.contentBinding;
                            if (binding != null) {
                                ViewState viewState = (ViewState) binding.bottomLeftRadius;
                                if (viewState != null) {
                                    ViewGroup group = (FrameLayout) viewState.frameLayout;
                                    if (group != null) {
                                        group.removeAllViews();
                                    }
                                }
                            }
                            // The proceed flag is set before the load call. Later ticks then fail
                            // the check above and do not start a second request while this one is
                            // in flight.
                            activity.galleryList.get(activity.currentIndex).setBannerAdProceed(true);
                            if (activity.contentBinding != null) {
                                String string = activity.getResources().getString(R.string.STORY_SCREEN_ACT_EVENT);
                                // The load passes a second resource string alongside the event
                                // string. Two AdClickListener instances, built with 0 and 1, go to
                                // the helper along with the two state constants.
                                String string1 = activity.getResources().getString(R.string.ADS_CON_SQUARE_BANNER);
                                CompositeBinding adBinding = activity.contentBinding;
                                Intrinsics.checkNotNull(adBinding);
                                FrameLayout layout = (FrameLayout) ((ViewState) adBinding.bottomLeftRadius).frameLayout;
                                AdInListDataModel adInListDataModel = activity.galleryList.get(activity.currentIndex).getAdInListDataModel();
                                Intrinsics.checkNotNull(string);
                                Intrinsics.checkNotNull(string1);
                                Intrinsics.checkNotNull(layout);
                                AdDisplayHelper.loadBannerAdWithObject(activity, string, string1, layout, new AdClickListener(activity, 0), new AdClickListener(activity, 1), adInListDataModel, AdStateConstants.STATE_0, AdStateConstants.STATE_1);
                            }
                        } else if (activity.galleryList.get(activity.currentIndex).isBannerAdLoaded() && !activity.galleryList.get(activity.currentIndex).isBannerAdProceed()) {
                            onFinish();
                        }
                    }
                } else {
                    // Past the list end the tick hands over to onFinish, which finishes the
                    // activity.
                    onFinish();
                }

                return;
            default:

                // The photo story screen's tick logic mirrors the Explore branch, using
                // itemBinding.viewStateLayout for the ad frame.
                StoryViewPhotoActivity activity2 = (StoryViewPhotoActivity) baseActivity;
                if (activity2.currentIndex < activity2.galleryList.size()) {
                    if (activity2.galleryList.get(activity2.currentIndex).isNativeAdLoaded() && !activity2.galleryList.get(activity2.currentIndex).isNativeAdProceed()) {
                        onFinish();
                    } else if (activity2.galleryList.get(activity2.currentIndex).isNativeAdGotFailed() && !activity2.galleryList.get(activity2.currentIndex).isNativeAdProceed()) {
                        if (!activity2.galleryList.get(activity2.currentIndex).isBannerAdLoaded() && !activity2.galleryList.get(activity2.currentIndex).isBannerAdProceed() && !activity2.galleryList.get(activity2.currentIndex).isBannerAdGotFailed()) {
                            StoryItemBinding itemBinding = activity2.itemBinding;
                            if (itemBinding != null) {
                                ViewState viewState = itemBinding.viewStateLayout;
                                if (viewState != null) {
                                    ViewGroup group = (FrameLayout) viewState.frameLayout;
                                    if (group != null) {
                                        group.removeAllViews();
                                    }
                                }
                            }
                            // Marking the banner proceeded before loading keeps the next
                            // once-a-second tick from requesting it again.
                            activity2.galleryList.get(activity2.currentIndex).setBannerAdProceed(true);
                            if (activity2.itemBinding != null) {
                                String string = activity2.getResources().getString(R.string.STORY_SCREEN_ACT_EVENT);
                                String string1 = activity2.getResources().getString(R.string.ADS_CON_SQUARE_BANNER);
                                StoryItemBinding adItemBinding = activity2.itemBinding;
                                Intrinsics.checkNotNull(adItemBinding);
                                FrameLayout layout = (FrameLayout) adItemBinding.viewStateLayout.frameLayout;
                                AdInListDataModel adInListDataModel = activity2.galleryList.get(activity2.currentIndex).getAdInListDataModel();
                                Intrinsics.checkNotNull(string);
                                Intrinsics.checkNotNull(string1);
                                Intrinsics.checkNotNull(layout);
                                // This branch passes StoryAdListener instances built with 0 and 1,
                                // plus the two AdInListNoOpFunction instances, where the Explore
                                // branch uses AdClickListener and AdStateConstants.
                                AdDisplayHelper.loadBannerAdWithObject(activity2, string, string1, layout, new StoryAdListener(activity2, 0), new StoryAdListener(activity2, 1), adInListDataModel, AdInListNoOpFunction.firstInstance, AdInListNoOpFunction.secondInstance);
                            }
                        } else if (activity2.galleryList.get(activity2.currentIndex).isBannerAdLoaded() && !activity2.galleryList.get(activity2.currentIndex).isBannerAdProceed()) {
                            onFinish();
                        }
                    }
                } else {
                    // With no item at currentIndex, onFinish is called at once and closes the
                    // photo story screen.
                    onFinish();
                }

                return;
        }
    }
}
