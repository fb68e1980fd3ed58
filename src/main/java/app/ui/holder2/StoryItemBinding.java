/*
 * Keeps references to the views of one story page, set once by the constructor and read through
 * public final fields; it adds no behavior beyond storing them.
 */
package app.ui.holder2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.media3.ui.PlayerView;

import com.airbnb.lottie.LottieAnimationView;
import com.storylibrary.custom.storyview.MultiProgressBar;

import app.viewstate.ViewState;

public final class StoryItemBinding {
    public final AppCompatTextView captionText;
    public final AppCompatImageView coverImage;
    public final AppCompatImageView iconImage;
    public final LottieAnimationView loadingAnimation;
    public final RelativeLayout rootView;
    public final AppCompatImageView shareImage;
    public final View shadowView;
    public final MultiProgressBar storyProgressBar;
    /**
     * The third RelativeLayout argument, a different view from rootView.
     */
    public final RelativeLayout storyRootLayout;
    /**
     * storyTouchView takes the tenth argument and shadowView the thirteenth; both are typed View,
     * so swapping them still compiles.
     */
    public final View storyTouchView;
    public final LinearLayout tapLayout;
    public final AppCompatTextView titleText;
    /**
     * Filled from the eleventh argument, which the constructor calls viewStateBinding.
     */
    public final ViewState viewStateLayout;
    public final PlayerView videoPlayer;

    /**
     * From the second argument on, each argument fills one field in order, so coverImage gets the
     * third argument and captionText the fifteenth.
     */
    public StoryItemBinding(RelativeLayout relativeLayout, RelativeLayout relativeLayout2, AppCompatImageView appCompatImageView, LottieAnimationView lottieAnimationView, PlayerView playerView, AppCompatTextView appCompatTextView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, LinearLayout linearLayout, View view, ViewState viewStateBinding, RelativeLayout relativeLayout3, View view2, MultiProgressBar multiProgressBar, AppCompatTextView appCompatTextView2) {
        // the root field holds the second layout argument; the first one is not stored
        this.rootView = relativeLayout2;
        this.coverImage = appCompatImageView;
        this.loadingAnimation = lottieAnimationView;
        this.videoPlayer = playerView;
        this.titleText = appCompatTextView;
        this.iconImage = appCompatImageView2;
        this.shareImage = appCompatImageView3;
        this.tapLayout = linearLayout;
        this.storyTouchView = view;
        this.viewStateLayout = viewStateBinding;
        this.storyRootLayout = relativeLayout3;
        this.shadowView = view2;
        this.storyProgressBar = multiProgressBar;
        this.captionText = appCompatTextView2;
    }
}
