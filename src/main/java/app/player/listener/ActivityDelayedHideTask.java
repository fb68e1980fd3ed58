/*
 * A delayed task for VideoPlayerActivity that either hides one overlay view or starts playback,
 * depending on the mode given at construction. Modes 0 to 5 each hide fixed views reached through
 * the activity's binding, and any other mode calls playVideo. The activity's binding, isLocked,
 * exoPlayer and fromSource are read when run executes, not when the task is built, so the latest
 * state decides the outcome.
 */
package app.player.listener;

import android.view.View;

import com.zenlavex.presentation.videoplayer.view.activity.VideoPlayerActivity;

import app.player.layout.PlayerLayoutBinding;
import androidx.media3.common.Player;

public final class ActivityDelayedHideTask implements Runnable {
    /**
     * Chooses the branch in run: 0 forward layout, 1 backward layout, 2 subscribe toast, 3
     * double-tap pause view, 4 controls or unlock button, 5 volume and brightness panels, anything
     * else playback.
     */
    public final int mode;
    public final VideoPlayerActivity activity;
    public ActivityDelayedHideTask(VideoPlayerActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
    @Override
    public void run() {
        // Starts true and is cleared only in the default branch, when fromSource is anything other
        // than 1.
        boolean z = true;
        switch (this.mode) {
            case 0: {
                int initialIndex = VideoPlayerActivity.initialIndex;
                PlayerLayoutBinding binding = this.activity.binding;
                View foreWardPlayLayout = binding.getForeWardPlayLayout();
                foreWardPlayLayout.setVisibility(View.GONE);
                return;
            }
            case 1: {
                int initialIndex = VideoPlayerActivity.initialIndex;
                PlayerLayoutBinding binding = this.activity.binding;
                View backWardPlayLayout = binding.getBackWardPlayLayout();
                backWardPlayLayout.setVisibility(View.GONE);
                return;
            }
            case 2: {
                int initialIndex = VideoPlayerActivity.initialIndex;
                PlayerLayoutBinding binding = this.activity.binding;
                View toastSubscribeLayout = binding.getToastSubscribeLayout();
                toastSubscribeLayout.setVisibility(View.GONE);
                return;
            }
            case 3: {
                int initialIndex = VideoPlayerActivity.initialIndex;
                PlayerLayoutBinding binding = this.activity.binding;
                View doubleTapPauseView = binding.getDoubleTapPauseView();
                doubleTapPauseView.setVisibility(View.GONE);
                return;
            }
            case 4: {
                int initialIndex = VideoPlayerActivity.initialIndex;
                // When isLocked is false, controls are toggled only if the player exists and
                // is playing. When it is true, the unlock button is hidden instead.
                if (!this.activity.isLocked) {
                    Player exoPlayer = this.activity.exoPlayer;
                    // A null or paused player leaves the controls on screen, so a paused video
                    // keeps its controls visible.
                    if (exoPlayer != null && exoPlayer.isPlaying()) {
                        this.activity.hideControls();
                    }
                } else {
                    PlayerLayoutBinding binding = this.activity.binding;
                    View videoUnLockBtn = binding.getVideoUnLockBtn();
                    videoUnLockBtn.setVisibility(View.GONE);
                }
                return;
            }
            case 5: {
                int initialIndex = VideoPlayerActivity.initialIndex;
                PlayerLayoutBinding binding = this.activity.binding;
                // Both panels are hidden in one pass, whichever of them was showing.
                View volumeLay = binding.getVolumeLay();
                volumeLay.setVisibility(View.GONE);
                PlayerLayoutBinding binding2 = this.activity.binding;
                View brightnessLay = binding2.getBrightnessLay();
                brightnessLay.setVisibility(View.GONE);
                return;
            }
            default:
                VideoPlayerActivity videoPlayerActivity = this.activity;
                // For example, fromSource 1 gives playVideo(true), while 0 or 2 gives
                // playVideo(false).
                if (this.activity.fromSource != 1) {
                    z = false;
                }
                videoPlayerActivity.playVideo(z);
        }
    }
}
