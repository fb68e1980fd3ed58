/*
 * Reacts to Media3 player events on behalf of the video player screen by reading and writing the
 * host activity's public fields directly. Playback-state changes drive the loading indicator, the
 * auto-hide and progress handlers, and the restoring of saved subtitle and audio choices once the
 * player is ready. They also decide what happens at the end of a clip according to the host's
 * repeat mode. Cue events copy the first cue's text into the host's subtitle view. Track changes
 * clamp two stored minimum durations, and timeline changes size and fill the duration labels. The
 * host's binding is used without null checks, so it must exist before this listener receives
 * events.
 */
package app.player.listener;

import android.graphics.PorterDuff;
import android.os.Handler;
import android.view.View;

import com.syvitec.gallery.photoeditor.photo.album.R;
import com.zenlavex.presentation.videoplayer.view.activity.VideoPlayerActivity;

import java.util.Collections;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.TimeUnit;

import androidx.core.content.ContextCompat;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.text.Cue;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.ExoPlayer;

import app.player.gesture.TrackOption;
import kotlin.ranges.RangesKt;

/**
 * Holds no state beyond the host and one flag; every callback reads and mutates fields of the host
 * activity.
 */
public final class VideoPlayerListener implements Player.Listener {

    public final VideoPlayerActivity activity;
    /**
     * When false, the ready-state handling still tints the track buttons but skips re-applying any
     * saved subtitle or audio selection.
     */
    public final boolean subtitleEnabled;

    public VideoPlayerListener(VideoPlayerActivity activity, boolean subtitleEnabled) {
        this.activity = activity;
        this.subtitleEnabled = subtitleEnabled;
    }

