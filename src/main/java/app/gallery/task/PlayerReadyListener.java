/*
 * Player listener that, when playback reaches the ready state, hides a placeholder image, shows
 * the player view and starts playback.
 */
package app.gallery.task;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import app.callbacks4.ExoPlayerImpl;
import app.player.PlaybackController;
import app.player.PlayerListener;

public final class PlayerReadyListener implements PlayerListener {
    public final PlayerView playerView;

    public final AppCompatImageView placeholder;

    public final ExoPlayer player;

    public PlayerReadyListener(AppCompatImageView imageview, PlayerView playerView, ExoPlayerImpl exoPlayerImpl) {
        this.placeholder = imageview;
        this.playerView      = playerView;
        this.player          = exoPlayerImpl;
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        // 3 is Player.STATE_READY in Media3. Other states leave both views unchanged, and each new
        // ready event repeats these steps.
        if (playbackState == 3) {
            this.placeholder.setVisibility(View.GONE);
            this.playerView.setVisibility(View.VISIBLE);
            // The same object is cast to ExoPlayerImpl for Oooo0o(true) and to PlaybackController
            // for start(). A player that lacks either type throws ClassCastException.
            ExoPlayer localPlayer = this.player;
            ((ExoPlayerImpl) localPlayer).Oooo0o(true);
            ((PlaybackController) localPlayer).start();
        }
    }
}
