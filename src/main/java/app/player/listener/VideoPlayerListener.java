package app.player.listener;

import android.graphics.PorterDuff;
import android.os.Handler;
import android.view.View;

import com.syvitec.gallery.photoeditor.photo.album.R;
import com.zenlavex.presentation.videoplayer.view.activity.VideoPlayerActivity;

import java.util.concurrent.TimeUnit;

import app.player.gesture.TrackOption;
import oOOO0O0O.o00O000.OooOo00;
import oOOO0O0O.o00O0000.Oooo000;
import oOOO0O0O.o00O0000.Oooo0OO;
import oOOO0O0O.o00O0000.Oooo0o;
import oOOO0O0O.o00O0000.Oooo0o0;
import oOOO0O0O.o00O0000.Oooo0oO;
import oOOO0O0O.o00O0000.OoooO0;
import oOOO0O0O.o00O0000.OoooO0O;
import app.callbacks4.OooOo;
import oOOO0O0O.o0OoO0Oo.Oooo00o;
import oOOO0O0O.o0OoO0Oo.o00O0O;
import oOOO0O0O.ooOOoOoO.OooO;
import kotlin.ranges.RangesKt;

/**
 * Receives player callbacks for one VideoPlayerActivity and writes straight into its fields and
 * views, so it must only be used while that activity's binding and handlers exist.
 */
public final class VideoPlayerListener implements Oooo000 {

    public final VideoPlayerActivity activity;
    /**
     * This one flag gates restoring both the saved subtitle track and the saved audio track.
     */
    public final boolean subtitleEnabled;

    public VideoPlayerListener(VideoPlayerActivity activity, boolean subtitleEnabled) {
        this.activity = activity;
        this.subtitleEnabled = subtitleEnabled;
    }