    /**
     * Branches on Media3's STATE_BUFFERING (2), STATE_READY (3) and STATE_ENDED (4); STATE_IDLE
     * (1) has no effect here.
     */
    @Override
    public final void onPlaybackStateChanged(int state) {
        VideoPlayerActivity host = activity;
        // Buffering shows the spinner and cancels both the progress ticker and any pending
        // auto-hide, so controls stay visible and the seek bar does not advance while stalled;
        // isPlaying is cleared to match.
        if (state == 2) {
            host.binding.getProgress().setVisibility(View.VISIBLE);
            Handler handler4 = host.progressHandler;
            if (handler4 != null) {
                handler4.removeCallbacks(host.progressUpdater);
            }
            Handler handler5 = host.hideControlsHandler;
            if (handler5 != null) {
                handler5.removeCallbacks(host.hideControlsTask);
            }
            host.isPlaying = false;
        } else if (state == 3) {
            host.binding.getProgress().setVisibility(View.GONE);
            // Resize mode 0 is the fit mode of the player view's aspect-ratio frame.
            host.binding.playerView.setResizeMode(0);
            // Removing before posting keeps at most one hide task queued, so controls hide three
            // seconds after the latest ready event rather than an earlier one.
            Handler handler = host.hideControlsHandler;
            if (handler != null) {
                handler.removeCallbacks(host.hideControlsTask);
            }
            Handler handler2 = host.hideControlsHandler;
            if (handler2 != null) {
                handler2.postDelayed(host.hideControlsTask, 3000L);
            }
            ExoPlayer player3 = host.exoPlayer;
            // The ticker restarts and the pause icon shows only when the player is actually
            // playing; reaching ready while paused leaves both alone.
            if (player3 != null && player3.isPlaying()) {
                Handler handler3 = host.progressHandler;
                if (handler3 != null) {
                    handler3.post(host.progressUpdater);
                }
                host.binding.shareButton.setImageResource(R.drawable.ic_video_pause);
                host.isPlaying = true;
            }
            ExoPlayer exoPlayer = host.exoPlayer;
            Tracks currentTracks = exoPlayer != null ? exoPlayer.getCurrentTracks() : null;
            if (currentTracks == null) {
                return;
            }
            // Track type 3 is text in Media3; whether the host finds any subtitle options decides
            // whether nextButton is tinted onlyWhite or grayTitle.
            List buildTrackOptions = host.buildTrackOptions(currentTracks, 3);
            if (buildTrackOptions == null || buildTrackOptions.isEmpty()) {
                host.binding.nextButton.setColorFilter(ContextCompat.getColor(host, R.color.grayTitle), PorterDuff.Mode.SRC_IN);
            } else {
                host.binding.nextButton.setColorFilter(ContextCompat.getColor(host, R.color.onlyWhite), PorterDuff.Mode.SRC_IN);
                if (subtitleEnabled) {
                    try {
                        // An empty saved subtitle key clears any text override and sets the
                        // ignored text selection flags to -3, which is every bit except the value
                        // 2.
                        if (host.subtitleIndex.length() <= 0) {
                            ExoPlayer player4 = host.exoPlayer;
                            TrackSelectionParameters parameters2 = player4.getTrackSelectionParameters();
                            ExoPlayer player5 = host.exoPlayer;
                            if (player5 != null) {
                                TrackSelectionParameters.Builder override2 = parameters2.buildUpon();
                                override2.clearOverridesOfType(3);
                                override2.setIgnoredTextSelectionFlags(-3);
                                player5.setTrackSelectionParameters(override2.build());
                            }
                        } else {
                            TrackOption trackOption = null;
                            // Saved choices are compared as groupIndex-label strings, e.g. group 1
                            // labelled English gives "1-English"; the first matching option wins,
                            // and no match leaves the current selection unchanged.
                            ListIterator it2 = buildTrackOptions.listIterator(0);
                            while (it2.hasNext()) {
                                TrackOption trackOption2 = (TrackOption) it2.next();
                                if ((trackOption2.groupIndex + "-" + trackOption2.label).equals(host.subtitleIndex)) {
                                    trackOption = trackOption2;
                                    break;
                                }
                            }
                            TrackOption trackOption3 = trackOption;
                            if (trackOption3 != null) {
                                Tracks.Group mediaTrack = trackOption3.track;
                                ExoPlayer player2 = host.exoPlayer;
                                TrackSelectionParameters parameters = player2.getTrackSelectionParameters();
                                ExoPlayer player = host.exoPlayer;
                                if (player != null) {
                                    TrackSelectionParameters.Builder override = parameters.buildUpon();
                                    TrackGroup trackGroup2 = mediaTrack.getMediaTrackGroup();
                                    // The override selects a single track, using the option's
                                    // groupIndex as the index inside that media track group, and
                                    // re-enables the track type so the override can take effect.
                                    List selectedIndices = Collections.singletonList(trackOption3.groupIndex);
                                    override.addOverride(new TrackSelectionOverride(trackGroup2, selectedIndices));
                                    override.setTrackTypeDisabled(trackGroup2.type, false);
                                    player.setTrackSelectionParameters(override.build());
                                }
                            }
                        }
                    } catch (Exception e) {
                        String message = e.getMessage();
                        System.out.println((Object) message);
                    }
                }
            }
            ExoPlayer player6 = host.exoPlayer;
            Tracks currentTracks2 = player6 != null ? player6.getCurrentTracks() : null;
            // Type 1 is audio; the same tinting and saved-key matching repeat here for backButton
            // and audioIndex.
            List buildTrackOptions2 = host.buildTrackOptions(currentTracks2, 1);
            if (buildTrackOptions2 == null || buildTrackOptions2.isEmpty()) {
                host.binding.backButton.setColorFilter(ContextCompat.getColor(host, R.color.grayTitle), PorterDuff.Mode.SRC_IN);
                return;
            }
            host.binding.backButton.setColorFilter(ContextCompat.getColor(host, R.color.onlyWhite), PorterDuff.Mode.SRC_IN);
            if (subtitleEnabled) {
                try {
                    // Only a non-empty audioIndex leads to an override; with an empty key the
                    // player keeps its current audio selection.
                    if (host.audioIndex.length() > 0) {
                        TrackOption trackOption4 = null;
                        ListIterator it3 = buildTrackOptions2.listIterator(0);
                        while (it3.hasNext()) {
                            TrackOption trackOption5 = (TrackOption) it3.next();
                            if ((trackOption5.groupIndex + "-" + trackOption5.label).equals(host.audioIndex)) {
                                trackOption4 = trackOption5;
                                break;
                            }
                        }
                        TrackOption trackOption6 = trackOption4;
                        if (trackOption6 != null) {
                            ExoPlayer player7 = host.exoPlayer;
                            TrackSelectionParameters parameters3 = player7.getTrackSelectionParameters();
                            ExoPlayer player8 = host.exoPlayer;
                            if (player8 == null) {
                                return;
                            }
                            TrackSelectionParameters.Builder override3 = parameters3.buildUpon();
                            Tracks.Group mediaTrack3 = trackOption6.track;
                            TrackGroup trackGroup4 = mediaTrack3.getMediaTrackGroup();
                            List selectedIndices2 = Collections.singletonList(trackOption6.groupIndex);
                            override3.addOverride(new TrackSelectionOverride(trackGroup4, selectedIndices2));
                            Tracks.Group mediaTrack4 = trackOption6.track;
                            override3.setTrackTypeDisabled(mediaTrack4.getMediaTrackGroup().type, false);
                            player8.setTrackSelectionParameters(override3.build());
                        }
                        return;
                    }
                } catch (Exception e3) {
                    String message3 = e3.getMessage();
                    System.out.println((Object) message3);
                }
            }
        } else if (state == 4) {
            // The host's repeatMode: 1 replays the current item, 2 advances and wraps to the first
            // item, 0 advances and stops after the last; any other value does nothing.
            int repeatMode = host.repeatMode;
            if (repeatMode == 1) {
                host.playVideo(false);
                return;
            }
            if (repeatMode == 2) {
                // Wrap example: with 5 items and currentIndex 4, or an invalid index, the next
                // index is 0; with currentIndex 2 it becomes 3. speedIndex is reset to 2 before
                // each item starts.
                if (host.currentIndex < 0 || host.mediaList.isEmpty() || host.currentIndex >= host.mediaList.size() - 1) {
                    host.currentIndex = 0;
                    host.speedIndex = 2;
                    host.playVideo(false);
                    return;
                }
                host.currentIndex++;
                host.speedIndex = 2;
                host.playVideo(false);
                return;
            }
            if (repeatMode != 0) {
                return;
            }
            // At the last item, or with an invalid index or empty list, mode 0 falls through to
            // the end-of-list reset below instead of advancing.
            if (host.currentIndex >= 0 && !host.mediaList.isEmpty() && host.currentIndex < host.mediaList.size() - 1) {
                host.currentIndex++;
                host.speedIndex = 2;
                host.playVideo(false);
                return;
            }
            // End of list: pause, show the play icon, stop the ticker, reset the label and seek
            // bar and seek to the start so play restarts the clip, then re-arm the three-second
            // auto-hide and show the controls.
            ExoPlayer player9 = host.exoPlayer;
            if (player9 != null) {
                player9.pause();
            }
            host.isPlaying = false;
            host.binding.shareButton.setImageResource(R.drawable.ic_video_play);
            Handler handler6 = host.progressHandler;
            if (handler6 != null) {
                handler6.removeCallbacks(host.progressUpdater);
            }
            host.binding.titleLabel.setText(host.getString(R.string.video_player_default_duration));
            host.binding.seekBar.setProgress(0);
            ExoPlayer player10 = host.exoPlayer;
            if (player10 != null) {
                player10.seekTo(0L);
            }
            Handler handler7 = host.hideControlsHandler;
            if (handler7 != null) {
                handler7.removeCallbacks(host.hideControlsTask);
            }
            Handler handler8 = host.hideControlsHandler;
            if (handler8 != null) {
                handler8.postDelayed(host.hideControlsTask, 3000L);
            }
            host.showControls();
        }
    }

