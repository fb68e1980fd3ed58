/*
 * Holds a panel's views, several of them under two or three names, because the constructor stores
 * the same argument in more than one final field. For example, confirmButton, saveImage and
 * saveButton always refer to the same view. The extra names are the ones the colour-splash and
 * blur background screens use. Changing which argument feeds a field therefore changes every name
 * tied to that argument.
 */
package app.crop.binding;

import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.lottie.LottieAnimationView;
import com.selvenor.custom.rulerview.RulerView;

import app.binding2.EditorToolbarBinding;
import app.viewstate.ViewState;

public final class CropPanelHolder {
    public final ViewState aspectHelper;
    public final AppCompatImageView closeButton;
    public final RelativeLayout bottomBar;
    public final AppCompatImageView confirmButton;
    public final AppCompatImageView flipButton;
    public final FrameLayout overlay;
    public final ProgressBar progressBar;
    public final AppCompatImageView rotateButton;
    public final RulerView ruler;
    public final RelativeLayout topBar;
    public final AppCompatTextView titleText;
    public final AppCompatTextView valueText;
    public final LottieAnimationView loadingAnimation;
    public final EditorToolbarBinding touchListener;
    /** The colour-splash screen's names for the loading animation, the progress bar and its subject layer (the save tap). */
    public final LottieAnimationView lottieProgress;
    public final ProgressBar pbGrayScaleBg;
    public final AppCompatImageView saveImage;
    /** The blur background screen's names: the picture's layout, the photo, the toolbar, the guide text, the subject layer and the banner. */
    public final RelativeLayout imageLayout;
    public final AppCompatImageView imageView;
    public final EditorToolbarBinding toolbar;
    public final AppCompatTextView guideText;
    public final AppCompatImageView saveButton;
    public final ViewState bannerAd;

    /**
     * ruler, titleText, closeButton, flipButton and topBar have one name each. Every other stored
     * argument goes into two or three fields, so a null argument leaves all of its names null.
     */
    public CropPanelHolder(RelativeLayout rootLayout, AppCompatImageView appCompatImageView, RelativeLayout relativeLayout, RulerView rulerView, AppCompatTextView appCompatTextView, AppCompatImageView appCompatImageView2, AppCompatTextView appCompatTextView2, AppCompatImageView appCompatImageView3, AppCompatImageView appCompatImageView4, RelativeLayout relativeLayout2, LottieAnimationView lottieAnimationView, ProgressBar progressBar, FrameLayout frameLayout, ViewState viewState, EditorToolbarBinding editorToolbarBinding, int i) {
        this.closeButton = appCompatImageView;
        this.bottomBar = relativeLayout;
        this.ruler = rulerView;
        this.titleText = appCompatTextView;
        this.confirmButton = appCompatImageView2;
        this.valueText = appCompatTextView2;
        this.flipButton = appCompatImageView3;
        this.rotateButton = appCompatImageView4;
        this.topBar = relativeLayout2;
        this.loadingAnimation = lottieAnimationView;
        this.progressBar = progressBar;
        this.overlay = frameLayout;
        this.aspectHelper = viewState;
        this.touchListener = editorToolbarBinding;
        // loadingAnimation and lottieProgress share the Lottie view, and progressBar and
        // pbGrayScaleBg share the progress bar.
        this.lottieProgress = lottieAnimationView;
        this.pbGrayScaleBg = progressBar;
        // confirmButton, saveImage and saveButton are one image view, so a click listener set
        // through one name applies to the others.
        this.saveImage = appCompatImageView2;
        // bottomBar doubles as imageLayout, and rotateButton as imageView.
        this.imageLayout = relativeLayout;
        this.imageView = appCompatImageView4;
        // touchListener and toolbar share the toolbar binding, valueText and guideText the second
        // text view, and aspectHelper and bannerAd the ViewState.
        this.toolbar = editorToolbarBinding;
        this.guideText = appCompatTextView2;
        this.saveButton = appCompatImageView2;
        this.bannerAd = viewState;
    }
}
