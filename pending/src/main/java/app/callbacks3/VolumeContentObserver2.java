package app.callbacks3;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;

import com.syvitec.gallery.photoeditor.photo.album.R;
import com.zenlavex.presentation.videoplayer.view.activity.VideoPlayerActivity;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.SendChannel;
import app.emoji.EmojiHolder;
import app.gallery.task.GalleryUtils;
import app.gallery.task.SdCardUtils;
import app.imaging.TypedHolder;
import app.player.gesture.PlayerGestureListener;
import app.player.layout.PlayerLayoutBinding;
import app.refs.ValueRef;
import app.screenshot.ScreenshotChangeTask;
import app.ui.cursor.CursorAdapterBase;

/**
 * One ContentObserver type whose behavior depends on kind; target must be the type that kind
 * expects. These are the kinds of the screens that enter the build after the start set; the
 * screenshot watcher (kind 3) is VolumeContentObserver.
 */
public final class VolumeContentObserver2 extends ContentObserver {
    public final int kind;
    public final Object target;

    public VolumeContentObserver2(Object obj, Handler handler, int i) {
        super(handler);
        this.kind = i;
        this.target = obj;
    }

    @Override // android.database.ContentObserver
    public final boolean deliverSelfNotifications() {
        // Kind 1 also receives changes made by its own process, so the cursor requeries after
        // local writes too.
        switch (this.kind) {
            case 1:
                return true;
            default:
                return super.deliverSelfNotifications();
        }
    }