    @Override
    public final void BsUTWEAMAI(int state) {
        VideoPlayerActivity host = activity;
        // Shows the progress view and cancels both the progress updates and the pending auto-hide,
        // so the controls stay up and nothing advances until state 3 arrives.
        if (state == 2) {
            host.binding.progress.setVisibility(View.VISIBLE);
            Handler handler4 = host.playbackHandler;
            if (handler4 != null) {
                handler4.removeCallbacks(host.progressUpdater);
            }
            Handler handler5 = host.hideControlsHandler;
            if (handler5 != null) {
                handler5.removeCallbacks(host.hideControlsTask);
            }
            host.isPlaying = false;
        } else if (state == 3) {
            host.binding.progress.setVisibility(View.GONE);
            host.binding.playerView.setResizeMode(0);
            // Removing before posting keeps a single pending hide task, so each state 3 restarts a
            // fresh 3000 ms timer instead of stacking them.
            Handler handler = host.hideControlsHandler;
            if (handler != null) {
                handler.removeCallbacks(host.hideControlsTask);
            }
            Handler handler2 = host.hideControlsHandler;
            if (handler2 != null) {
                handler2.postDelayed(host.hideControlsTask, 3000L);
            }
            oOOO0O0O.o00O0000.SJowARcXwM player3 = host.exoPlayer;
            // The progress updater is posted and the pause icon shown only when this player check
            // returns true; otherwise isPlaying keeps its previous value.
            if (player3 != null && player3.R7N8DF4OVS()) {
                Handler handler3 = host.playbackHandler;
                if (handler3 != null) {
                    handler3.post(host.progressUpdater);
                }
                host.binding.shareButton.setImageResource(R.drawable.ic_video_pause);
                host.isPlaying = true;
            }
            OooOo exoPlayer = host.exoPlayer;
            OoooO0O currentTracks = exoPlayer != null ? exoPlayer.OooOOo0() : null;
            // With no tracks this returns before the back button is recoloured or the saved audio
            // track is restored.
            if (currentTracks == null) {
                return;
            }
            o00O0O buildTrackOptions = host.buildTrackOptions(currentTracks, 3);
            if (buildTrackOptions == null || buildTrackOptions.isEmpty()) {
                host.binding.nextButton.setColorFilter(oOOO0O0O.o000O.SJowARcXwM.getColor(host, R.color.grayTitle), PorterDuff.Mode.SRC_IN);
            } else {
                host.binding.nextButton.setColorFilter(oOOO0O0O.o000O.SJowARcXwM.getColor(host, R.color.onlyWhite), PorterDuff.Mode.SRC_IN);
                if (subtitleEnabled) {
                    try {
                        // An empty saved subtitle key applies a fresh override built from the
                        // current parameters instead of looking up a track.
                        if (host.subtitleIndex.length() <= 0) {
                            OooOo player4 = host.exoPlayer;
                            oOOO0O0O.o00O0O0o.OyIbF7L6XB parameters2 = player4.OooOo();
                            OooOo player5 = host.exoPlayer;
                            if (player5 != null) {
                                oOOO0O0O.o00O0O0o.SJowARcXwM override2 = new oOOO0O0O.o00O0O0o.SJowARcXwM(parameters2);
                                override2.HISPj7KHQ7(3);
                                override2.OooOOO0 = -3;
                                player5.Oooo(new oOOO0O0O.o00O0O0o.OyIbF7L6XB(override2));
                            }
                        } else {
                            TrackOption trackOption = null;
                            oOOO0O0O.o0OoO0Oo.HISPj7KHQ7 it2 = buildTrackOptions.listIterator(0);
                            while (it2.hasNext()) {
                                TrackOption trackOption2 = (TrackOption) it2.next();
                                // Saved keys have the form groupIndex-label: group 2 with label
                                // "en" matches only "2-en". If nothing matches, the selection is
                                // left as it is.
                                if ((trackOption2.groupIndex + "-" + trackOption2.label).equals(host.subtitleIndex)) {
                                    trackOption = trackOption2;
                                    break;
                                }
                            }
                            TrackOption trackOption3 = trackOption;
                            if (trackOption3 != null) {
                                OoooO0 mediaTrack = trackOption3.track;
                                OooOo player2 = host.exoPlayer;
                                oOOO0O0O.o00O0O0o.OyIbF7L6XB parameters = player2.OooOo();
                                OooOo player = host.exoPlayer;
                                if (player != null) {
                                    oOOO0O0O.o00O0O0o.SJowARcXwM override = new oOOO0O0O.o00O0O0o.SJowARcXwM(parameters);
                                    Oooo0o trackGroup2 = mediaTrack.Wja3o2vx62;
                                    o00O0O selectedIndices = Oooo00o.OooO(trackOption3.groupIndex);
                                    override.BsUTWEAMAI(new Oooo0oO(trackGroup2, selectedIndices));
                                    override.cWbN6pumKk(trackGroup2.eyd3OXAZgV_2);
                                    player.Oooo(new oOOO0O0O.o00O0O0o.OyIbF7L6XB(override));
                                }
                            }
                        }
                    } catch (Exception e) {
                        String message = e.getMessage();
                        System.out.println((Object) message);
                    }
                }
            }
            OooOo player6 = host.exoPlayer;
            OoooO0O currentTracks2 = player6 != null ? player6.OooOOo0() : null;
            // Unlike the first lookup, the track list passed here can be null.
            o00O0O buildTrackOptions2 = host.buildTrackOptions(currentTracks2, 1);
            if (buildTrackOptions2 == null || buildTrackOptions2.isEmpty()) {
                host.binding.backButton.setColorFilter(oOOO0O0O.o000O.SJowARcXwM.getColor(host, R.color.grayTitle), PorterDuff.Mode.SRC_IN);
                return;
            }
            host.binding.backButton.setColorFilter(oOOO0O0O.o000O.SJowARcXwM.getColor(host, R.color.onlyWhite), PorterDuff.Mode.SRC_IN);
            if (subtitleEnabled) {
                try {
                    // An empty saved audio key applies no override and falls through to the end of
                    // the method.
                    if (host.audioIndex.length() > 0) {
                        TrackOption trackOption4 = null;
                        oOOO0O0O.o0OoO0Oo.HISPj7KHQ7 it3 = buildTrackOptions2.listIterator(0);
                        while (it3.hasNext()) {
                            TrackOption trackOption5 = (TrackOption) it3.next();
                            if ((trackOption5.groupIndex + "-" + trackOption5.label).equals(host.audioIndex)) {
                                trackOption4 = trackOption5;
                                break;
                            }
                        }
                        TrackOption trackOption6 = trackOption4;
                        if (trackOption6 != null) {
                            OooOo player7 = host.exoPlayer;
                            oOOO0O0O.o00O0O0o.OyIbF7L6XB parameters3 = player7.OooOo();
                            OooOo player8 = host.exoPlayer;
                            if (player8 == null) {
                                return;
                            }
                            oOOO0O0O.o00O0O0o.SJowARcXwM override3 = new oOOO0O0O.o00O0O0o.SJowARcXwM(parameters3);
                            OoooO0 mediaTrack3 = trackOption6.track;
                            Oooo0o trackGroup4 = mediaTrack3.Wja3o2vx62;
                            o00O0O selectedIndices2 = Oooo00o.OooO(trackOption6.groupIndex);
                            override3.BsUTWEAMAI(new Oooo0oO(trackGroup4, selectedIndices2));
                            OoooO0 mediaTrack4 = trackOption6.track;
                            override3.cWbN6pumKk(mediaTrack4.Wja3o2vx62.eyd3OXAZgV_2);
                            player8.Oooo(new oOOO0O0O.o00O0O0o.OyIbF7L6XB(override3));
                        }
                        return;
                    }
                } catch (Exception e3) {
                    String message3 = e3.getMessage();
                    System.out.println((Object) message3);
                }
            }
        } else if (state == 4) {
            // Playback reached state 4. Repeat mode 1 restarts the same item, 2 advances and wraps
            // to index 0 after the last item, and 0 advances until the last item and then stops.
            // Every new item resets speedIndex to 2.
            int repeatMode = host.repeatMode;
            if (repeatMode == 1) {
                host.playVideo(false);
                return;
            }
            if (repeatMode == 2) {
                // An index below zero or an empty list also restarts from index 0 rather than
                // advancing.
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
            // Any repeat mode other than 0, 1 or 2 leaves the player as it is.
            if (repeatMode != 0) {
                return;
            }
            // Index 3 of a 5-item list advances to 4. Index 4 is the last, so playback stops and
            // the controls are reset below.
            if (host.currentIndex >= 0 && !host.mediaList.isEmpty() && host.currentIndex < host.mediaList.size() - 1) {
                host.currentIndex++;
                host.speedIndex = 2;
                host.playVideo(false);
                return;
            }
            oOOO0O0O.o00O0000.SJowARcXwM player9 = host.exoPlayer;
            if (player9 != null) {
                player9.cWbN6pumKk();
            }
            host.isPlaying = false;
            host.binding.shareButton.setImageResource(R.drawable.ic_video_play);
            Handler handler6 = host.playbackHandler;
            if (handler6 != null) {
                handler6.removeCallbacks(host.progressUpdater);
            }
            host.binding.titleLabel.setText(host.getString(R.string.video_player_default_duration));
            host.binding.seekBar.setProgress(0);
            oOOO0O0O.o00O0000.SJowARcXwM player10 = host.exoPlayer;
            if (player10 != null) {
                player10.OooO00o(5, 0L);
            }
            Handler handler7 = host.hideControlsHandler;
            if (handler7 != null) {
                handler7.removeCallbacks(host.hideControlsTask);
            }
            Handler handler8 = host.hideControlsHandler;
            if (handler8 != null) {
                handler8.postDelayed(host.hideControlsTask, 3000L);
            }
            // After stopping, the controls stay visible until the restarted 3000 ms hide timer
            // fires.
            host.showControls();
        }
    }

    @Override
    public final void OooO0o(oOOO0O0O.o00oOoo.eyd3OXAZgV cueGroup) {
        VideoPlayerActivity host = activity;
        // In portrait (orientation 1) cues are never shown, and cueTimeMs keeps its last value.
        if (host.getResources().getConfiguration().orientation == 1) {
            host.hideSubtitle();
        } else if (cueGroup.HISPj7KHQ7.isEmpty()) {
            host.hideSubtitle();
            host.cueTimeMs = 0L;
        } else {
            host.cueTimeMs = cueGroup.Wja3o2vx62;
            // Only the first cue of the group is displayed and the rest are dropped.
            Object firstCue = OooO.Oooo0OO(cueGroup.HISPj7KHQ7);
            oOOO0O0O.o00oOoo.Wja3o2vx62 cue = (oOOO0O0O.o00oOoo.Wja3o2vx62) firstCue;
            View subtitleView = host.binding.subtitleView;
            subtitleView.setVisibility(View.VISIBLE);
            host.binding.subtitleView.setText(cue.HISPj7KHQ7);
        }
    }

    @Override
    public final void OooOOo0(OoooO0O tracks) {
        VideoPlayerActivity host = activity;
        OooOo player = host.exoPlayer;
        // Runs on every track change and combines both stored durations with the player's current
        // duration through the same helper.
        long duration = player.OooOOoo();
        host.minDuration = RangesKt.coerceAtMost(host.minDuration, duration);
        host.minDurationAlt = RangesKt.coerceAtMost(host.minDurationAlt, duration);
    }

    @Override
    public final void OooOo0o(Oooo0o0 timeline, int i) {
        VideoPlayerActivity host = activity;
        if (timeline.OooO0oo()) {
            host.binding.titleLabel.setMinWidth((int) host.getResources().getDimension(R.dimen._30sdp));
            // An empty timeline shows the narrow width and passes Long.MIN_VALUE + 1 to
            // setTimeText in place of a duration.
            host.setTimeText(host.binding.timeLabel, -9223372036854775807L);
        } else {
            // Only window 0 of the timeline sets the duration.
            host.durationMs = OooOo00.Oooo0O0(timeline.OooO0o0(0, new Oooo0OO(), 0L).OooO0o0);
            // The label widens only at one hour or more: 3,600,000 ms is 3600 s and gives 1, while
            // 3,599,999 ms gives 3599 s and 0.
            if (TimeUnit.MILLISECONDS.toSeconds(host.durationMs) / 3600 > 0) {
                host.binding.titleLabel.setMinWidth((int) host.getResources().getDimension(R.dimen._40sdp));
            } else {
                host.binding.titleLabel.setMinWidth((int) host.getResources().getDimension(R.dimen._30sdp));
            }
            host.setTimeText(host.binding.timeLabel, host.durationMs);
        }
    }
}
