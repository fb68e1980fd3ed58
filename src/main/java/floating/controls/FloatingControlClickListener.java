/*
 * Handles taps on the floating player's controls. Each control gets its own listener instance, and
 * the constructor's actionId chooses what onClick does. Id 0 shows or hides the controls overlay
 * and arms or cancels a delayed auto-hide, 1 closes the service, 2 toggles play and pause, 3 moves
 * to the next track, and any other id steps back. Every branch works directly on the service's
 * shared state: binding, handlers, player, track index and window layout params. Every branch
 * except the overlay toggle first logs an analytics event whose name comes from a string resource.
 */
package floating.controls;

import android.os.Handler;
import android.view.View;
import android.view.ViewManager;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.selvenor.model.GalleryModel;
import com.selvenor.utility.PreferenceStore;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.zenlavex.service.FloatingViewService;

import app.analytics.AnalyticsLogger;
import kotlin.collections.CollectionsKt;
import floating.databinding.ActivityAiToolBinding;
import kotlin.math.MathKt;
import androidx.media3.common.Player;
import app.prefs2.IntPref;
import app.ui2.TaskRunnable;

public final class FloatingControlClickListener implements View.OnClickListener {

    /**
     * Chooses the onClick branch; any value outside 0 to 3 falls into the previous-track default.
     */
    public final int actionId;
    /**
     * Owner of all the state this listener reads and changes, held for the listener's lifetime.
     */
    public final FloatingViewService service;

    public FloatingControlClickListener(FloatingViewService service, int actionId) {
        this.actionId = actionId;
        this.service = service;
    }

