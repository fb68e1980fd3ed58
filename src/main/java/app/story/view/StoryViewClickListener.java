/*
 * Click handling for several controls on StoryViewPhotoActivity, with kind choosing the action in
 * onClick. The actions cover installing the action handler's listener, skipping to the next story
 * step, a delayed runnable, a network-checked action and pausing playback. Dismissing the popup
 * happens on its own or before a pause. Every handler reads or changes the activity's shared
 * state: binding, galleryList, storyAiDataList, currentIndex, animatorSet and popupWindow. Every
 * binding access is null-guarded, so clicks after the binding is cleared do nothing to the views.
 */
package app.story.view;

import android.animation.AnimatorSet;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import com.airbnb.lottie.LottieAnimationView;
import com.selvenor.model.CommonModel;
import com.selvenor.model.StoryAiModel;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.storylibrary.custom.storyview.MultiProgressBar;
import com.storylibrary.presentation.storyviewphoto.view.StoryViewPhotoActivity;

import app.gallery.task.GalleryUtils;
import app.recycle.bin.ViewActionRunnable2;
import app.ui.holder2.StoryItemBinding;
import kotlin.jvm.internal.Intrinsics;

public final class StoryViewClickListener implements View.OnClickListener {
    /**
     * Picks the handler: 0 to 5 map to specific actions and any other value dismisses the popup.
     */
    public final int kind;
    public final StoryViewPhotoActivity activity;
    public StoryViewClickListener(StoryViewPhotoActivity activity, int kind) {
        this.kind=kind;
        this.activity=activity;
    }


    private static void firstInstance(StoryViewPhotoActivity this$0, View view) {
        this$0.getActionHandler().setListener();
    }

    private static void postDelayedInstance(StoryViewPhotoActivity this$0, View view) {
        // Posts ViewActionRunnable2 mode 7 to the main looper after 100 ms instead of running it
        // during the click.
        new Handler(Looper.getMainLooper()).postDelayed(new ViewActionRunnable2(this$0, 7), 100L);
    }

