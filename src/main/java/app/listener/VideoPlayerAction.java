/*
 * One Function1 callback class for VideoPlayerActivity whose behaviour is picked by classId: 0 and
 * 1 apply a subtitle or audio track choice, 2 saves a captured bitmap as a PNG screenshot, 3 hands
 * playback to the floating popup service, 4 installs a loaded media list, 5 applies a volume level
 * and any other id applies the other level gesture. invoke casts its argument to the type the
 * chosen branch expects, so each instance must be given only that type. Every branch reads and
 * changes the activity's public fields, view binding and player directly.
 */
package app.listener;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;

import com.selvenor.model.GalleryModel;
import com.selrabex.common.utilities.ads.AdModuleController;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.zenlavex.presentation.videoplayer.view.activity.VideoPlayerActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import app.ads.splash.AdBaseActivity;
import app.analytics.AnalyticsLogger;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.media3.exoplayer.ExoPlayer;
import app.gallery.task.GalleryUtils;
import androidx.media3.common.Tracks;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackGroup;
import app.ads.launch.OverlayPermissionHandler;
import app.prefs2.StringPref;
import app.avatar.ui.ScanCompletedHandler;
import app.player.listener.ActivityDelayedHideTask;
import app.player.gesture.TrackOption;
import androidx.media3.common.TrackSelectionParameters;
import java.util.Collections;
import player.tracks.PlayerTrackState;

public final class VideoPlayerAction extends Lambda implements Function1 {
    // Selects which of the merged behaviours this instance performs.
    public final int classId;
    /**
     * Activity whose fields, binding and player every branch uses; it is dereferenced without a
     * check, so it must be non-null.
     */
    public final VideoPlayerActivity activity;

    public VideoPlayerAction(VideoPlayerActivity activity, int classId) {
        super(1);
        this.classId = classId;
        this.activity = activity;
    }

    /**
     * Both paths first cancel any pending hideGestureViewsTask so the gesture views stay up while
     * the level moves. Each then shows one of topBar and bufferPanel, hides the other and moves
     * the matching progress bar to level.
     */
    public final void onLevelChanged(int level) {
        switch (this.classId) {
            case 5: {
                Handler handler = this.activity.gestureHandler;
                if (handler != null) {
                    handler.removeCallbacks(this.activity.hideGestureViewsTask);
                }
                AudioManager audioManager = this.activity.audioManager;
                if (audioManager != null) {
                    // Stream 3 is AudioManager.STREAM_MUSIC, and flags 0 sets the volume without
                    // showing the system volume panel.
                    audioManager.setStreamVolume(3, level, 0);
                }
                View view = this.activity.binding.bufferPanel;
                view.setVisibility(0);
                View view2 = this.activity.binding.topBar;
                view2.setVisibility(8);
                this.activity.binding.getVolumeProgress().setProgress(level);
                // Level 0 counts as muted: isMuted is set and both buttons and the label switch to
                // the mute icons and text; any higher level restores the unmute set.
                if (level == 0) {
                    this.activity.isMuted = true;
                    this.activity.binding.menuButton.setImageResource(R.drawable.ic_video_stripe_mute);
                    this.activity.binding.lockButton.setImageResource(R.drawable.ic_video_mute);
                    String string = this.activity.getResources().getString(R.string.mute);
                    this.activity.binding.subtitleLabel.setText(string);
                } else {
                    this.activity.isMuted = false;
                    this.activity.binding.menuButton.setImageResource(R.drawable.ic_video_stripe_unmute);
                    this.activity.binding.lockButton.setImageResource(R.drawable.ic_video_unmute);
                    String string2 = this.activity.getResources().getString(R.string.unmute);
                    this.activity.binding.subtitleLabel.setText(string2);
                }
                return;
            }
            // Any id other than 5 shows topBar instead and drives loadingProgress with the raw
            // level.
            default: {
                Handler handler2 = this.activity.gestureHandler;
                if (handler2 != null) {
                    handler2.removeCallbacks(this.activity.hideGestureViewsTask);
                }
                View view = this.activity.binding.topBar;
                view.setVisibility(0);
                View view2 = this.activity.binding.bufferPanel;
                view2.setVisibility(8);
                this.activity.binding.loadingProgress.setProgress(level);
                return;
            }
        }
    }

