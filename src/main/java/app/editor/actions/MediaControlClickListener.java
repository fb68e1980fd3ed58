/*
 * Handles clicks on the full-screen viewer's controls, with the action code fixed at construction
 * choosing what a click does. Code 0 captures a frame of the playing video, 1 toggles video mute,
 * 2 starts playback of the current item, 3 shows or hides the slideshow controls, 4 cycles the
 * slideshow interval, 5 closes the slideshow, 6 toggles slideshow music, and any other code
 * toggles favourite. Every branch reads state owned by the activity, such as its galleryData
 * adapter, the view model's pendingCount used as the current position, its handlers and media
 * player. Each branch then updates views in the MainViews holder, and most of them log an
 * analytics event.
 */
package app.editor.actions;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding3.ItemBinding;
import app.binding3.MainViews;
import app.callbacks2.MediaCallback;
import app.gallery.ui.FullMediaAdapter;
import app.gallery.ui.MediaMetadataCheckCoroutine;
import app.gallery.ui.ThumbnailHolder;
import app.gallery.ui.VideoPlayToggle;
import app.gallery.util.MediaUtilsKt;
import app.reminder.PermissionDialogBinding;
import app.ui.dispatch.DebugLog;
import app.analytics.AnalyticsLogger;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.selvenor.model.GalleryModel;
import com.zenranix.presentation.mediafull.view.activity.MediaFullScreenActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.ArrayList;

/**
 * One instance is built per control, and the same activity and holder serve every branch.
 */
public final class MediaControlClickListener implements View.OnClickListener {
    /**
     * Values 0 to 6 each have their own branch; any other value falls through to the favourite
     * toggle.
     */
    public final int action;
    public final MediaFullScreenActivity activity;
    public final MainViews holder;

