/*
 * Connects a seek bar to a video player activity. User drags seek the activity's ExoPlayer, and
 * every progress change rewrites a time label from the player's current position. On touch stop,
 * the position is compared with the one saved at touch start, and a backward or forward analytics
 * event is logged. The listener keeps no state of its own and reads and writes exoPlayer, binding
 * and seekStartPosition on the activity. onStartTrackingTouch must therefore run before
 * onStopTrackingTouch for the comparison to use that drag's start.
 */
package app.ui;

import android.widget.SeekBar;
import androidx.appcompat.widget.AppCompatTextView;

import com.syvitec.gallery.photoeditor.photo.album.R;
import com.zenlavex.presentation.videoplayer.view.activity.VideoPlayerActivity;

import app.analytics.AnalyticsLogger;
import app.player.layout.PlayerLayoutBinding;
import androidx.media3.exoplayer.ExoPlayer;
import kotlin.jvm.internal.Intrinsics;

public final class VideoSeekListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * Cast to VideoPlayerActivity on every use, so any other object makes each callback throw
     * ClassCastException.
     */
    public final Object activity;

    public VideoSeekListener(Object activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags seek; programmatic progress changes just refresh the label.
        if (fromUser) {
            try {
                VideoPlayerActivity act = (VideoPlayerActivity) activity;
                ExoPlayer player = act.exoPlayer;
                if (player != null) {
                    // Progress is used directly as milliseconds, so progress 5000 seeks to 5s.
                    player.seekTo(progress);
                }
            } catch (Exception e) {
                // A failed seek is printed, and playback falls back to the start.
                System.out.println((Object) e.getMessage());
                VideoPlayerActivity act2 = (VideoPlayerActivity) activity;
                ExoPlayer player2 = act2.exoPlayer;
                if (player2 != null) {
                    player2.seekTo(0L);
                }
            }
        }

        // The label refresh runs whether or not the change came from the user.
        VideoPlayerActivity act3 = (VideoPlayerActivity) activity;
        PlayerLayoutBinding binding = act3.binding;
        if (binding == null) {
            // throwLateinit always throws; the throw keeps the compiler satisfied
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        VideoPlayerActivity act4 = (VideoPlayerActivity) activity;
        ExoPlayer player3 = act4.exoPlayer;
        // With no player, the label shows 0.
        long position = player3 != null ? player3.getCurrentPosition() : 0L;
        AppCompatTextView tv = binding.titleLabel;
        VideoPlayerActivity.setTimeText(tv, position);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        VideoPlayerActivity act = (VideoPlayerActivity) activity;
        ExoPlayer player = act.exoPlayer;
        // Saved on the activity so onStopTrackingTouch can tell the drag's direction.
        act.seekStartPosition = player != null ? player.getCurrentPosition() : 0L;
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        VideoPlayerActivity act = (VideoPlayerActivity) activity;
        long last = act.seekStartPosition;

        VideoPlayerActivity act2 = (VideoPlayerActivity) activity;
        ExoPlayer player = act2.exoPlayer;
        long current = player != null ? player.getCurrentPosition() : 0L;

        // For example, a start of 30000 and a current position of 12000 logs a backward event.
        if (last > current) {
            VideoPlayerActivity act3 = (VideoPlayerActivity) activity;
            String eventName = act3.getResources().getString(R.string.VIDEO_PL_BACKWARD_EVENT);
            Intrinsics.checkNotNullExpressionValue(eventName, "getString(...)");
            // Logged with a null first argument.
            AnalyticsLogger.logEvent(null, eventName);
        } else {
            VideoPlayerActivity act4 = (VideoPlayerActivity) activity;

            VideoPlayerActivity act5 = (VideoPlayerActivity) activity;
            ExoPlayer player2 = act5.exoPlayer;
            long current2 = player2 != null ? player2.getCurrentPosition() : 0L;

            // The position is read again, and only a strictly later position logs forward, so an
            // unchanged position logs nothing.
            if (act4.seekStartPosition < current2) {
                VideoPlayerActivity act6 = (VideoPlayerActivity) activity;
                String eventName2 = act6.getResources().getString(R.string.VIDEO_PL_FORWARD_EVENT);
                Intrinsics.checkNotNullExpressionValue(eventName2, "getString(...)");
                AnalyticsLogger.logEvent(null, eventName2);
            }
        }
    }
}