    /**
     * In portrait orientation (value 1) subtitles are hidden and cueTimeMs is left as it was;
     * otherwise an empty group hides them and resets cueTimeMs to 0.
     */
    @Override
    public final void onCues(CueGroup cueGroup) {
        VideoPlayerActivity host = activity;
        if (host.getResources().getConfiguration().orientation == 1) {
            host.hideSubtitle();
        } else if (cueGroup.cues.isEmpty()) {
            host.hideSubtitle();
            host.cueTimeMs = 0L;
        } else {
            // Stores the group's presentationTimeUs, which Media3 gives in microseconds, and
            // displays only the first cue's text; any further cues in the group are ignored.
            host.cueTimeMs = cueGroup.presentationTimeUs;
            Object firstCue = cueGroup.cues.get(0);
            Cue cue = (Cue) firstCue;
            View subtitleView = host.binding.getSubtitleView();
            subtitleView.setVisibility(View.VISIBLE);
            host.binding.getSubtitleView().setText(cue.text);
        }
    }

    /**
     * Clamps both stored minimum durations to the player's current duration, e.g. a minDuration of
     * 10000 with a duration of 6000 becomes 6000, while 4000 stays 4000. exoPlayer is dereferenced
     * without a check, so it must be set.
     */
    @Override
    public final void onTracksChanged(Tracks tracks) {
        VideoPlayerActivity host = activity;
        ExoPlayer player = host.exoPlayer;
        long duration = player.getDuration();
        host.minDuration = RangesKt.coerceAtMost(host.minDuration, duration);
        host.minDurationAlt = RangesKt.coerceAtMost(host.minDurationAlt, duration);
    }

    /**
     * An empty timeline puts Long.MIN_VALUE + 1, Media3's C.TIME_UNSET, into timeLabel and uses
     * the narrow minimum width.
     */
    @Override
    public final void onTimelineChanged(Timeline timeline, int i) {
        VideoPlayerActivity host = activity;
        if (timeline.isEmpty()) {
            host.binding.titleLabel.setMinWidth((int) host.getResources().getDimension(R.dimen._30sdp));
            host.setTimeText(host.binding.timeLabel, -9223372036854775807L);
        } else {
            // Duration comes from the first window only, converted from microseconds. Example:
            // 3,725,000 ms is 3725 s, and 3725 / 3600 = 1 selects _40sdp; 3,599,000 ms gives 0 and
            // keeps _30sdp.
            host.durationMs = Util.usToMs(timeline.getWindow(0, new Timeline.Window(), 0L).durationUs);
            if (TimeUnit.MILLISECONDS.toSeconds(host.durationMs) / 3600 > 0) {
                host.binding.titleLabel.setMinWidth((int) host.getResources().getDimension(R.dimen._40sdp));
            } else {
                host.binding.titleLabel.setMinWidth((int) host.getResources().getDimension(R.dimen._30sdp));
            }
            host.setTimeText(host.binding.timeLabel, host.durationMs);
        }
    }
}