    public MediaControlClickListener(MediaFullScreenActivity mediaFullScreenActivity, MainViews mainViews, int i) {
        this.action = i;
        this.activity = mediaFullScreenActivity;
        this.holder = mainViews;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        // This stays null unless the adapter, its current binding and the player view all exist,
        // so the single null check on the surface covers every missing link in that chain.
        Object surfaceObject = null;
        MainViews mainViews = this.holder;
        MediaFullScreenActivity mediaFullScreenActivity = this.activity;
        switch (i) {
            case 0:
                String captureEvent = mediaFullScreenActivity.getResources().getString(R.string.SHORT_VIDEO_PL_CAPTURE_SS_EVENT);
                // The event is logged before the try block, so it is recorded even when no frame
                // can be captured.
                AnalyticsLogger.logEvent((android.os.Bundle) null, captureEvent);
                try {
                    FullMediaAdapter captureAdapter = mediaFullScreenActivity.galleryData;
                    if (captureAdapter != null) {
                        PermissionDialogBinding permissionDialogBinding = captureAdapter.currentBinding;
                        if (permissionDialogBinding != null) {
                            PlayerView playerView = (PlayerView) permissionDialogBinding.playerView;
                            if (playerView != null) {
                                surfaceObject = playerView.getVideoSurfaceView();
                            }
                        }
                    }
                    // A null surfaceObject casts to null without error and simply ends the click;
                    // a video view that is not a SurfaceView throws here and is caught below.
                    SurfaceView surfaceView = (SurfaceView) surfaceObject;
                    if (surfaceView != null) {
                        FrameLayout progressView = (FrameLayout) mainViews.progressBar;
                        // 0 is View.VISIBLE; the progress overlay is shown before the capture
                        // request is made.
                        progressView.setVisibility(0);
                        FullMediaAdapter playbackAdapter = mediaFullScreenActivity.galleryData;
                        if (playbackAdapter != null) {
                            playbackAdapter.resumePlayback();
                        }
                        // The captured result goes to a FullScreenActionHandler2 built with action
                        // 1 and the same activity and views.
                        MediaFullScreenActivity.captureSurfaceFrame(surfaceView, new FullScreenActionHandler2(mediaFullScreenActivity, mainViews, 1));
                        return;
                    }
                    return;
                } catch (Exception e) {
                    // Any exception, including a failed cast above, is printed and swallowed so
                    // the click never propagates an error.
                    System.out.println((Object) e.getMessage());
                    return;
                }
            case 1:
                FullMediaAdapter muteAdapter = mediaFullScreenActivity.galleryData;
                if (muteAdapter != null) {
                    // isMuted true means the video is currently silent, so this branch unmutes it:
                    // it clears the flag, restores lastVolume and shows the unmute icon.
                    boolean muted = muteAdapter.isMuted;
                    Object controls = mainViews.bottomControls;
                    if (muted) {
                        String muteEvent = mediaFullScreenActivity.getResources().getString(R.string.SHORT_VIDEO_PL_MUTE_EVENT);
                        AnalyticsLogger.logEvent((android.os.Bundle) null, muteEvent);
                        FullMediaAdapter restoreAdapter = mediaFullScreenActivity.galleryData;
                        if (restoreAdapter != null) {
                            restoreAdapter.isMuted = false;
                        }
                        ExoPlayer exoPlayer;
                        // The combined condition assigns exoPlayer only when the adapter is
                        // non-null, so a missing adapter or player skips the volume change while
                        // the icon is still updated.
                        if (!(restoreAdapter == null || (exoPlayer = restoreAdapter.player) == null)) {
                            exoPlayer.setVolume(restoreAdapter.lastVolume);
                        }
                        ItemBinding muteControls = (ItemBinding) controls;
                        if (muteControls != null) {
                            AppCompatImageView muteIcon = muteControls.muteButton;
                            if (muteIcon != null) {
                                muteIcon.setImageResource(R.drawable.ic_short_video_unmute);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    // Not muted yet: the current volume is saved in lastVolume before the player
                    // is silenced, so the unmute branch can put it back, for example 0.6 is
                    // stored, the player goes to 0, and a later unmute sets 0.6 again.
                    String unmuteEvent = mediaFullScreenActivity.getResources().getString(R.string.SHORT_VIDEO_PL_UNMUTE_EVENT);
                    AnalyticsLogger.logEvent((android.os.Bundle) null, unmuteEvent);
                    FullMediaAdapter volumeAdapter = mediaFullScreenActivity.galleryData;
                    if (volumeAdapter != null) {
                        volumeAdapter.isMuted = true;
                    }
                    if (volumeAdapter != null) {
                        ExoPlayer currentPlayer = volumeAdapter.player;
                        float volume;
                        if (currentPlayer != null) {
                            ExoPlayer exoPlayerImpl = currentPlayer;
                            volume = exoPlayerImpl.getVolume();
                        } else {
                            // With no player the saved volume becomes 0.0, so the next unmute
                            // restores 0.0.
                            volume = 0.0f;
                        }
                        // This read must come before the volume is set to 0 below; in the other
                        // order lastVolume would always hold 0.
                        volumeAdapter.lastVolume = volume;
                    }
                    FullMediaAdapter silenceAdapter = mediaFullScreenActivity.galleryData;
                    ExoPlayer silencedPlayer;
                    if (!(silenceAdapter == null || (silencedPlayer = silenceAdapter.player) == null)) {
                        silencedPlayer.setVolume(0.0f);
                    }
                    ItemBinding unmuteControls = (ItemBinding) controls;
                    if (unmuteControls != null) {
                        AppCompatImageView unmuteIcon = unmuteControls.muteButton;
                        if (unmuteIcon != null) {
                            unmuteIcon.setImageResource(R.drawable.ic_short_video_mute);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 2:
                FullMediaAdapter listAdapter = mediaFullScreenActivity.galleryData;
                // languageViewModel is used as the current page index, where -1 means no current
                // page. Together with the size check, this keeps get() in range.
                if (listAdapter != null && mediaFullScreenActivity.getViewModel().pendingCount != -1 && listAdapter.mediaList.size() > mediaFullScreenActivity.getViewModel().pendingCount) {
                    // 128 is the window flag that keeps the screen on; it is added before the
                    // format and corruption checks, so it is set even when those checks end with a
                    // toast.
                    mediaFullScreenActivity.getWindow().addFlags(128);
                    FullMediaAdapter currentAdapter = mediaFullScreenActivity.galleryData;
                    Object item = currentAdapter.mediaList.get(mediaFullScreenActivity.getViewModel().pendingCount);
                    GalleryModel galleryModel = (GalleryModel) item;
                    // The match is case-sensitive because ignoreCase is false, so a name ending in
                    // ".AVI" is not caught here and goes on to the corruption checks.
                    if (StringsKt.endsWith(galleryModel.getFileName(), ".avi", false)) {
                        String unsupportedMessage = mediaFullScreenActivity.getString(R.string.this_video_format_not_supported);
                        app.gallery.task.GalleryUtils.showToast(mediaFullScreenActivity, unsupportedMessage);
                    } else if (galleryModel.isVideoCorrupt() == -1) {
                        FrameLayout loadingView = (FrameLayout) mainViews.progressBar;
                        if (loadingView != null) {
                            loadingView.setVisibility(0);
                        }
                        String filePath = galleryModel.getFilePath();
                        // The callback carries the model, the views and the activity, so the
                        // result of the metadata check can be acted on once the IO coroutine
                        // finishes.
                        MediaCallback mediaCallback = new MediaCallback(16, galleryModel, mainViews, mediaFullScreenActivity);
                        // The check runs on the IO scope while the progress overlay shown above
                        // stays visible.
                        BuildersKt.launch(app.gallery.task.GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MediaMetadataCheckCoroutine(filePath, mediaCallback, null));
                    } else if (galleryModel.isVideoCorrupt() == 1) {
                        String corruptedMessage = mediaFullScreenActivity.getString(R.string.toast_corrupted_video);
                        app.gallery.task.GalleryUtils.showToast(mediaFullScreenActivity, corruptedMessage);
                    } else {
                        try {
                            // The pager's first child is looked up as the RecyclerView holding its
                            // pages; if it is missing or of another type, the lookups return null
                            // and the click does nothing.
                            ViewGroup viewGroup = mainViews.contentPager;
                            View childAt = viewGroup != null ? viewGroup.getChildAt(0) : null;
                            RecyclerView recyclerView = childAt instanceof RecyclerView ? (RecyclerView) childAt : null;
                            // findViewHolderForAdapterPosition returns null for a page that is not
                            // currently laid out, so an off-screen position starts nothing.
                            RecyclerView.ViewHolder viewHolder = recyclerView != null ? recyclerView.findViewHolderForAdapterPosition(mediaFullScreenActivity.getViewModel().pendingCount) : null;
                            if (viewHolder instanceof ThumbnailHolder) {
                                FullMediaAdapter playAdapter = mediaFullScreenActivity.galleryData;
                                if (playAdapter != null) {
                                    // Playback is started on the media scope with the adapter, the
                                    // model and the page holder's binding.
                                    BuildersKt.launch(app.gallery.task.GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VideoPlayToggle(playAdapter, galleryModel, ((ThumbnailHolder) viewHolder).binding, null));
                                    return;
                                }
                                return;
                            }
                            return;
                        } catch (Exception ignored) {
                            // Errors during the view lookup are dropped, and the click ends
                            // silently.
                            return;
                        }
                    }
                }
                return;
            case 3:
                MainViews activityBinding = mediaFullScreenActivity.binding;
                if (activityBinding != null) {
                    RelativeLayout activityControl = (RelativeLayout) activityBinding.slideControl;
                    // Visibility is read from the activity's own binding but changed on the
                    // holder's slideControl view; 0 is View.VISIBLE.
                    if (activityControl.getVisibility() == 0) {
                        RelativeLayout hiddenControl = (RelativeLayout) mainViews.slideControl;
                        hiddenControl.setVisibility(8);
                        Handler hideHandler = mediaFullScreenActivity.slideControlHandler;
                        if (hideHandler != null) {
                            // Hiding by hand also cancels the pending auto-hide, so a hide
                            // scheduled earlier cannot fire after the controls are shown again.
                            hideHandler.removeCallbacks(mediaFullScreenActivity.hideSlideControlRunnable);
                            return;
                        }
                        return;
                    }
                    Handler showHandler = mediaFullScreenActivity.slideControlHandler;
                    if (showHandler != null) {
                        // Showing the controls schedules the auto-hide runnable 3000 ms later;
                        // without a handler the controls stay shown until the next click.
                        showHandler.postDelayed(mediaFullScreenActivity.hideSlideControlRunnable, 3000);
                    }
                    RelativeLayout shownControl = (RelativeLayout) mainViews.slideControl;
                    shownControl.setVisibility(0);
                    return;
                }
                return;
            case 4:
                int currentSpeed = mediaFullScreenActivity.displayMode;
                // The interval cycles 1, 2, 3, 4, 5 and then back to 1, for example 5 becomes 1;
                // any value below 5, including 0, just moves up by one.
                if (currentSpeed < 5) {
                    mediaFullScreenActivity.displayMode = currentSpeed + 1;
                } else {
                    mediaFullScreenActivity.displayMode = 1;
                }
                // The delay is the mode in seconds converted to milliseconds, so mode 3 gives
                // 3000.
                mediaFullScreenActivity.hideDelayMillis = mediaFullScreenActivity.displayMode * 1000;
                String speedLabel = DebugLog.formatWithUnit(mediaFullScreenActivity.displayMode, "s");
                mainViews.priceText.setText(speedLabel);
                // The event name is the string resource followed by "_" and the mode with an "s"
                // suffix, for example "_3s".
                AnalyticsLogger.logEvent((android.os.Bundle) null, mediaFullScreenActivity.getResources().getString(R.string.SLIDE_SHOW_SPEED_EVENT) + "_" + mediaFullScreenActivity.displayMode + "s");
                return;
            case 5:
                // The music is stopped and rewound to 0 only when a player exists; the rest of the
                // close sequence runs either way.
                MediaPlayer stoppingPlayer = mediaFullScreenActivity.mediaPlayer;
                if (stoppingPlayer != null) {
                    stoppingPlayer.stop();
                    MediaPlayer rewindPlayer = mediaFullScreenActivity.mediaPlayer;
                    if (rewindPlayer != null) {
                        rewindPlayer.seekTo(0);
                    }
                }
                mediaFullScreenActivity.showBars(true, true);
                // Passing null removes the pager's page transformer.
                mainViews.contentPager.setPageTransformer(null);
                Handler controlHandler = mediaFullScreenActivity.slideControlHandler;
                if (controlHandler != null) {
                    controlHandler.removeCallbacks(mediaFullScreenActivity.hideSlideControlRunnable);
                }
                // The hide-controls task is removed from the UI handler only when both the task
                // and the handler exist.
                Runnable slideRunnable = mediaFullScreenActivity.hideControlsTask;
                if (slideRunnable != null) {
                    Handler slideHandler = mediaFullScreenActivity.uiHandler;
                    if (slideHandler != null) {
                        slideHandler.removeCallbacks(slideRunnable);
                    }
                }
                mediaFullScreenActivity.isHidden = false;
                // This clears the same keep-screen-on flag (128) that the play branch adds.
                mediaFullScreenActivity.getWindow().clearFlags(128);
                String closeEvent = mediaFullScreenActivity.getResources().getString(R.string.SLIDE_SHOW_CLOSE_EVENT);
                AnalyticsLogger.logEvent((android.os.Bundle) null, closeEvent);
                return;
            case 6:
                // With no media player the click does nothing, and the icon is not changed either.
                MediaPlayer musicPlayer = mediaFullScreenActivity.mediaPlayer;
                if (musicPlayer != null) {
                    // A playing player is paused and shows the mute icon; otherwise it is started
                    // and shows the unmute icon.
                    if (musicPlayer.isPlaying()) {
                        MediaPlayer pausingPlayer = mediaFullScreenActivity.mediaPlayer;
                        if (pausingPlayer != null) {
                            pausingPlayer.pause();
                        }
                        ((AppCompatImageView) mainViews.slideMusicButton).setImageResource(R.drawable.ic_slide_mute);
                        String musicMuteEvent = mediaFullScreenActivity.getResources().getString(R.string.SLIDE_SHOW_MUTE_EVENT);
                        AnalyticsLogger.logEvent((android.os.Bundle) null, musicMuteEvent);
                        return;
                    }
                    MediaPlayer startingPlayer = mediaFullScreenActivity.mediaPlayer;
                    if (startingPlayer != null) {
                        startingPlayer.start();
                    }
                    ((AppCompatImageView) mainViews.slideMusicButton).setImageResource(R.drawable.ic_slide_unmute);
                    String musicUnmuteEvent = mediaFullScreenActivity.getResources().getString(R.string.SLIDE_SHOW_UNMUTE_EVENT);
                    AnalyticsLogger.logEvent((android.os.Bundle) null, musicUnmuteEvent);
                    return;
                }
                return;
            default:
                // A favourite toggle needs an adapter and a current position that is not -1 and
                // lies below the list size, which keeps get() in range.
                if (mediaFullScreenActivity.galleryData != null && mediaFullScreenActivity.getViewModel().pendingCount != -1) {
                    int position = mediaFullScreenActivity.getViewModel().pendingCount;
                    FullMediaAdapter sizeAdapter = mediaFullScreenActivity.galleryData;
                    if (position < sizeAdapter.mediaList.size()) {
                        FullMediaAdapter favoriteAdapter = mediaFullScreenActivity.galleryData;
                        ArrayList arrayList;
                        // The adapter and list are null-checked again before reading, and a null
                        // candidate ends the click.
                        GalleryModel candidate = (favoriteAdapter == null || (arrayList = favoriteAdapter.mediaList) == null) ? null : (GalleryModel) arrayList.get(mediaFullScreenActivity.getViewModel().pendingCount);
                        if (candidate != null) {
                            GalleryModel favoriteModel = candidate;
                            boolean isFavorite = favoriteModel.isFavorite();
                            Object favoriteControls = mainViews.bottomControls;
                            // The icon on the bottom controls' closeImage shows the new state:
                            // after unfavouriting it shows ic_favorite, and after favouriting it
                            // shows ic_fav_fill.
                            if (isFavorite) {
                                String unfavoriteEvent = mediaFullScreenActivity.getResources().getString(R.string.FSCR_BOTTOM_MENU_UNFAV_EVENT);
                                AnalyticsLogger.logEvent((android.os.Bundle) null, unfavoriteEvent);
                                ((ItemBinding) favoriteControls).closeImage.setImageResource(R.drawable.ic_favorite);
                                favoriteModel.setFavorite(false);
                            } else {
                                String favoriteEvent = mediaFullScreenActivity.getResources().getString(R.string.FSCR_BOTTOM_MENU_FAV_EVENT);
                                AnalyticsLogger.logEvent((android.os.Bundle) null, favoriteEvent);
                                ((ItemBinding) favoriteControls).closeImage.setImageResource(R.drawable.ic_fav_fill);
                                favoriteModel.setFavorite(true);
                            }
                            // The model's flag is flipped in memory first, then
                            // ToggleFavoriteAction is launched on the activity's scope with the
                            // already updated model.
                            BuildersKt.launch(MediaUtilsKt.getOrCreateScope(mediaFullScreenActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ToggleFavoriteAction(favoriteModel, mediaFullScreenActivity, null));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
