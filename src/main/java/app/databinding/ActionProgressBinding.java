package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of activity_wallpaper: the image being placed, the scroll and zoom toggles with their
 * hint, the apply button and the progress shown while the wallpaper is set. fullImageView is the
 * gesture image view; callers cast it.
 */
public final class ActionProgressBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView applyButton;
    @NonNull
    public final View fullImageView;
    @NonNull
    public final AppCompatImageView scrollImage;
    @NonNull
    public final AppCompatTextView zoomHint;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final AppCompatImageView zoomImage;

    /** The wallpaper helpers' names for the same views: the progress bar, the image, the scroll
     *  and zoom toggles and the zoom hint. */
    public final View languageViewModel;
    public final View sizes;
    public final View resolution;
    public final View frameRateRange;
    public final View videoProfile;

    /** variant tells the layouts that share this binding shape apart; it is not kept. */
    public ActionProgressBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView applyButton,
            @NonNull View fullImageView, @NonNull AppCompatImageView scrollImage, @NonNull AppCompatTextView zoomHint,
            @NonNull ProgressBar progressBar, @NonNull AppCompatImageView zoomImage, int variant) {
        this.rootView = rootView;
        this.applyButton = applyButton;
        this.fullImageView = fullImageView;
        this.scrollImage = scrollImage;
        this.zoomHint = zoomHint;
        this.progressBar = progressBar;
        this.zoomImage = zoomImage;
        this.languageViewModel = progressBar;
        this.sizes = fullImageView;
        this.resolution = scrollImage;
        this.frameRateRange = zoomImage;
        this.videoProfile = zoomHint;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
