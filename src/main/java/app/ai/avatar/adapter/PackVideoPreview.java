package app.ai.avatar.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A video pack row's preview (the pack branch of the merged app.ai.editor.AiImageCallback, kind 2):
 * run while the adapter's activity is alive, it plays the preview URL muted and looping in the
 * row's PlayerView, with short buffers (500/1500 ms to start, 3000-8000 ms kept), and swaps the
 * thumbnail for the player once it is ready.
 */
public final class PackVideoPreview extends Lambda implements Function1 {
    public final PlayerView playerView;
    public final AvatarPackAdapter adapter;
    public final AppCompatImageView thumbnail;
    public final String url;

    public PackVideoPreview(PlayerView playerView, AvatarPackAdapter adapter, AppCompatImageView thumbnail, String url) {
        super(1);
        this.playerView = playerView;
        this.adapter = adapter;
        this.thumbnail = thumbnail;
        this.url = url;
    }

    @Override
    public final Object invoke(Object activity) {
        DefaultLoadControl loadControl = new DefaultLoadControl.Builder().setBufferDurationsMs(3000, 8000, 500, 1500).build();
        final ExoPlayer player = new ExoPlayer.Builder(this.playerView.getContext()).setLoadControl(loadControl).build();
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                if (playbackState == Player.STATE_READY) {
                    thumbnail.setVisibility(View.GONE);
                    playerView.setVisibility(View.VISIBLE);
                    player.setPlayWhenReady(true);
                }
            }
        });
        player.setRepeatMode(Player.REPEAT_MODE_ONE);
        player.setMediaItem(MediaItem.fromUri(this.url == null ? "" : this.url));
        player.prepare();
        player.setVolume(0.0f);
        this.playerView.setPlayer(player);
        return Unit.INSTANCE;
    }
}
