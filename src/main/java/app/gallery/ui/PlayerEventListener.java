/*
 * Turns one page's player events into updates of that page's views and of the owning
 * FullMediaAdapter. Buffering cancels a pending resumeRunnable, and ready hides the thumbnail and
 * posts it again. Ended releases the shared player and returns the page to its thumbnail, while
 * idle does nothing. onRotateClick receives true on ready and false on end. Track changes report
 * duration and position through onLongPress, so the player must still be set on the adapter when
 * they arrive.
 */
package app.gallery.ui;

import android.os.Handler;
import android.view.WindowManager;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.common.Tracks;
import androidx.media3.common.Player;
import app.reminder.PermissionDialogBinding;
import com.zenranix.custom.gestures.views.GestureImageView;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerEventListener implements Player.Listener {
    public final PermissionDialogBinding binding;
    public final FullMediaAdapter owner;

    public PlayerEventListener(FullMediaAdapter fullMediaAdapter, PermissionDialogBinding binding) {
        this.owner = fullMediaAdapter;
        this.binding = binding;
    }

    /** The listener of a page's player, as the adapter hands it to the page's gesture controller. */
    public PlayerEventListener(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, FullMediaAdapter fullMediaAdapter) {
        // Only OverlayClearTask and ThumbnailHolder are handled; any other holder type throws
        // ClassCastException here.
        this(fullMediaAdapter, holder instanceof OverlayClearTask ? ((OverlayClearTask) holder).binding : ((ThumbnailHolder) holder).binding);
    }

    public PlayerEventListener(FullMediaAdapter fullMediaAdapter, ThumbnailHolder holder) {
        this(fullMediaAdapter, holder.binding);
    }

    @Override // app.player.core.PlayerListener
    public final void onPlaybackStateChanged(int i) {
        FullMediaAdapter fullMediaAdapter = this.owner;
        // Player states are 2 buffering, 3 ready and 4 ended; 1, idle, matches no branch and
        // changes nothing.
        if (i != 2) {
            PermissionDialogBinding permissionDialogBinding = this.binding;
            if (i != 3) {
                if (i == 4) {
                    ExoPlayer exoPlayer = fullMediaAdapter.player;
                    if (exoPlayer != null) {
                        exoPlayer.release();
                        // Clearing the field and the view's player after release keeps later calls
                        // from reaching a released player.
                        fullMediaAdapter.player = null;
                        ((PlayerView) permissionDialogBinding.playerView).setPlayer(null);
                    }
                    // Lets the screen turn off again once playback has ended.
                    fullMediaAdapter.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    fullMediaAdapter.currentBinding = null;
                    GestureImageView thumbnail = (GestureImageView) permissionDialogBinding.thumbnail;
                    Intrinsics.checkNotNullExpressionValue(thumbnail, "thumbnail");
                    // Visibility 0 is VISIBLE and 8 is GONE, so the still image replaces the video
                    // surface.
                    thumbnail.setVisibility(0);
                    PlayerView playerView = (PlayerView) permissionDialogBinding.playerView;
                    Intrinsics.checkNotNullExpressionValue(playerView, "playerView");
                    playerView.setVisibility(8);
                    fullMediaAdapter.onRotateClick.invoke(Boolean.FALSE);
                }
            } else {
                fullMediaAdapter.onRotateClick.invoke(Boolean.TRUE);
                GestureImageView thumbnail2 = (GestureImageView) permissionDialogBinding.thumbnail;
                Intrinsics.checkNotNullExpressionValue(thumbnail2, "thumbnail");
                thumbnail2.setVisibility(8);
                Handler handler = fullMediaAdapter.mainHandler;
                if (handler != null) {
                    // The runnable runs later on the main handler; if buffering starts before it
                    // does, the branch below removes it.
                    handler.post(fullMediaAdapter.resumeRunnable);
                }
            }
        } else {
            Handler handler2 = fullMediaAdapter.mainHandler;
            if (handler2 != null) {
                handler2.removeCallbacks(fullMediaAdapter.resumeRunnable);
            }
        }
    }

    @Override // app.player.core.PlayerListener
    public final void onTracksChanged(Tracks tracks) {
        Intrinsics.checkNotNullParameter(tracks, "tracks");
        FullMediaAdapter fullMediaAdapter = this.owner;
        ExoPlayer exoPlayer = fullMediaAdapter.player;
        // Throws NullPointerException when the adapter has no player, for example after the ended
        // state released it.
        Intrinsics.checkNotNull(exoPlayer);
        long currentPosition = exoPlayer.getCurrentPosition();
        Function2 function2 = fullMediaAdapter.onLongPress;
        Long valueOf = Long.valueOf(currentPosition);
        ExoPlayer exoPlayer2 = fullMediaAdapter.player;
        // onLongPress (the viewer's progress update) gets duration then position. Duration falls back
        // to 0 if the player is null at this second read.
        function2.invoke(Long.valueOf(exoPlayer2 != null ? exoPlayer2.getDuration() : 0L), valueOf);
    }
}
