/*
 * Wraps one MediaPlayer and sends all seven of its event callbacks to a single PlayerEventHandler.
 * It also holds the surface, volume and listener references that clearListeners resets. The
 * constructor creates the player under the lock. Before API 28 it adds a subtitle controller
 * through reflection, then sets the stream type and binds listeners. setDataSource builds a
 * ProxyDataSource, stores it in a shared map keyed by URL and registers the request before the
 * player receives it. seek turns a mode number into a platform seek option.
 */
package app.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.view.Surface;

import app.compat.PlayerCompat;
import app.context.AppContext;
import app.datasource.ProxyDataSource;
import app.registry.StreamRegistry;
import app.request.DataSourceRequest;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class MediaPlayerWrapper implements PlaybackCallback{

    public final MediaPlayer player;
    /**
     * Only the player construction synchronizes on this object here; other members do not take it.
     */
    public final Object lock = new Object();
    /**
     * Volatile so a release flag written on one thread is seen by others without locking.
     */
    public volatile boolean released;

    public ProxyDataSource dataSource;
    public Surface surface;
    public final PlayerEventHandler eventHandler;
    public SurfaceHandle surfaceHandle;
    public VolumeState volumeState;
    public StateListener stateListener;
    public SeekListener seekListener;
    public ErrorListener errorListener;
    public BufferListener bufferListener;
    public PlayerListener playerListener;

    /**
     * Written by MuteTask in its non-zero modes; changing it does not alter the player's volume.
     */
    public boolean muted = false;

    public MediaPlayerWrapper() {
        synchronized (lock) {
            player = new MediaPlayer();
        }

        // Before API 28, attach a SubtitleController with its own Handler to the player via reflection;
        // the anchor is only set when the Handler could be installed.
        if (Build.VERSION.SDK_INT < 28) {
            // Any missing class, method or field throws into the outer catch, which leaves the
            // player with no subtitle anchor and no error.
            try {
                Class<?> timeProvider = Class.forName("android.media.MediaTimeProvider");
                Class<?> subtitleController = Class.forName("android.media.SubtitleController");
                Class<?> anchor = Class.forName("android.media.SubtitleController$Anchor");
                Class<?> listener = Class.forName("android.media.SubtitleController$Listener");
                Constructor<?> ctor = subtitleController.getConstructor(Context.class, timeProvider, listener);
                // The time provider and listener arguments are both passed as null.
                Object subtitleInstance = ctor.newInstance(AppContext.context, null, null);

                Field field = subtitleController.getDeclaredField("mHandler");
                field.setAccessible(true);
                boolean handlerSet;
                try {
                    // new Handler() binds to the calling thread's Looper and throws if that thread
                    // has none, which leaves handlerSet false.
                    field.set(subtitleInstance, new Handler());
                    handlerSet = true;
                } catch (Throwable ignored) {
                    handlerSet = false;
                } finally {
                    // Runs whether or not the set succeeded, so the field's accessibility is
                    // always restored.
                    field.setAccessible(false);
                }
                if (handlerSet) {
                    Method method = player.getClass().getMethod("setSubtitleAnchor", subtitleController, anchor);
                    method.invoke(player, subtitleInstance, null);
                }
            } catch (Throwable ignored) {
            }
        }

        try {
            // 3 is the value Android uses for the music stream; devices that reject it keep their
            // default.
            player.setAudioStreamType(3);
        } catch (Throwable ignored) {
        }

        // Must come before bindListeners, which hands this handler to every player callback.
        this.eventHandler = new PlayerEventHandler(this);

        bindListeners();
    }

    public final void bindListeners() {
        player.setOnPreparedListener(eventHandler);
        player.setOnBufferingUpdateListener(eventHandler);
        player.setOnCompletionListener(eventHandler);
        player.setOnSeekCompleteListener(eventHandler);
        player.setOnVideoSizeChangedListener(eventHandler);
        player.setOnErrorListener(eventHandler);
        player.setOnInfoListener(eventHandler);
    }

    /**
     * Nulls the field after release, so a second call, such as the one from finalize, does
     * nothing.
     */
    public final void releaseSurface() {
        try {
            if (surface != null) {
                surface.release();
                surface = null;
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * On API 26 or later, seek(5000, 1) calls seekToNextSync(player, 5000), and an unlisted mode
     * such as 7 falls back to seekTo(5000). Below API 26 every mode becomes seekTo(5000).
     */
    public final void seek(long ms, int mode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            switch (mode) {
                case 0:
                    PlayerCompat.seekToPreviousSync(player, (int) ms);
                    break;
                case 1:
                    PlayerCompat.seekToNextSync(player, (int) ms);
                    break;
                case 2:
                    PlayerCompat.seekToClosestSync(player, (int) ms);
                    break;
                case 3:
                    PlayerCompat.seekToClosest(player, (int) ms);
                    break;
                default:
                    player.seekTo((int) ms);
                    break;
            }
        } else {
            player.seekTo((int) ms);
        }
    }

    /**
     * Synchronizes on this object, not on lock. A second call replaces dataSource and overwrites
     * the map entry for the same URL.
     */
    public final synchronized void setDataSource(DataSourceRequest request){
        Context context = AppContext.context;
        dataSource = new ProxyDataSource(context, request);
        ProxyDataSource.openSources.put(request.getUrl(), dataSource);
        StreamRegistry.register(request);
        player.setDataSource(dataSource);
    }

    /**
     * Only the wrapper's references are cleared; the player keeps sending its callbacks to
     * eventHandler.
     */
    public final void clearListeners() {
        stateListener = null;
        bufferListener = null;
        seekListener = null;
        errorListener = null;
        playerListener = null;
        surfaceHandle = null;
        volumeState = null;
    }

    /**
     * Garbage collection releases only the surface here; the MediaPlayer is not released.
     */
    @Override
    public final void finalize() throws Throwable {
        super.finalize();
        releaseSurface();
    }
}