    @Override // android.database.ContentObserver
    public final void onChange(boolean z, Uri uri) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((SendChannel) obj).trySend(Unit.INSTANCE);
                return;
            case 2:
                ((EmojiHolder) obj).refresh();
                return;
            default:
                super.onChange(z, uri);
                return;
        }
    }

    @Override // android.database.ContentObserver
    public final void onChange(boolean z) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 1:
                CursorAdapterBase adapter = (CursorAdapterBase) obj;
                Cursor cursor;
                // A closed or missing cursor, or autoRequery off, leaves dataValid as it was.
                if (adapter.autoRequery && (cursor = adapter.cursor) != null && !cursor.isClosed()) {
                    adapter.dataValid = adapter.cursor.requery();
                    return;
                }
                return;
            case 4:
                VideoPlayerActivity videoPlayerActivity = (VideoPlayerActivity) obj;
                AudioManager audioManager = videoPlayerActivity.audioManager;
                // Stream 3 is STREAM_MUSIC. While muted, a zero or unreadable volume is ignored so
                // the player stays muted.
                if ((audioManager == null || audioManager.getStreamVolume(3) == 0) && videoPlayerActivity.isMuted) {
                    return;
                }
                AudioManager audioManager2 = videoPlayerActivity.audioManager;
                // Without an AudioManager the volume is taken as 0.
                int streamVolume = audioManager2 != null ? audioManager2.getStreamVolume(3) : 0;
                videoPlayerActivity.currentVolume = streamVolume;
                PlayerLayoutBinding playerLayoutBinding = videoPlayerActivity.binding;
                if (playerLayoutBinding == null) {
                    // throwLateinit always throws; the throw null after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Only act when the system volume differs from the slider, so a change the slider
                // made itself is not applied again.
                if (streamVolume != playerLayoutBinding.volumeProgress.getProgress()) {
                    Handler handler = videoPlayerActivity.uiHandler;
                    if (handler != null) {
                        // A pending hide is removed before the overlay is shown, so an earlier
                        // post cannot hide it early.
                        handler.removeCallbacks(videoPlayerActivity.hideOverlayTask);
                    }
                    PlayerLayoutBinding playerLayoutBinding2 = videoPlayerActivity.binding;
                    if (playerLayoutBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    playerLayoutBinding2.volumeProgress.setProgress(videoPlayerActivity.currentVolume);
                    PlayerGestureListener playerGestureListener = videoPlayerActivity.touchController;
                    if (playerGestureListener != null) {
                        int i2 = videoPlayerActivity.currentVolume;
                        PlayerLayoutBinding playerLayoutBinding3 = videoPlayerActivity.binding;
                        if (playerLayoutBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        playerGestureListener.startVolume = ((float) i2) / playerLayoutBinding3.volumeProgress.getMax();
                    }
                    PlayerGestureListener playerGestureListener2 = videoPlayerActivity.touchController;
                    if (playerGestureListener2 != null) {
                        int i3 = videoPlayerActivity.currentVolume;
                        PlayerLayoutBinding playerLayoutBinding4 = videoPlayerActivity.binding;
                        if (playerLayoutBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        playerGestureListener2.startVolumeFraction = ((float) i3) / playerLayoutBinding4.volumeProgress.getMax();
                    }
                    PlayerLayoutBinding playerLayoutBinding5 = videoPlayerActivity.binding;
                    if (playerLayoutBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.checkNotNullExpressionValue(playerLayoutBinding5.volumeLay, "volumeLay");
                    // Show the volume overlay (VISIBLE) and hide the brightness overlay (GONE), so
                    // only one appears at a time.
                    playerLayoutBinding5.volumeLay.setVisibility(0);
                    PlayerLayoutBinding playerLayoutBinding6 = videoPlayerActivity.binding;
                    if (playerLayoutBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.checkNotNullExpressionValue(playerLayoutBinding6.brightnessLay, "brightnessLay");
                    playerLayoutBinding6.brightnessLay.setVisibility(8);
                    // Reaching volume 0 counts as muted, and any other level as unmuted; icons and
                    // label follow.
                    if (videoPlayerActivity.currentVolume == 0) {
                        videoPlayerActivity.isMuted = true;
                        PlayerLayoutBinding playerLayoutBinding7 = videoPlayerActivity.binding;
                        if (playerLayoutBinding7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        playerLayoutBinding7.volumeStripeIcon.setImageResource(R.drawable.ic_video_stripe_mute);
                        PlayerLayoutBinding playerLayoutBinding8 = videoPlayerActivity.binding;
                        if (playerLayoutBinding8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        playerLayoutBinding8.muteIcon.setImageResource(R.drawable.ic_video_mute);
                        PlayerLayoutBinding playerLayoutBinding9 = videoPlayerActivity.binding;
                        if (playerLayoutBinding9 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        playerLayoutBinding9.muteLabel.setText(videoPlayerActivity.getResources().getString(R.string.mute));
                    } else {
                        videoPlayerActivity.isMuted = false;
                        PlayerLayoutBinding playerLayoutBinding10 = videoPlayerActivity.binding;
                        if (playerLayoutBinding10 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        playerLayoutBinding10.volumeStripeIcon.setImageResource(R.drawable.ic_video_stripe_unmute);
                        PlayerLayoutBinding playerLayoutBinding11 = videoPlayerActivity.binding;
                        if (playerLayoutBinding11 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        playerLayoutBinding11.muteIcon.setImageResource(R.drawable.ic_video_unmute);
                        PlayerLayoutBinding playerLayoutBinding12 = videoPlayerActivity.binding;
                        if (playerLayoutBinding12 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        playerLayoutBinding12.muteLabel.setText(videoPlayerActivity.getResources().getString(R.string.unmute));
                    }
                    Handler handler2 = videoPlayerActivity.uiHandler;
                    if (handler2 != null) {
                        // The overlay hides 500 ms after the last volume change.
                        handler2.postDelayed(videoPlayerActivity.hideOverlayTask, 500L);
                        return;
                    }
                    return;
                }
                return;
            default:
                super.onChange(z);
                return;
        }
    }

    public VolumeContentObserver2(CursorAdapterBase adapter) {
        // new Handler() binds to the calling thread's Looper, so this constructor must run on a
        // thread that has one.
        super(new Handler());
        this.kind = 1;
        this.target = adapter;
    }
}
