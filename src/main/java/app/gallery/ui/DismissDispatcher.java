/*
 * Reacts to a speed popup closing, with one class serving two screens according to the kind chosen
 * at construction. The target must match the kind: a FullMediaAdapter for 0 and a
 * VideoPlayerActivity otherwise, or the cast throws. The adapter path only resumes playback. The
 * activity path resets the speed button, re-arms the delayed hiding of controls, and restarts
 * playback when its paused flag is set and the player is not already playing.
 */
package app.gallery.ui;

import android.os.Handler;
import android.widget.PopupWindow;

import androidx.media3.common.Player;
import app.player.layout.PlayerLayoutBinding;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.zenlavex.presentation.videoplayer.view.activity.VideoPlayerActivity;
import kotlin.jvm.internal.Intrinsics;

public final class DismissDispatcher implements PopupWindow.OnDismissListener {
    public final int kind;
    public final Object target;

    public DismissDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        int i = this.kind;
        Object obj = this.target;
        // Kind 0 is the viewer's short-video speed popup; every other kind here is the video
        // player's speed popup (3); the stories' (1, 2) are DismissDispatcher2's (pending/).
        switch (i) {
            case 0:
                FullMediaAdapter adapter = (FullMediaAdapter) obj;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                adapter.resumePlayback();
                return;
            default:
                VideoPlayerActivity videoPlayerActivity = (VideoPlayerActivity) obj;
                int startIndex = VideoPlayerActivity.initialIndex;
                Intrinsics.checkNotNullParameter(videoPlayerActivity, "this$0");
                PlayerLayoutBinding playerLayoutBinding = videoPlayerActivity.binding;
                // binding is set late; reading it before the activity has built its layout throws
                // UninitializedPropertyAccessException.
                if (playerLayoutBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                playerLayoutBinding.getVideoSpeedBtn().setTag(Boolean.FALSE);
                Handler handler = videoPlayerActivity.hideControlsHandler;
                if (handler != null) {
                    // Hides the controls 3000 ms after the popup closes; with no handler the
                    // controls stay up.
                    handler.postDelayed(videoPlayerActivity.hideControlsTask, 3000L);
                }
                if (videoPlayerActivity.pausedInBackground) {
                    Player playbackController = videoPlayerActivity.exoPlayer;
                    boolean playing = false;
                    // A null player counts as not playing, so the branch below still runs: play is
                    // skipped, but the flag, progress updates, icon and isPlaying are all set.
                    if (playbackController != null && playbackController.isPlaying()) {
                        playing = true;
                    }
                    if (!playing) {
                        Player playbackController2 = videoPlayerActivity.exoPlayer;
                        if (playbackController2 != null) {
                            playbackController2.play();
                        }
                        videoPlayerActivity.pausedInBackground = false;
                        Handler handler2 = videoPlayerActivity.progressHandler;
                        if (handler2 != null) {
                            handler2.post(videoPlayerActivity.progressUpdater);
                        }
                        PlayerLayoutBinding playerLayoutBinding2 = videoPlayerActivity.binding;
                        if (playerLayoutBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Shows the pause drawable on this button because playback is now running.
                        playerLayoutBinding2.shareButton.setImageResource(R.drawable.ic_video_pause);
                        videoPlayerActivity.isPlaying = true;
                        return;
                    }
                }
                // Reached when the flag was clear or the player was already playing; in every path
                // the flag ends false.
                videoPlayerActivity.pausedInBackground = false;
                return;
        }
    }
}
