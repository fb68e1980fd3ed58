/*
 * Coroutine body that starts, pauses or resumes video playback for one gallery item in the
 * full-screen adapter. All shared state lives on the adapter: the ExoPlayer, the main handler with
 * its resumeRunnable, the current binding and several UI callbacks, so this class reads and writes
 * them directly. With a player present it flips between play and pause. With none it builds a
 * player for the item's file, shows the player view and keeps the screen on, unless the name ends
 * in .avi. Each path logs an analytics event.
 */
package app.gallery.ui;

import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.selvenor.model.GalleryModel;
import com.zenranix.custom.gestures.views.GestureImageView;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.ArrayList;

import app.analytics.AnalyticsLogger;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import app.gallery.task.GalleryUtils;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import app.reminder.PermissionDialogBinding;

public final class VideoPlayToggle extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GalleryModel galleryModel;
    public final PermissionDialogBinding mediaHolder;
    public final FullMediaAdapter adapter;

    public VideoPlayToggle(FullMediaAdapter fullMediaAdapter, GalleryModel galleryModel, PermissionDialogBinding permissionDialogBinding, Continuation continuation) {
        super(2, continuation);
        this.adapter = fullMediaAdapter;
        this.galleryModel = galleryModel;
        this.mediaHolder = permissionDialogBinding;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each coroutine start gets a new instance bound to its own continuation.
        return new VideoPlayToggle(this.adapter, this.galleryModel, this.mediaHolder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Returns invokeSuspend's result, which is always Unit because the body never suspends.
        return ((VideoPlayToggle) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // onImageLoaded receives false at the start of every toggle, before the player is
        // examined.
        this.adapter.onImageLoaded.invoke(Boolean.FALSE);
        ExoPlayer exoPlayer = this.adapter.player;
        if (exoPlayer != null) {
            // With a player already present, its isPlaying state decides the direction: a playing
            // player is paused, otherwise it is resumed.
            if (exoPlayer.isPlaying()) {
                ExoPlayer exoPlayer2 = this.adapter.player;
                // Pausing and cancelling resumeRunnable need a current binding; without one the
                // player keeps playing, but onReady still gets true and the pause event is still
                // logged.
                if (exoPlayer2 != null && this.adapter.currentBinding != null) {
                    exoPlayer2.pause();
                    Handler handler = this.adapter.mainHandler;
                    if (handler != null) {
                        // Drops any pending post of resumeRunnable so it does not run while
                        // paused.
                        handler.removeCallbacks(this.adapter.resumeRunnable);
                    }
                    // onRotateClick mirrors the new playing state and onReady gets its opposite,
                    // in both directions.
                    this.adapter.onRotateClick.invoke(Boolean.FALSE);
                }
                this.adapter.onReady.invoke(Boolean.TRUE);
                String string = this.adapter.activity.getResources().getString(R.string.SHORT_VIDEO_PL_PAUSE_EVENT);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                AnalyticsLogger.logEvent(null, string);
            } else {
                ExoPlayer exoPlayer3 = this.adapter.player;
                if (exoPlayer3 != null) {
                    exoPlayer3.play();
                }
                Handler handler2 = this.adapter.mainHandler;
                if (handler2 != null) {
                    // Reposts resumeRunnable, undoing the removeCallbacks done on pause.
                    handler2.post(this.adapter.resumeRunnable);
                }
                this.adapter.onRotateClick.invoke(Boolean.TRUE);
                this.adapter.onReady.invoke(Boolean.FALSE);
                String string2 = this.adapter.activity.getResources().getString(R.string.SHORT_VIDEO_PL_PLAY_EVENT);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                AnalyticsLogger.logEvent(null, string2);
            }
        } else {
            String fileName = this.galleryModel.getFileName();
            // Case-sensitive check: "clip.avi" is rejected with a toast, while "clip.AVI" or
            // "clip.mp4" go on to the player.
            if (!StringsKt.endsWith(fileName, ".avi", false)) {
                this.adapter.onReady.invoke(Boolean.FALSE);
                // Recorded so later toggles can pause through the branch above, which requires a
                // current binding.
                this.adapter.currentBinding = this.mediaHolder;
                PlayerView playerView = (PlayerView) this.mediaHolder.playerView;
                Intrinsics.checkNotNullExpressionValue(playerView, "playerView");
                playerView.setVisibility(View.VISIBLE);
                // Keeps the display on while the window carries this flag.
                this.adapter.activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                ExoPlayer exoPlayer4 = this.adapter.player;
                // The field is read again after the callbacks above, so the resume branch below is
                // taken only if a player was assigned since the first null check.
                if (exoPlayer4 == null) {
                    MediaItem fromPath = MediaItem.fromUri(this.galleryModel.getFilePath());
                    ArrayList<MediaItem> mediaEntries = new ArrayList<>();
                    mediaEntries.add(fromPath);
                    DefaultRenderersFactory rendererFactory = new DefaultRenderersFactory(this.adapter.activity);
                    // Mode 0 is EXTENSION_RENDERER_MODE_OFF, so only built-in renderers are used;
                    // decoder fallback lets a renderer try another decoder if the first fails to
                    // initialize.
                    rendererFactory.setExtensionRendererMode(0);
                    rendererFactory.setEnableDecoderFallback(true);
                    ExoPlayer.Builder exoPlayerBuilder = new ExoPlayer.Builder(this.adapter.activity, rendererFactory);
                    // The false argument leaves audio focus unmanaged by the player.
                    exoPlayerBuilder.setAudioAttributes(AudioAttributes.DEFAULT, false);
                    ExoPlayer build = exoPlayerBuilder.build();
                    // Stored on the adapter right away, so every later toggle takes the
                    // existing-player path.
                    this.adapter.player = build;
                    // prepare runs here on an empty playlist and again after the media item,
                    // listener, volume and speed are set.
                    build.prepare();
                    ((PlayerView) this.mediaHolder.playerView).setPlayer(this.adapter.player);
                    ExoPlayer exoPlayer5 = this.adapter.player;
                    if (exoPlayer5 != null) {
                        // playWhenReady makes playback start by itself once buffering allows.
                        exoPlayer5.setPlayWhenReady(true);
                    }
                    ExoPlayer exoPlayer6 = this.adapter.player;
                    if (exoPlayer6 != null) {
                        exoPlayer6.setMediaItems(mediaEntries);
                    }
                    ExoPlayer exoPlayer7 = this.adapter.player;
                    if (exoPlayer7 != null) {
                        PlayerEventListener playerEventListener = new PlayerEventListener(this.adapter, this.mediaHolder);
                        exoPlayer7.addListener(playerEventListener);
                    }
                    // While the adapter's isPlaying flag is set, a newly built player starts muted
                    // at volume 0.
                    if (this.adapter.isPlaying) {
                        ExoPlayer exoPlayer8 = this.adapter.player;
                        if (exoPlayer8 != null) {
                            exoPlayer8.setVolume(0.0F);
                        }
                    }
                    ExoPlayer exoPlayer9 = this.adapter.player;
                    Intrinsics.checkNotNull(exoPlayer9);
                    ExoPlayer exoPlayer10 = this.adapter.player;
                    Intrinsics.checkNotNull(exoPlayer10);
                    // Speed comes from speedArray[speedIndex]; with speedArray {0.5f, 1f, 2f} and
                    // speedIndex 2 the player runs at double speed, and an index outside the array
                    // throws ArrayIndexOutOfBoundsException.
                    exoPlayer9.setPlaybackParameters(exoPlayer10.getPlaybackParameters().withSpeed(this.adapter.speedArray[this.adapter.speedIndex]));
                    ExoPlayer exoPlayer11 = this.adapter.player;
                    if (exoPlayer11 != null) {
                        exoPlayer11.prepare();
                    }
                } else {
                    exoPlayer4.play();
                    Handler handler3 = this.adapter.mainHandler;
                    if (handler3 != null) {
                        handler3.post(this.adapter.resumeRunnable);
                    }
                    this.adapter.onRotateClick.invoke(Boolean.TRUE);
                    // This path also hides the thumbnail, which the creation path does not do.
                    View gestureImageView = (GestureImageView) this.mediaHolder.thumbnail;
                    Intrinsics.checkNotNullExpressionValue(gestureImageView, "thumbnail");
                    gestureImageView.setVisibility(View.GONE);
                    PlayerView playerView2 = (PlayerView) this.mediaHolder.playerView;
                    Intrinsics.checkNotNullExpressionValue(playerView2, "playerView");
                    playerView2.setVisibility(View.VISIBLE);
                }
            } else {
                String string3 = this.adapter.activity.getString(R.string.this_video_format_not_supported);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                GalleryUtils.showToast(this.adapter.activity, string3);
            }
            // The play event is logged for every file that had no player, including rejected .avi
            // files.
            String string4 = this.adapter.activity.getResources().getString(R.string.SHORT_VIDEO_PL_PLAY_EVENT);
            Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
            AnalyticsLogger.logEvent(null, string4);
        }
        return Unit.INSTANCE;
    }
}
