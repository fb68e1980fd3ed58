/*
 * Seek bar listener that drives the ExoPlayer held by the FullMediaAdapter of a
 * MediaFullScreenActivity. Starting a drag pauses playback, removes the adapter's pending
 * resumeRunnable and shows play icons in both the controls bar and the current item's binding.
 * User moves seek by percentage of the duration. Releasing resumes playback, reposts
 * resumeRunnable, shows pause icons and queues a MediaFullScreenRunnable on the current looper.
 * Each callback does nothing when galleryData is null.
 */
package app.editor.actions;

import android.os.Handler;
import android.os.Looper;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.media3.exoplayer.ExoPlayer;

import app.binding3.ContentBinding;
import app.binding3.MainViews;
import app.gallery.ui.FullMediaAdapter;
import app.reminder.PermissionDialogBinding;
import com.zenranix.presentation.mediafull.view.activity.MediaFullScreenActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class PlayerSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final MediaFullScreenActivity this$0;
    public final MainViews $this_with;

    public PlayerSeekBarListener(MediaFullScreenActivity mediaFullScreenActivity, MainViews mainViews) {
        this.this$0 = mediaFullScreenActivity;
        this.$this_with = mainViews;
    }

    @Override
    public final void onProgressChanged(@NotNull SeekBar seekBar, int progress, boolean fromUser) {
        FullMediaAdapter fullMediaAdapter;
        ExoPlayer exoPlayer;
        // Only user-made changes seek, so progress set by code never moves the player.
        if (fromUser && (fullMediaAdapter = this.this$0.galleryData) != null && fullMediaAdapter != null && (exoPlayer = fullMediaAdapter.player) != null) {
            Intrinsics.checkNotNull(fullMediaAdapter);
            // Example: progress 25 with a duration of 240000 ms seeks to 25 * 240000 / 100 = 60000
            // ms; the product is computed as a long, and a null player gives a duration of 0.
            ExoPlayer exoPlayer2 = fullMediaAdapter.player;
            // progress is a percentage of the current item's duration
            exoPlayer.seekTo((progress * (exoPlayer2 != null ? exoPlayer2.getDuration() : 0L)) / 100);
        }
    }

    @Override
    public final void onStartTrackingTouch(@NotNull SeekBar seekBar) {
        ExoPlayer exoPlayer;
        FullMediaAdapter fullMediaAdapter = this.this$0.galleryData;
        if (fullMediaAdapter != null) {
            // isSpeedSet is raised on drag start, and removing resumeRunnable cancels any pending
            // post of it for the length of the drag.
            fullMediaAdapter.isSpeedSet = true;
            Handler handler = fullMediaAdapter.mainHandler;
            if (handler != null) {
                handler.removeCallbacks(fullMediaAdapter.resumeRunnable);
            }
            AppCompatImageView appCompatImageView = ((ContentBinding) this.$this_with.playerControls).play;
            if (appCompatImageView != null) {
                appCompatImageView.setImageResource(R.drawable.ic_short_video_play);
            }
            FullMediaAdapter fullMediaAdapter2 = this.this$0.galleryData;
            if (fullMediaAdapter2 != null && (exoPlayer = fullMediaAdapter2.player) != null) {
                exoPlayer.pause();
            }
            FullMediaAdapter fullMediaAdapter3 = this.this$0.galleryData;
            if (fullMediaAdapter3 != null) {
                PermissionDialogBinding permissionDialogBinding = fullMediaAdapter3.currentBinding;
                AppCompatImageView appCompatImageView2 = permissionDialogBinding != null ? (AppCompatImageView) permissionDialogBinding.actionIcon : null;
                if (appCompatImageView2 != null) {
                    appCompatImageView2.setImageResource(R.drawable.ic_full_video_play);
                }
            }
        }
    }

    @Override
    public final void onStopTrackingTouch(@NotNull SeekBar seekBar) {
        ExoPlayer exoPlayer;
        FullMediaAdapter fullMediaAdapter = this.this$0.galleryData;
        if (fullMediaAdapter != null) {
            exoPlayer = fullMediaAdapter.player;
            if (exoPlayer != null) {
                exoPlayer.play();
            }
            AppCompatImageView appCompatImageView = ((ContentBinding) this.$this_with.playerControls).play;
            if (appCompatImageView != null) {
                appCompatImageView.setImageResource(R.drawable.ic_short_video_pause);
            }
            FullMediaAdapter fullMediaAdapter2 = this.this$0.galleryData;
            if (fullMediaAdapter2 != null) {
                Handler handler = fullMediaAdapter2.mainHandler;
                if (handler != null) {
                    // Reposting resumeRunnable restarts what onStartTrackingTouch removed, after
                    // play() has already been called.
                    handler.post(fullMediaAdapter2.resumeRunnable);
                }
            }
            FullMediaAdapter fullMediaAdapter3 = this.this$0.galleryData;
            if (fullMediaAdapter3 != null) {
                PermissionDialogBinding permissionDialogBinding = fullMediaAdapter3.currentBinding;
                AppCompatImageView appCompatImageView2 = permissionDialogBinding != null ? (AppCompatImageView) permissionDialogBinding.actionIcon : null;
                if (appCompatImageView2 != null) {
                    appCompatImageView2.setImageResource(R.drawable.ic_full_video_pause);
                }
            }
            // checkNotNull throws if this runs on a thread without a Looper; the posted runnable
            // runs after this callback returns.
            Looper looper = Looper.myLooper();
            Intrinsics.checkNotNull(looper);
            new Handler(looper).post(new MediaFullScreenRunnable(this.this$0, 7));
        }
    }
}
