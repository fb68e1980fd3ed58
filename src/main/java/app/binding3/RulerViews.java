package app.binding3;

import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.lottie.LottieAnimationView;
import com.selvenor.custom.rulerview.RulerView;

import app.binding2.EditorToolbarBinding;

public final class RulerViews {
    @NonNull
    public final AppCompatImageView leftArrow;
    @NonNull
    public final FrameLayout rulerFrame;
    @NonNull
    public final AppCompatImageView closeButton;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final RelativeLayout footerLayout;
    @NonNull
    public final LottieAnimationView loadingAnimation;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final AppCompatImageView rightArrow;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RulerView rulerView;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final EditorToolbarBinding toolbar;
    /** The image area that a save captures (the header layout). */
    @NonNull
    public final RelativeLayout previewLayout;
    /** The inflated root (the colorize screen posts its layout step on it). */
    @NonNull
    public final RelativeLayout rootView;
    /** The ruler under the name the colorize screen reads. */
    @NonNull
    public final RulerView ruler;
    
    /**
     * variant is not stored. Several arguments share a type: backButton,
     * closeButton, leftArrow and rightArrow are AppCompatImageView; headerLayout and footerLayout
     * are RelativeLayout; rulerFrame and contentFrame are FrameLayout. Mixing any of these up
     * compiles and binds the wrong view, so callers must keep this parameter order.
     */
    public RulerViews(@NonNull final RelativeLayout rootView, @NonNull final AppCompatImageView backButton, @NonNull final AppCompatImageView closeButton, @NonNull final RelativeLayout headerLayout, @NonNull final RulerView rulerView, @NonNull final AppCompatTextView titleText, @NonNull final FrameLayout rulerFrame, @NonNull final AppCompatImageView leftArrow, @NonNull final AppCompatImageView rightArrow, @NonNull final RelativeLayout footerLayout, @NonNull final LottieAnimationView loadingAnimation, @NonNull final ProgressBar progressBar, @NonNull final FrameLayout contentFrame, @NonNull final EditorToolbarBinding loadingState, final int variant) {
        this.leftArrow = leftArrow;
        this.rulerFrame = rulerFrame;
        this.closeButton = closeButton;
        this.contentFrame = contentFrame;
        this.footerLayout = footerLayout;
        this.loadingAnimation = loadingAnimation;
        this.headerLayout = headerLayout;
        this.backButton = backButton;
        this.rightArrow = rightArrow;
        this.progressBar = progressBar;
        this.rulerView = rulerView;
        this.titleText = titleText;
        this.toolbar = loadingState;
        this.previewLayout = headerLayout;
        this.ruler = rulerView;
        this.rootView = rootView;
    }
    
}
