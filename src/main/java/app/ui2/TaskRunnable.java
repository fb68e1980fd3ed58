/*
 * Each branch casts the target, does one tick of work and then either posts this same instance
 * again to keep a loop going or ends it. Ending a loop just means not reposting, and the player
 * branches also remove their other pending tasks. The player branches repeat every second while
 * playback continues, and the splash branch stops after a fixed count.
 */
package app.ui2;

import android.os.Handler;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.splash.view.SplashActivity;
import com.zenlavex.presentation.videoplayer.view.activity.VideoPlayerActivity;
import app.player.layout.PlayerLayoutBinding;
import androidx.appcompat.widget.AppCompatImageView;
import com.zenlavex.service.FloatingViewService;
import floating.databinding.ActivityAiToolBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * A single Runnable for several unrelated jobs. kind picks the branch and the type target is cast
 * to, so a mismatched pair throws ClassCastException. The start set's job (7, the splash poll) and
 * the video player's progress loop (8) and the floating player's (9) are here; the other screens' jobs are TaskRunnable2.
 */
public final class TaskRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public TaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // There is no default branch, so any other kind does nothing.
        switch (kind)
        {
            case 7: {
                SplashActivity activity = (SplashActivity)this.target;
                int n = activity.visitCount;
                // The count grows by one each run until it reaches 100. Starting from 0, the
                // runnable reposts itself 100 times and calls navigation on the 101st run, roughly
                // 100 × pollDelayMs later.
                if (n < 100) {
                    activity.visitCount = n + 1;
                    activity.mainHandler.postDelayed(this, activity.pollDelayMs);
                } else {
                    activity.navigationHandler.invoke();
                }
                break;
            }
            case 9: {
                FloatingViewService service = (FloatingViewService)this.target;
                Player controller = service.player;
                // A null player counts as stopped. While it plays, the tick reposts every 1000 ms;
                // otherwise the play icon is restored and hideControlsTask is removed.
                if (controller != null && controller.isPlaying()) {
                    Handler handler = service.uiHandler;
                    if (handler != null) {
                        handler.postDelayed(this, 1000L);
                    }
                } else {
                    ActivityAiToolBinding binding = service.binding;
                    if (binding != null) {
                        AppCompatImageView iv = (AppCompatImageView)binding.playButton;
                        if (iv != null) {
                            iv.setImageResource(R.drawable.ic_video_play);
                        }
                    }

                    Handler handler = service.uiHandler;
                    if (handler != null) {
                        handler.removeCallbacks(service.hideControlsTask);
                    }
                }
                break;
            }
            case 8: {
                // The position stays 0 when exoPlayer is null.
                long position = 0L;
                VideoPlayerActivity activity = (VideoPlayerActivity)this.target;
                Player controller = activity.exoPlayer;
                if (controller != null && controller.isPlaying()) {
                    ExoPlayer player = activity.exoPlayer;
                    if (player != null) {
                        position = player.getCurrentPosition();
                    }

                    // The pending time is the subtitle cue's (set by onCues): once playback passes
                    // it, the cue is hidden.
                    long jumpTargetTemp = activity.cueTimeMs;
                    // The lower bound of 1 makes 0 mean "no pending cue". For example, with a cue
                    // at 5000 and a position of 5200, the subtitle hides and the cue resets to 0.
                    if (1L <= jumpTargetTemp && jumpTargetTemp < position) {
                        activity.hideSubtitle();
                        activity.cueTimeMs = 0L;
                    }

                    PlayerLayoutBinding binding = activity.binding;
                    if (binding != null) {
                        AppCompatTextView tv = binding.titleLabel;
                        VideoPlayerActivity.setTimeText(tv, position);
                        binding = activity.binding;
                        int maxValue;
                        if (binding != null) {
                            // The duration and position are narrowed to int milliseconds for the
                            // seek bar, which holds only up to Integer.MAX_VALUE, about 24.8 days.
                            maxValue = (int)activity.durationMs;
                            binding.seekBar.setMax(maxValue);
                            binding = activity.binding;
                            if (binding != null) {
                                maxValue = (int)position;
                                binding.seekBar.setProgress(maxValue);
                                Handler handler = activity.progressHandler;
                                if (handler != null) {
                                    // Reposting only while playing keeps the progress text and
                                    // seek bar updating once a second.
                                    handler.postDelayed(this, 1000L);
                                }
                                break;
                            }

                            // A null binding raises Kotlin's uninitialized-property exception, so
                            // the throw null after it never runs.
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // When playback is stopped, the play icon is shown and progressUpdater is removed,
                // which ends this loop.
                PlayerLayoutBinding binding = activity.binding;
                if (binding != null) {
                    binding.shareButton.setImageResource(R.drawable.ic_video_play);
                    Handler handler = activity.progressHandler;
                    if (handler != null) {
                        handler.removeCallbacks(activity.progressUpdater);
                    }
                    break;
                }

                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }

    }
}
