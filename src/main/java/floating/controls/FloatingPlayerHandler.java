/*
 * A Media3 player listener for the floating-window player held by FloatingViewService. It reacts
 * to playback state changes and drives the service's progress bar, its two hide timers and the
 * play/pause icon. In the buffering state it shows progress and cancels both hide tasks. In the
 * ended state it advances playback. In the ready state it hides progress, restarts the timers and,
 * when autoPlay is set, reapplies the saved subtitle and audio tracks. Saved tracks are matched by
 * a "groupIndex-label" key stored in the service's subtitleIndex and audioIndex.
 */
package floating.controls;

import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;

import com.syvitec.gallery.photoeditor.photo.album.R;
import com.zenlavex.service.FloatingViewService;

import java.util.Collections;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.ExoPlayer;

import androidx.media3.common.Player;
import app.player.gesture.TrackOption;
import floating.databinding.ActivityAiToolBinding;

public final class FloatingPlayerHandler implements Player.Listener {
    public final FloatingViewService service;
    /**
     * Restoring saved tracks in the ready state depends on this flag. When it is false, the
     * player's own track selection is left alone.
     */
    public final boolean autoPlay;
    public FloatingPlayerHandler(FloatingViewService service, boolean autoPlay) {
        this.service = service;
        this.autoPlay = autoPlay;
    }
    @Override
    public void onPlaybackStateChanged(int state) {
        // State 2 is Player.STATE_BUFFERING. Cancelling both tasks keeps the controls from hiding
        // while loading.
        if (state == 2) {
            // Buffering: show the progress bar and stop the hide timers
            ActivityAiToolBinding activityAiToolBinding = this.service.binding;
            ProgressBar progressBar = activityAiToolBinding != null ? (ProgressBar) activityAiToolBinding.progressBar : null;
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
            Handler handler = this.service.workerHandler;
            if (handler != null) {
                handler.removeCallbacks(this.service.autoHideTask);
            }
            Handler handler2 = this.service.uiHandler;
            if (handler2 != null) {
                handler2.removeCallbacks(this.service.hideControlsTask);
            }
        } else if (state != 3) {
            if (state == 4) {
                int initState = FloatingViewService.initState;
                this.service.advancePlayback(false);
            }
        } else {
            ActivityAiToolBinding activityAiToolBinding2 = this.service.binding;
            ProgressBar progressBar2 = activityAiToolBinding2 != null ? (ProgressBar) activityAiToolBinding2.progressBar : null;
            if (progressBar2 != null) {
                progressBar2.setVisibility(View.GONE);
            }
            Handler workerHandler = this.service.workerHandler;
            if (workerHandler != null) {
                // Buffering removes this task, so playback that stalls and then resumes starts a
                // new 3000 ms countdown.
                workerHandler.postDelayed(this.service.autoHideTask, 3000L);
            }
            Player controller = this.service.player;
            // The controls are hidden at once only while playing, so a ready but paused player
            // keeps them visible.
            if (controller != null && controller.isPlaying()) {
                Handler uiHandler = this.service.uiHandler;
                if (uiHandler != null) {
                    uiHandler.post(this.service.hideControlsTask);
                }
                ActivityAiToolBinding activityAiToolBinding3 = this.service.binding;
                if (activityAiToolBinding3 != null) {
                    AppCompatImageView appCompatImageView = (AppCompatImageView) activityAiToolBinding3.playPauseButton;
                    if (appCompatImageView != null) {
                        appCompatImageView.setImageResource(R.drawable.ic_video_pause);
                    }
                }
            }
            ExoPlayer player = this.service.player;
            // Track restoration is skipped when there is no player or no track info.
            if ((player != null ? player.getCurrentTracks() : null) != null) {
                // Restore the saved subtitle choice (track type 3)
                selectSubtitleTrack:
                if (this.autoPlay) {
                    ExoPlayer player2 = this.service.player;
                    Tracks tracks = player2 != null ? player2.getCurrentTracks() : null;
                    Objects.requireNonNull(tracks);
                    // Builds the candidate options for track type 3 (text). A null or empty list
                    // means there is nothing to restore.
                    List associateBy = FloatingViewService.buildTrackOptions(this.service, tracks, 3);
                    if (associateBy != null && !associateBy.isEmpty()) {
                        try {
                            if (this.service.subtitleIndex.length() <= 0) {
                                // No saved subtitle: drop the text overrides
                                ExoPlayer current = this.service.player;
                                Objects.requireNonNull(current);
                                TrackSelectionParameters parameters = current.getTrackSelectionParameters();
                                ExoPlayer target = this.service.player;
                                if (target == null) {
                                    break selectSubtitleTrack;
                                }
                                TrackSelectionParameters.Builder trackSelectionParametersBuilder = parameters.buildUpon();
                                trackSelectionParametersBuilder.clearOverridesOfType(3);
                                trackSelectionParametersBuilder.setIgnoredTextSelectionFlags(-3);
                                target.setTrackSelectionParameters(trackSelectionParametersBuilder.build());
                                break selectSubtitleTrack;
                            }
                            // A linear scan for the first option whose key matches the saved
                            // value. For example, groupIndex 2 and label "English" give the key
                            // "2-English". If the list runs out, next is null.
                            ListIterator iterator = associateBy.listIterator(0);
                            Object next;
                            TrackOption candidate;
                            do {
                                if (!iterator.hasNext()) {
                                    next = null;
                                    break;
                                }
                                next = iterator.next();
                                candidate = (TrackOption) next;
                            } while (!Objects.equals(candidate.groupIndex + "-" + candidate.label, this.service.subtitleIndex));
                            TrackOption trackOption = (TrackOption) next;
                            // No matching option leaves the subtitle selection as it was.
                            if (trackOption == null) {
                                break selectSubtitleTrack;
                            }
                            Tracks.Group track = trackOption.track;
                            ExoPlayer current = this.service.player;
                            Objects.requireNonNull(current);
                            TrackSelectionParameters parameters = current.getTrackSelectionParameters();
                            ExoPlayer target = this.service.player;
                            if (target == null) {
                                break selectSubtitleTrack;
                            }
                            TrackSelectionParameters.Builder trackSelectionParametersBuilder = parameters.buildUpon();
                            Objects.requireNonNull(track);
                            TrackGroup group = track.getMediaTrackGroup();
                            // The option's groupIndex is passed as the track index within its
                            // media track group, so exactly one track is forced.
                            List<Integer> indices = Collections.singletonList(trackOption.groupIndex);
                            trackSelectionParametersBuilder.addOverride(new TrackSelectionOverride(group, indices));
                            // The text type is re-enabled, since a disabled track type would not
                            // take the override.
                            trackSelectionParametersBuilder.setTrackTypeDisabled(group.type, false);
                            target.setTrackSelectionParameters(trackSelectionParametersBuilder.build());
                        } catch (Exception e2) {
                            String message = e2.getMessage();
                            System.out.println(message);
                        }
                    }
                }
                // Restore the saved audio choice (track type 1)
                if (this.autoPlay && this.service.audioIndex.length() > 0) {
                    ExoPlayer player3 = this.service.player;
                    Tracks tracks = player3 != null ? player3.getCurrentTracks() : null;
                    Objects.requireNonNull(tracks);
                    // Type 1 is audio. Matching below uses the same "groupIndex-label" key format
                    // as subtitles.
                    List trackOptions = FloatingViewService.buildTrackOptions(this.service, tracks, 1);
                    if (trackOptions != null && !trackOptions.isEmpty()) {
                        try {
                            ListIterator it3 = trackOptions.listIterator(0);
                            Object match = null;
                            while (it3.hasNext()) {
                                Object next2 = it3.next();
                                TrackOption trackOption4 = (TrackOption) next2;
                                if (Objects.equals(trackOption4.groupIndex + "-" + trackOption4.label, this.service.audioIndex)) {
                                    match = next2;
                                    break;
                                }
                            }
                            TrackOption audioOption = (TrackOption) match;
                            if (audioOption != null) {
                                ExoPlayer current = this.service.player;
                                Objects.requireNonNull(current);
                                TrackSelectionParameters parameters = current.getTrackSelectionParameters();
                                ExoPlayer target = this.service.player;
                                if (target == null) {
                                    return;
                                }
                                TrackSelectionParameters.Builder trackSelectionParametersBuilder = parameters.buildUpon();
                                Tracks.Group track = audioOption.track;
                                Objects.requireNonNull(track);
                                TrackGroup group = track.getMediaTrackGroup();
                                List<Integer> indices = Collections.singletonList(audioOption.groupIndex);
                                trackSelectionParametersBuilder.addOverride(new TrackSelectionOverride(group, indices));
                                Tracks.Group track2 = audioOption.track;
                                Objects.requireNonNull(track2);
                                // The disabled flag is cleared using the group's own type rather
                                // than a fixed constant.
                                trackSelectionParametersBuilder.setTrackTypeDisabled(track2.getMediaTrackGroup().type, false);
                                target.setTrackSelectionParameters(trackSelectionParametersBuilder.build());
                            }
                            return;
                        } catch (Exception e) {
                            String message2 = e.getMessage();
                            System.out.println(message2);
                        }
                    }
                }
            }
        }
    }
}