    @Override
    public final void onClick(View v) {
        int DEFAULT_FLAG = FloatingViewService.DEFAULT_FLAG;

        switch (actionId) {
            // Toggles the controls overlay and its auto-hide callback.
            case 0: {
                FloatingViewService service = this.service;
                ActivityAiToolBinding binding = service.binding;
                FloatingControlsHideTask autoHideTask = service.autoHideTask;
                Handler handler;
                ActivityAiToolBinding currentBinding;
                RelativeLayout controls;
                // A null binding or a root that is not visible both fall through to the show path
                // below.
                if (binding != null) {
                    controls = (RelativeLayout) binding.root;
                    // Visibility 0 is View.VISIBLE, so only an overlay already on screen is hidden
                    // here.
                    if (controls != null && controls.getVisibility() == 0) {
                        currentBinding = service.binding;
                        if (currentBinding != null) {
                            controls = (RelativeLayout) currentBinding.root;
                        } else {
                            controls = null;
                        }

                        if (controls != null) {
                            controls.setVisibility(View.GONE);
                        }

                        // Removing the pending autoHideTask means no delayed hide stays queued for
                        // an overlay that is already gone.
                        handler = service.workerHandler;
                        if (handler != null) {
                            handler.removeCallbacks(autoHideTask);
                        }

                        // Returning here skips the show-and-schedule steps, so one tap either
                        // hides or shows, never both.
                        return;
                    }
                }

                currentBinding = service.binding;
                if (currentBinding != null) {
                    controls = (RelativeLayout) currentBinding.root;
                } else {
                    controls = null;
                }

                if (controls != null) {
                    controls.setVisibility(View.VISIBLE);
                }

                handler = service.workerHandler;
                if (handler != null) {
                    // Schedules the auto-hide 3000 ms out on workerHandler; if that handler is
                    // null, the overlay stays up until it is tapped again.
                    handler.postDelayed(autoHideTask, 3000L);
                }

            }
            break;

            case 1: {
                FloatingViewService service = this.service;
                String eventName = service.getResources().getString(R.string.FLOATING_VIDEO_CLOSE_EVENT);
                AnalyticsLogger.logEvent(null, eventName);
                // stopSelf only asks the system to stop the service; onDestroy is then also called
                // directly on this thread.
                service.stopSelf();
                service.onDestroy();
            }
            break;

            case 2: {
            FloatingViewService service = this.service;
            Player player = service.player;
            TaskRunnable hideControlRunnable = service.hideControlsTask;
            ActivityAiToolBinding binding;
            Handler handler;
            String eventName;
            // A null player counts as not playing, so the play branch runs: it logs the event and
            // posts the task but skips player.play().
            if (player != null && player.isPlaying()) {
                eventName = service.getResources().getString(R.string.FLOATING_VIDEO_PAUSE_EVENT);
                AnalyticsLogger.logEvent(null, eventName);
                // Removes any queued hideControlsTask from uiHandler before pausing; autoHideTask
                // on workerHandler is a separate callback and is left alone.
                handler = service.uiHandler;
                if (handler != null) {
                    handler.removeCallbacks(hideControlRunnable);
                }

                player = service.player;
                if (player != null) {
                    player.pause();
                }

                binding = service.binding;
                if (binding != null) {
                    AppCompatImageView icon = (AppCompatImageView) binding.playPauseIcon;
                    if (icon != null) {
                        // The icon shows the action the next tap will take, so a paused player
                        // gets the play image.
                        icon.setImageResource(R.drawable.ic_video_play);
                    }
                }
            } else {
                eventName = service.getResources().getString(R.string.FLOATING_VIDEO_PLAY_EVENT);
                AnalyticsLogger.logEvent(null, eventName);
                handler = service.uiHandler;
                if (handler != null) {
                    // post with no delay queues hideControlsTask to run on uiHandler's next turn.
                    handler.post(hideControlRunnable);
                }

                player = service.player;
                if (player != null) {
                    player.play();
                }

                binding = service.binding;
                if (binding != null) {
                    AppCompatImageView icon = (AppCompatImageView) binding.playPauseIcon;
                    if (icon != null) {
                        icon.setImageResource(R.drawable.ic_video_pause);
                    }
                }
            }

            }
            break;

            case 3: {
                FloatingViewService service = this.service;
                String eventName = service.getResources().getString(R.string.FLOATING_VIDEO_NEXT_EVENT);
                AnalyticsLogger.logEvent(null, eventName);
                // All forward logic lives in the service's advancePlayback; this branch adds only
                // the event log.
                service.advancePlayback(true);
            }
            break;
            default: {
                FloatingViewService service = this.service;
                String eventName = service.getResources().getString(R.string.FLOATING_VIDEO_PREVIOUS_EVENT);
                AnalyticsLogger.logEvent(null, eventName);

                // Steps back according to the stored repeat mode.
                IntPref noRepeat = ((PreferenceStore) service.preferenceLazy.getValue()).isNoRepeat();
                // A missing preference and an unset value both read as 0, the first repeat mode
                // below.
                switch (noRepeat != null ? noRepeat.read(0) : 0) {
                    case 0: {
                        // At the first track the index stays 0, so that track is simply restarted.
                        if (service.index > 0) {
                            --service.index;
                        }

                        // Fails only when tracks is empty (index 0 is not below size 0); in that
                        // case the service is shut down instead.
                        if (service.index >= 0 && service.index < service.getViewModel().tracks.size()) {
                            WindowManager.LayoutParams params = service.layoutParams;
                            if (params != null) {
                                // Both sides scale from screenWidth. With 1080, a portrait item
                                // gets width round(490.9)=491 and height round(830.8)=831, and a
                                // landscape one gets width 831 and height round(469.6)=470.
                                params.width = MathKt.roundToInt(((GalleryModel) service.getViewModel().tracks.get(service.index)).isPortrait() ? (service.screenWidth / 2.2d) : (service.screenWidth / 1.3d));
                            }

                            params = service.layoutParams;
                            if (params != null) {
                                params.height = MathKt.roundToInt(((GalleryModel) service.getViewModel().tracks.get(service.index)).isPortrait() ? (service.screenWidth / 1.3d) : (service.screenWidth / 2.3d));
                            }

                            ViewManager manager = service.windowManager;
                            if (manager != null) {
                                ActivityAiToolBinding binding = service.binding;
                                if (binding != null) {
                                    // Pushes the new size to the live overlay window; this is
                                    // skipped while the window manager or binding is null, though
                                    // the params keep the new size.
                                    manager.updateViewLayout(binding.getRoot(), service.layoutParams);
                                }
                            }

                            // Stores the applied size as the baseline that pinch zoom in the touch
                            // listener scales between 0.7x and 1.3x; both values become 0 when
                            // params are null.
                            params = service.layoutParams;
                            service.viewWidth = params != null ? params.width : 0;
                            params = service.layoutParams;
                            service.viewHeight = params != null ? params.height : 0;
                            service.playVideo(false);
                        } else {
                            service.stopSelf();
                            service.onDestroy();
                        }
                    }
                    break;

                    case 1: {
                        // Replays the current track without moving the index or resizing the
                        // window.
                        service.playVideo(false);
                    }
                    break;

                    case 2: {
                        // Wraps around to the last item when already at the first one.
                        if (service.index > 0) {
                            --service.index;
                        } else {
                            // getLastIndex is size - 1, so with 5 tracks a step back from 0 lands
                            // on 4; with no tracks it is -1, and the check below stops the
                            // service.
                            service.index = CollectionsKt.getLastIndex(service.getViewModel().tracks);
                        }

                        if (service.index >= 0 && service.index < service.getViewModel().tracks.size()) {
                            WindowManager.LayoutParams params = service.layoutParams;
                            if (params != null) {
                                params.width = MathKt.roundToInt(((GalleryModel) service.getViewModel().tracks.get(service.index)).isPortrait() ? (service.screenWidth / 2.2d) : (service.screenWidth / 1.3d));
                            }

                            params = service.layoutParams;
                            if (params != null) {
                                params.height = MathKt.roundToInt(((GalleryModel) service.getViewModel().tracks.get(service.index)).isPortrait() ? (service.screenWidth / 1.3d) : (service.screenWidth / 2.3d));
                            }

                            ViewManager manager = service.windowManager;
                            if (manager != null) {
                                ActivityAiToolBinding binding = service.binding;
                                if (binding != null) {
                                    manager.updateViewLayout(binding.getRoot(), service.layoutParams);
                                }
                            }

                            params = service.layoutParams;
                            service.viewWidth = params != null ? params.width : 0;
                            params = service.layoutParams;
                            service.viewHeight = params != null ? params.height : 0;
                            service.playVideo(false);
                        } else {
                            service.stopSelf();
                            service.onDestroy();
                        }
                    }
                    break;

                    // Any other stored mode leaves the index and playback untouched after the
                    // event log.
                    default:
                        break;
                }

            }
        }
    }
}