    /**
     * Id 0 treats the option as a subtitle and stores subtitleIndex; any other id treats it as
     * audio and stores audioIndex. Both keys join groupIndex and label with a dash, so groupIndex
     * 2 with label English gives 2-English, the form invoke's case 3 passes to the floating
     * service.
     */
    public final void selectTrack(TrackOption trackOption) {
        switch (this.classId) {
            case 0: {
                int selectedIndex = trackOption.groupIndex;
                this.activity.subtitleIndex = selectedIndex + "-" + trackOption.label;
                Tracks.Group track = trackOption.track;
                TrackGroup trackGroup = track.getMediaTrackGroup();
                ExoPlayer exoPlayerImpl = this.activity.exoPlayer;
                TrackSelectionParameters trackSelectionParameters = exoPlayerImpl.getTrackSelectionParameters();
                ExoPlayer player = this.activity.exoPlayer;
                TrackSelectionParameters.Builder builder = trackSelectionParameters.buildUpon();
                // setOverrideForType replaces any existing override of the same track type,
                // pinning this group to the single track whose index is groupIndex.
                builder.setOverrideForType(new TrackSelectionOverride(trackGroup, Collections.singletonList(selectedIndex)));
                // Re-enables the track type in case it had been switched off, so the override can
                // take effect.
                builder.setTrackTypeDisabled(trackGroup.type, false);
                player.setTrackSelectionParameters(builder.build());
                return;
            }
            default: {
                int selectedIndex2 = trackOption.groupIndex;
                this.activity.audioIndex = selectedIndex2 + "-" + trackOption.label;
                Tracks.Group track2 = trackOption.track;
                TrackGroup trackGroup2 = track2.getMediaTrackGroup();
                ExoPlayer exoPlayer = this.activity.exoPlayer;
                TrackSelectionParameters existingParams = exoPlayer.getTrackSelectionParameters();
                ExoPlayer targetPlayer = this.activity.exoPlayer;
                if (targetPlayer != null) {
                    // Starting from the player's current parameters keeps every other setting
                    // unchanged.
                    TrackSelectionParameters.Builder newParamsBuilder = existingParams.buildUpon();
                    newParamsBuilder.setOverrideForType(new TrackSelectionOverride(trackGroup2, Collections.singletonList(selectedIndex2)));
                    newParamsBuilder.setTrackTypeDisabled(trackGroup2.type, false);
                    targetPlayer.setTrackSelectionParameters(newParamsBuilder.build());
                }
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object object) {
        // The casts assume object has the type this id expects: a TrackOption for 0 and 1, a
        // Bitmap for 2, an ArrayList for 4 and a Number for 5 and above.
        switch (this.classId) {
            case 0:
                selectTrack((TrackOption) object);
                return Unit.INSTANCE;
            case 1:
                selectTrack((TrackOption) object);
                return Unit.INSTANCE;
            case 2: {
                Bitmap bitmap = (Bitmap) object;
                int i = VideoPlayerActivity.initialIndex;
                // Falls back through the usual screenshot folders before creating one.
                File directory = new File(Intrinsics.stringPlus(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                        .getPath(), "/Screenshot"));
                if (!directory.exists()) {
                    directory = new File(Intrinsics.stringPlus(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                            .getPath(), "/Screenshots"));
                }
                if (!directory.exists()) {
                    directory = new File(Intrinsics.stringPlus(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                            .getPath(), "/Screenshot"));
                }
                if (!directory.exists()) {
                    directory = new File(Intrinsics.stringPlus(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                            .getPath(), "/Screenshots"));
                }
                File screenshotFile;
                // If none of the four folders exists, the last candidate, DCIM/Screenshots, is
                // created. When mkdirs fails, no file is chosen and nothing is saved.
                if (!directory.exists() && !directory.mkdirs()) {
                    screenshotFile = null;
                } else {
                    // Digits are not pattern letters in SimpleDateFormat, so the millisecond count
                    // is copied literally after the formatted date. With a clock reading of
                    // 123456789, the name is IMG_ followed by the yyyyMMdd date, _123456789 and
                    // .png, which keeps shots from the same day apart.
                    String timestamp = new SimpleDateFormat("yyyyMMdd_" + System.currentTimeMillis(),
                            Locale.ENGLISH).format(new Date());
                    String fileName = "IMG_" + timestamp + ".png";
                    screenshotFile = new File(directory.getPath(), fileName);
                }
                if (screenshotFile != null) {
                    try {
                        // The path is stored in the lastSsPath preference before the bitmap is
                        // written, so it holds the new path even if writing then throws.
                        StringPref lastSsPath = this.activity.getPreferenceStore().getLastSsPath();
                        if (lastSsPath != null) {
                            lastSsPath.setValue(screenshotFile.getPath());
                        }
                        FileOutputStream stream = new FileOutputStream(screenshotFile);
                        // With a null bitmap the file is still created empty and then scanned. For
                        // PNG, which is lossless, the quality value 90 is ignored.
                        if (bitmap != null) {
                            bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream);
                        }
                        stream.close();
                        // Scanning adds the file to the media store; the completion callback
                        // receives the activity and the file.
                        MediaScannerConnection.scanFile(this.activity, new String[]{screenshotFile.getPath()}, null,
                                new ScanCompletedHandler(11, this.activity, screenshotFile));
                    } catch (FileNotFoundException e) {
                        // Each failure is printed to standard output and swallowed, so the caller
                        // still gets Unit.
                        String exceptionMessage = e.getMessage();
                        System.out.println((Object) exceptionMessage);
                    } catch (IOException e) {
                        String exceptionMessage = e.getMessage();
                        System.out.println((Object) exceptionMessage);
                    } catch (Exception e) {
                        String exceptionMessage = e.getMessage();
                        System.out.println((Object) exceptionMessage);
                    }
                }
                return Unit.INSTANCE;
            }
            case 3:
                // Nothing happens while the floating service is already running, so a second tap
                // starts no second popup.
                if (!GalleryUtils.isServiceRunning(this.activity, VideoPlayerActivity.FLOATING_SERVICE)) {
                    int i3 = VideoPlayerActivity.initialIndex;
                    // With overlay permission the video moves to the popup; without it the user is
                    // sent to the overlay settings screen.
                    if (Settings.canDrawOverlays(this.activity)) {
                        String string = this.activity.getResources().getString(R.string.VIDEO_PL_POPUP_PLAY_EVENT);
                        AnalyticsLogger.logEvent(null, string);
                        PlayerTrackState videoPlayerViewModel = (PlayerTrackState) this.activity.viewModelLazy.getValue();
                        ArrayList videoList = this.activity.mediaList;
                        // The list is copied into the view model's trackSelector items before
                        // mediaList is cleared; clearing first would leave the saved copy empty.
                        ArrayList savedList = videoPlayerViewModel.trackSelector.items;
                        savedList.clear();
                        savedList.addAll(videoList);
                        videoList.clear();
                        Intent intent = new Intent().setClassName(this.activity, VideoPlayerActivity.FLOATING_SERVICE);
                        intent.putExtra(this.activity.getResources().getString(R.string.INDEX), this.activity.currentIndex);
                        String string2 = this.activity.getResources().getString(R.string.DURATION);
                        ExoPlayer exoPlayerImpl2 = this.activity.exoPlayer;
                        // The playing position (read back as the place to resume), 0 with no player.
                        intent.putExtra(string2, exoPlayerImpl2 != null ? exoPlayerImpl2.getCurrentPosition() : 0L);
                        intent.putExtra(this.activity.getResources().getString(R.string.ISPLAY), this.activity.isPlaying);
                        intent.putExtra(this.activity.getResources().getString(R.string.SPEED), this.activity.speedIndex);
                        ExoPlayer exoPlayerImpl3 = this.activity.exoPlayer;
                        // This is non-null only when a player exists; without one, just index,
                        // position, play state and speed are sent.
                        if ((exoPlayerImpl3 != null ? exoPlayerImpl3.getTrackSelectionParameters() : null) != null) {
                            intent.putExtra(this.activity.getResources().getString(R.string.SUB_INDEX), this.activity.subtitleIndex);
                            intent.putExtra(this.activity.getResources().getString(R.string.AUD_INDEX), this.activity.audioIndex);
                        }
                        this.activity.startService(intent);
                        Intent intent2 = new Intent();
                        intent2.putExtra(this.activity.getResources().getString(R.string.ISCLOSE), true);
                        // -1 is Activity.RESULT_OK, returned with ISCLOSE set to true just before
                        // the activity finishes.
                        this.activity.setResult(-1, intent2);
                        AdBaseActivity.finishActivity(this.activity);
                    } else {
                        // For users without ad-free access and with a connection, the ad module's
                        // flag for preventing open ads on system dialogs is set before leaving for
                        // settings.
                        if (!GalleryUtils.isAdFree2(this.activity) && GalleryUtils.isInternetAvailable(this.activity)) {
                            AdModuleController.Companion.with().setControlOnPreventOpenAdForSystemDialogAndShare(true);
                        }
                        // The handler is kept on the activity, and right after the settings screen
                        // starts with request code 321, checkAndRelaunch(false) is called on it.
                        this.activity.pendingLaunch = new OverlayPermissionHandler(this.activity, 1);
                        Intent requestPermission = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION",
                                Uri.parse("package:" + this.activity.getPackageName()));
                        try {
                            this.activity.startActivityForResult(requestPermission, 321);
                            OverlayPermissionHandler overlayPermissionHandler = this.activity.pendingLaunch;
                            if (overlayPermissionHandler != null) {
                                overlayPermissionHandler.checkAndRelaunch(false);
                            }
                        } catch (Exception e) {
                            // If the settings screen cannot be started, the message is printed and
                            // the activity stays open.
                            String exceptionMessage = e.getMessage();
                            System.out.println((Object) exceptionMessage);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 4: {
                // The activity's list is replaced by the loaded one and the ad container is
                // hidden, even when the list is empty.
                ArrayList loadedList = (ArrayList) object;
                this.activity.mediaList.clear();
                this.activity.mediaList.addAll(loadedList);
                View progressView = this.activity.binding.adContainer;
                progressView.setVisibility(8);
                int i2 = this.activity.currentIndex;
                // With currentIndex out of range, including an empty list, nothing more is done.
                if (i2 >= 0 && i2 < this.activity.mediaList.size()) {
                    // A file missing from disk ends the activity with a video-not-found toast;
                    // otherwise ActivityDelayedHideTask with id 6 is posted to the player view, so
                    // it runs on the main thread after the current work.
                    if (!new File(((GalleryModel) this.activity.mediaList.get(this.activity.currentIndex)).getFilePath()).exists()) {
                        String string = this.activity.getResources().getString(R.string.video_not_found);
                        GalleryUtils.showToast(this.activity, string);
                        AdBaseActivity.finishActivity(this.activity);
                    } else {
                        ActivityDelayedHideTask task = new ActivityDelayedHideTask(this.activity, 6);
                        this.activity.binding.playerView.post(task);
                    }
                }
                return Unit.INSTANCE;
            }
            case 5:
                // The argument may be any Number; intValue narrows it to the level.
                onLevelChanged(((Number) object).intValue());
                return Unit.INSTANCE;
            // Every id above 5 takes the non-volume level path.
            default:
                onLevelChanged(((Number) object).intValue());
                return Unit.INSTANCE;
        }
    }
}
