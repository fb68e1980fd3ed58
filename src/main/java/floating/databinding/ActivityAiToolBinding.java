package floating.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.media3.ui.PlayerView;

/**
 * View binding of floating_view_layout, the floating video player's window. The service builds it
 * from its lookups (kind 17). Its helpers read the controls panel as {@code root} or
 * {@code controlsLayout}, the spinner as {@code progressBar} and the play button as
 * {@code playButton}, {@code playPauseIcon} or {@code playPauseButton}; these name the same views.
 */
public final class ActivityAiToolBinding {
    @NonNull
    private final RelativeLayout rootView;
    public final int kind;
    public final AppCompatImageView closeBtn;
    public final RelativeLayout controllerView;
    public final RelativeLayout root;
    public final RelativeLayout controlsLayout;
    public final PlayerView playerView;
    public final ProgressBar progress;
    public final ProgressBar progressBar;
    public final AppCompatImageView resizeBtn;
    public final AppCompatImageView videoNextBtn;
    public final AppCompatImageView videoPlayBtn;
    public final AppCompatImageView playButton;
    public final AppCompatImageView playPauseIcon;
    public final AppCompatImageView playPauseButton;
    public final AppCompatImageView videoPreviousBtn;

    public ActivityAiToolBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView closeBtn,
                                 @NonNull RelativeLayout controllerView, @NonNull PlayerView playerView,
                                 @NonNull ProgressBar progress, @NonNull AppCompatImageView resizeBtn,
                                 @NonNull AppCompatImageView videoNextBtn, @NonNull AppCompatImageView videoPlayBtn,
                                 @NonNull AppCompatImageView videoPreviousBtn, int kind) {
        this.rootView = rootView;
        this.kind = kind;
        this.closeBtn = closeBtn;
        this.controllerView = controllerView;
        this.root = controllerView;
        this.controlsLayout = controllerView;
        this.playerView = playerView;
        this.progress = progress;
        this.progressBar = progress;
        this.resizeBtn = resizeBtn;
        this.videoNextBtn = videoNextBtn;
        this.videoPlayBtn = videoPlayBtn;
        this.playButton = videoPlayBtn;
        this.playPauseIcon = videoPlayBtn;
        this.playPauseButton = videoPlayBtn;
        this.videoPreviousBtn = videoPreviousBtn;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
