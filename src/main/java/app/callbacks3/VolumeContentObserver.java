/*
 * Watches content changes and, depending on kind, either starts a background scan for a changed
 * URI or syncs a video player's volume slider, overlays and mute controls with the system volume.
 * The URI overload handles kind 3. The platform's base onChange(boolean, Uri) forwards to
 * onChange(boolean), which is how kind 4 reaches the boolean overload. Both overloads read the
 * kind and target set at construction, and the handler passed in decides which thread the
 * callbacks run on.
 */
package app.callbacks3;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import app.gallery.task.GalleryUtils;
import app.player.gesture.PlayerGestureListener;
import app.player.layout.PlayerLayoutBinding;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.zenlavex.presentation.videoplayer.view.activity.VideoPlayerActivity;
import kotlin.jvm.internal.Intrinsics;
import app.gallery.task.SdCardUtils;
import app.imaging.TypedHolder;
import app.screenshot.ScreenshotScanAction;
import java.lang.ref.WeakReference;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * One ContentObserver type whose behavior depends on kind; target must be the type that kind
 * expects. Kinds 3 (a new screenshot) and 4 (the video player's volume) are here; kinds 0, 1 and 2
 * are VolumeContentObserver2.
 */
public final class VolumeContentObserver extends ContentObserver {
    /**
     * Selects the branch in both onChange overloads; a kind without a case only runs the base
     * behavior.
     */
    public final int kind;
    /**
     * Cast according to kind: a TypedHolder wrapping a WeakReference to a Context for 3, and the
     * player activity for 4.
     */
    public final Object target;

    /**
     * The handler decides which thread onChange runs on; kind 4 updates views, which Android
     * allows only on the thread that created them.
     */
    public VolumeContentObserver(Object obj, Handler handler, int i) {
        super(handler);
        this.kind = i;
        this.target = obj;
    }

    @Override // android.database.ContentObserver
    public final void onChange(boolean z, Uri uri) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 3:
                // The base call forwards to onChange(boolean), where kind 3 falls to the default
                // branch and nothing more happens.
                super.onChange(z, uri);
                TypedHolder typedHolder = (TypedHolder) obj;
                // The context is held weakly; once it has been collected, or if storage access is
                // missing, the change is ignored.
                Context context = (Context) ((WeakReference) typedHolder.value).get();
                if (context != null && SdCardUtils.hasStorageAccess(context)) {
                    Ref.BooleanRef valueRef = new Ref.BooleanRef();
                    // The scan runs on GalleryUtils.ioScope, away from the observer's thread, with
                    // a new BooleanRef for each change so that separate launches don't share that
                    // flag.
                    BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScreenshotScanAction(typedHolder, context, uri, valueRef, null));
                    return;
                }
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
            case 4:
                VideoPlayerActivity videoPlayerActivity = (VideoPlayerActivity) obj;
                AudioManager audioManager = videoPlayerActivity.audioManager;
                // Skips a change that leaves a muted player silent. With isMuted true and stream 3
                // at 0 (or no audio manager) it returns. With isMuted true and a volume of 5 it
                // goes on and unmutes. With no audio manager and isMuted false it goes on with a
                // volume of 0.
                if ((audioManager == null || audioManager.getStreamVolume(3) == 0) && videoPlayerActivity.isMuted) {
                    return;
                }
                AudioManager audioManager2 = videoPlayerActivity.audioManager;
                int streamVolume = audioManager2 != null ? audioManager2.getStreamVolume(3) : 0;
                videoPlayerActivity.currentVolume = streamVolume;
                PlayerLayoutBinding playerLayoutBinding = videoPlayerActivity.binding;
                // binding must be assigned before any change arrives; otherwise each of these
                // checks throws UninitializedPropertyAccessException.
                if (playerLayoutBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // When the slider already shows this volume, nothing is redrawn and no overlay
                // appears.
                if (streamVolume != playerLayoutBinding.getVolumeProgress().getProgress()) {
                    // The pending hide task is removed first, so an earlier timer cannot hide the
                    // overlay before the 500 ms delay restarted below has passed.
                    Handler handler = videoPlayerActivity.gestureHandler;
                    if (handler != null) {
                        handler.removeCallbacks(videoPlayerActivity.hideGestureViewsTask);
                    }
                    PlayerLayoutBinding playerLayoutBinding2 = videoPlayerActivity.binding;
                    if (playerLayoutBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    playerLayoutBinding2.getVolumeProgress().setProgress(videoPlayerActivity.currentVolume);
                    PlayerGestureListener playerGestureListener = videoPlayerActivity.gestureListener;
                    if (playerGestureListener != null) {
                        int i2 = videoPlayerActivity.currentVolume;
                        PlayerLayoutBinding playerLayoutBinding3 = videoPlayerActivity.binding;
                        if (playerLayoutBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The float cast avoids integer division: a volume of 7 with a slider max
                        // of 15 gives 7/15f, about 0.467, rather than 0. A max of 0 gives Infinity
                        // or NaN, not an exception.
                        playerGestureListener.startVolume = i2 / (float) playerLayoutBinding3.getVolumeProgress().getMax();
                    }
                    PlayerGestureListener playerGestureListener2 = videoPlayerActivity.gestureListener;
                    if (playerGestureListener2 != null) {
                        int i3 = videoPlayerActivity.currentVolume;
                        PlayerLayoutBinding playerLayoutBinding4 = videoPlayerActivity.binding;
                        if (playerLayoutBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Set to the same fraction as startVolume above.
                        playerGestureListener2.startVolumeFraction = i3 / (float) playerLayoutBinding4.getVolumeProgress().getMax();
                    }
                    PlayerLayoutBinding playerLayoutBinding5 = videoPlayerActivity.binding;
                    if (playerLayoutBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Throws NullPointerException if the volume layout is null.
                    Intrinsics.checkNotNullExpressionValue(playerLayoutBinding5.getVolumeLay(), "volumeLay");
                    // Show the volume overlay and hide the brightness overlay, so
                    // only one appears at a time.
                    playerLayoutBinding5.getVolumeLay().setVisibility(View.VISIBLE);
                    PlayerLayoutBinding playerLayoutBinding6 = videoPlayerActivity.binding;
                    if (playerLayoutBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.checkNotNullExpressionValue(playerLayoutBinding6.getBrightnessLay(), "brightnessLay");
                    playerLayoutBinding6.getBrightnessLay().setVisibility(View.GONE);
                    // Zero volume switches the icons and label to the mute state and sets isMuted,
                    // which the guard above reads on the next change; any other volume sets the
                    // unmute state.
                    if (videoPlayerActivity.currentVolume == 0) {
                        videoPlayerActivity.isMuted = true;
                        PlayerLayoutBinding playerLayoutBinding7 = videoPlayerActivity.binding;
                        if (playerLayoutBinding7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        playerLayoutBinding7.getVolumeIcon().setImageResource(R.drawable.ic_video_stripe_mute);
                        PlayerLayoutBinding playerLayoutBinding8 = videoPlayerActivity.binding;
                        if (playerLayoutBinding8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        playerLayoutBinding8.getVideoMuteImg().setImageResource(R.drawable.ic_video_mute);
                        PlayerLayoutBinding playerLayoutBinding9 = videoPlayerActivity.binding;
                        if (playerLayoutBinding9 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        playerLayoutBinding9.getVideoMuteTxt().setText(videoPlayerActivity.getResources().getString(R.string.mute));
                    } else {
                        videoPlayerActivity.isMuted = false;
                        PlayerLayoutBinding playerLayoutBinding10 = videoPlayerActivity.binding;
                        if (playerLayoutBinding10 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        playerLayoutBinding10.getVolumeIcon().setImageResource(R.drawable.ic_video_stripe_unmute);
                        PlayerLayoutBinding playerLayoutBinding11 = videoPlayerActivity.binding;
                        if (playerLayoutBinding11 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        playerLayoutBinding11.getVideoMuteImg().setImageResource(R.drawable.ic_video_unmute);
                        PlayerLayoutBinding playerLayoutBinding12 = videoPlayerActivity.binding;
                        if (playerLayoutBinding12 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        playerLayoutBinding12.getVideoMuteTxt().setText(videoPlayerActivity.getResources().getString(R.string.unmute));
                    }
                    Handler handler2 = videoPlayerActivity.gestureHandler;
                    if (handler2 != null) {
                        // The overlay is hidden 500 ms after the latest change that reached this
                        // point.
                        handler2.postDelayed(videoPlayerActivity.hideGestureViewsTask, 500L);
                        return;
                    }
                    return;
                }
                return;
            default:
                // Other kinds keep the base behavior.
                super.onChange(z);
                return;
        }
    }
}