    private static void fourthInstance(StoryViewPhotoActivity this$0, View view) {
        // StoryActionHandler mode 1 is passed to the network check, which decides whether it runs.
        GalleryUtils.checkNetworkConnection(this$0, new StoryActionHandler(this$0, 1));
    }
    // Pauses the story without touching the popup
    private static void thirdInstance2(StoryViewPhotoActivity this$0, View view) {
        StoryItemBinding storyItemBinding = this$0.binding;
        MultiProgressBar multiProgressBar = storyItemBinding != null ? storyItemBinding.storyProgressBar : null;
        if (multiProgressBar != null) {
            // Clearing isRunning stops the progress bar from advancing. The AnimatorSet is paused
            // rather than cancelled, so it can be resumed later.
            multiProgressBar.isRunning = false;
        }
        AnimatorSet animatorSet = this$0.animatorSet;
        if (animatorSet != null) {
            animatorSet.pause();
        }
        StoryItemBinding storyItemBinding2 = this$0.binding;
        LottieAnimationView lottieAnimationView = storyItemBinding2 != null ? storyItemBinding2.loadingAnimation : null;
        if (lottieAnimationView != null) {
            lottieAnimationView.cancelAnimation();
        }
        // onStoryPaused runs last, after the bar, animator and Lottie animation are stopped.
        this$0.onStoryPaused();
    }
    private static void secondInstance(StoryViewPhotoActivity this$0, View view) {
        MultiProgressBar multiProgressBar;
        MultiProgressBar multiProgressBar2;
        // The runtime type of storyModel decides which list bounds currentIndex. Any other type,
        // including null, makes the click do nothing.
        Object obj = this$0.storyModel;
        if (obj instanceof CommonModel) {
            StoryItemBinding storyItemBinding = this$0.binding;
            View view2 = storyItemBinding != null ? storyItemBinding.hintView : null;
            if (view2 != null) {
                // The hint view is hidden before the index check, so a tap hides it even at the
                // end of the list.
                view2.setVisibility(8);
            }
            if (this$0.currentIndex < this$0.galleryList.size()) {
                // An entry whose file name equals the AD string is an ad page, and a tap on it
                // needs the extra ad-state check.
                if (Intrinsics.areEqual(this$0.galleryList.get(this$0.currentIndex).getFileName(), this$0.getResources().getString(R.string.AD))) {
                    // While a native or banner ad is still in progress, the tap is ignored and the
                    // page is not skipped.
                    if (this$0.galleryList.get(this$0.currentIndex).isNativeAdProceed() || this$0.galleryList.get(this$0.currentIndex).isBannerAdProceed()) {
                        return;
                    }
                    StoryItemBinding storyItemBinding2 = this$0.binding;
                    if (!(storyItemBinding2 == null || (multiProgressBar = storyItemBinding2.storyProgressBar) == null)) {
                        // Skipping the current step and then resetting and restarting the bar
                        // moves playback to the next page with a fresh animation.
                        multiProgressBar.skipCurrentStep();
                    }
                    StoryItemBinding storyItemBinding3 = this$0.binding;
                    if (storyItemBinding3 != null && (multiProgressBar2 = storyItemBinding3.storyProgressBar) != null) {
                        multiProgressBar2.resetAnimation();
                        multiProgressBar2.start(null);
                        return;
                    }
                    return;
                }
                StoryItemBinding storyItemBinding4 = this$0.binding;
                MultiProgressBar multiProgressBar3 = storyItemBinding4 != null ? storyItemBinding4.storyProgressBar : null;
                if (multiProgressBar3 != null) {
                    // A normal gallery page gets the same skip, reset and restart sequence as a
                    // finished ad page.
                    multiProgressBar3.skipCurrentStep();
                }
                StoryItemBinding storyItemBinding5 = this$0.binding;
                if (storyItemBinding5 != null) {
                    MultiProgressBar multiProgressBar4 = storyItemBinding5.storyProgressBar;
                    if (multiProgressBar4 != null) {
                        multiProgressBar4.resetAnimation();
                        multiProgressBar4.start(null);
                        return;
                    }
                    return;
                }
                return;
            }
            return;
        } else if (obj instanceof StoryAiModel) {
            // AI stories use storyAiDataList for the bound. No ad checks apply, so a tap always
            // skips when the index is in range.
            if (this$0.currentIndex < this$0.storyAiDataList.size()) {
                StoryItemBinding storyItemBinding6 = this$0.binding;
                if (storyItemBinding6 != null) {
                    MultiProgressBar multiProgressBar5 = storyItemBinding6.storyProgressBar;
                    if (multiProgressBar5 != null) {
                        multiProgressBar5.skipCurrentStep();
                    }
                }
                StoryItemBinding storyItemBinding7 = this$0.binding;
                if (storyItemBinding7 != null) {
                    MultiProgressBar multiProgressBar6 = storyItemBinding7.storyProgressBar;
                    if (multiProgressBar6 != null) {
                        multiProgressBar6.resetAnimation();
                        multiProgressBar6.start(null);
                        return;
                    }
                    return;
                }
                return;
            }
            return;
        } else {
            return;
        }
    }
    private static void thirdInstance(StoryViewPhotoActivity this$0, View view) {
        PopupWindow popupWindow = this$0.popupWindow;
        if (popupWindow != null) {
            // The popup is dismissed first, then playback is paused exactly as in thirdInstance2.
            popupWindow.dismiss();
        }
        StoryItemBinding storyItemBinding = this$0.binding;
        MultiProgressBar multiProgressBar = storyItemBinding != null ? storyItemBinding.storyProgressBar : null;
        if (multiProgressBar != null) {
            multiProgressBar.isRunning = false;
        }
        AnimatorSet animatorSet = this$0.animatorSet;
        if (animatorSet != null) {
            animatorSet.pause();
        }
        StoryItemBinding storyItemBinding2 = this$0.binding;
        LottieAnimationView lottieAnimationView = storyItemBinding2 != null ? storyItemBinding2.loadingAnimation : null;
        if (lottieAnimationView != null) {
            lottieAnimationView.cancelAnimation();
        }
        this$0.onStoryPaused();
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind){
            case 0:
                firstInstance(this.activity, view );
                break;
            case 1:
                secondInstance(this.activity, view);
                break;
            case 2:
                postDelayedInstance(this.activity, view);
                break;
            case 3:
                thirdInstance2(this.activity, view);
                break;
            case 4:
                fourthInstance(this.activity, view);
                break;
            case 5:
                thirdInstance(this.activity, view);
                break;
            default:
                fifthInstance(this.activity, view);
        }

    }

    private static void fifthInstance(StoryViewPhotoActivity this$0, View view) {
        PopupWindow popupWindow = this$0.popupWindow;
        // Only dismisses the popup. Playback state is left as it is.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
