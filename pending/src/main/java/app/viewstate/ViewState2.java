package app.viewstate;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.ArrayMap;
import android.util.Pair;
import android.util.Size;
import android.view.Surface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Stack;
import java.util.concurrent.Executor;

import app.callbacks.DefaultCallbacks;
import app.callbacks.CallbackEntry;
import app.callbacks.Callbacks;
import app.album.AlbumObserver;
import app.image.ImageListener;
import app.image.ImageSource;
import app.image.DEFAULT_OPTION;
import app.resource.AlbumSyncCallback;
import app.resource.pendingLoad;
import app.resource.close.ResolutionSize;
import app.resource.close.Handle;
import app.request.NoOpListener;
import app.sticker.BaseStickerComponent;
import app.views.ViewFinder;
import app.wrapper.MultiTypeHolder;
import app.wrapper2.TaggedHolder;
import app.fetch.DataFetcher;
import app.fetch.Holder;
import app.loading.LoadEntry;
import app.encoding.EncodeOptions;
import app.encoding.Encoder;
import app.encoding.CacheKey;
import app.errors.ThrownStateException;
import app.cache.ImageLoadOptions;
import app.cache.CacheResource;
import app.cache.SourceKey;
import app.cache.SourceLoader;
import app.cache.AiToolsAdapter;

/**
 * The roles of app.viewstate.ViewState that no file of the start set uses (image-reader proxy,
 * fetch callbacks, encoder, the callback registry); the ad-slot binding stays in ViewState.
 */
public final class ViewState2 implements ImageSource, Holder, Encoder, app.logging.LogSink
{
    /**
     * The meaning of both slots depends on which constructor or interface method is in use; each
     * method casts them to the types it expects.
     */
    public Object primary;
    public Object secondary;

    /**
     * Selects slot contents by n. Case 4 leaves secondary null, case 13 leaves both null, and any
     * unlisted n gets a list with a 64-float array.
     */
    public ViewState2(int n) {
        MultiTypeHolder multiHolder;
        switch (n) {
            default: {
               primary = new ArrayList<>();
               secondary = new float[64];
               return;
            }
            case 12: {
                primary = new ArrayList<>();
                secondary = new Stack<>();
                return;
            }

            case 4: {
                primary = new HashMap<>();
                return;
            }

            case 14: {
                primary = new Rect();
                secondary = new Rect();
                return;

            }
            case 16: {
                // The same holder object is both primary and wrapped inside secondary, so changes
                // through either slot show in both.
                multiHolder = new MultiTypeHolder(27);
                primary =  multiHolder;
                secondary = new TaggedHolder(multiHolder, 22);
                return;
            }

            case 13: {
                return;
            }

        }
    }

    // Takes the two slots in the opposite order to the two-argument form.
    public ViewState2(Object primary, Object secondary, int i) {
        this.secondary = primary;
        this.primary = secondary;
    }

    public ViewState2() {
    }

    @Override
    public final void clearListener() {
       ((ImageSource) primary).clearListener();
    }

    @Override
    public final void onLoadFailed(final Exception ex) {
        final SourceLoader loader = (SourceLoader) secondary;
        final LoadEntry entry = (LoadEntry) primary;
        final LoadEntry active = loader.activeLoad;
        if (active != null && active == entry) {
            final SourceLoader sameLoader = (SourceLoader) secondary;
            final LoadEntry sameEntry = (LoadEntry) primary;
            final AiToolsAdapter callback = sameLoader.callback;
            final SourceKey originalKey = sameLoader.originalKey;
            final DataFetcher fetcher = sameEntry.fetcher;
            callback.onFetchFailed(originalKey, ex, fetcher, fetcher.getDataSource());
        }
    }

    @Override
    public final int getStrategy(EncodeOptions options) {
        return ((Encoder) secondary).getStrategy(options);
    }

    @Override
    public final void onDataReady(final Object data) {
        final SourceLoader loader = (SourceLoader) secondary;
        final LoadEntry entry = (LoadEntry) primary;
        final LoadEntry active = loader.activeLoad;
        if (active != null && active == entry) {
            final SourceLoader sameLoader = (SourceLoader) secondary;
            final LoadEntry sameEntry = (LoadEntry) primary;
            final ImageLoadOptions cacheStrategy = sameLoader.helper.cacheStrategy;
            if (data != null && cacheStrategy.isCacheable(sameEntry.fetcher.getDataSource())) {
                sameLoader.pendingData = data;
                sameLoader.callback.reschedule();
            } else {
                final AiToolsAdapter callback = sameLoader.callback;
                final CacheKey sourceKey = sameEntry.sourceKey;
                final DataFetcher fetcher = sameEntry.fetcher;
                callback.onFetchReady(sourceKey, data, fetcher, fetcher.getDataSource(), sameLoader.originalKey);
            }
        }
    }
    /**
     * Wraps the handle with its own width, height and timestamp. A null handle yields null and
     * leaves any pending request untouched.
     */
    public final ResolutionSize toResolution(Handle handle) {
        if (handle == null) {
            return null;
        }
        // Tag the image with the pending request's first id (or nothing), then drop the request.
        DEFAULT_OPTION tags;
        if (secondary == null) {
            tags = DEFAULT_OPTION.EMPTY;
        } else {
            NoOpListener pending;
            final Pair<Object, Object> pair = new Pair<>(
                    (pending = (NoOpListener) secondary).tagKey,
                    pending.ids.get(0)
            );
            final DEFAULT_OPTION empty = DEFAULT_OPTION.EMPTY;
            final ArrayMap map = new ArrayMap<>();
            map.put((String) pair.first, pair.second);
            tags = new DEFAULT_OPTION(map);
        }

        // Clearing the request here means only the first image acquired after it carries its tag;
        // later images get EMPTY until a new request is set.
        secondary = null;

        return new ResolutionSize(
                handle,
                new Size(
                        handle.getWidth(),
                        handle.getHeight()
                ),
                new app.face.CaptureImageInfo(
                        new app.capture.CaptureResultWrapper(
                                null,
                                handle.getInfo().getTimestamp(),
                                tags
                        )
                )
        );
    }

    @Override
    public final Handle acquireLatestImage() {
        return this.toResolution(((ImageSource) primary).acquireLatestImage());
    }

    /**
     * Built lazily on the first call as a copy of primary. Later changes to primary are not seen.
     * Synchronized so concurrent first calls build one view.
     */
    public final synchronized Map unmodifiableView() {
        if (secondary == null) {
            secondary = Collections.unmodifiableMap(new HashMap<>((Map<Object, Object>)primary));
        }

        return (Map)secondary;
    }

    @Override
    public final void setListener(final ImageListener listener, final Executor executor) {
        ((ImageSource) primary).setListener(new pendingLoad(this, listener, 1), executor);
    }

    @Override
    public final Surface getSurface() {
        return ((ImageSource) primary).getSurface();
    }

    @Override
    public final int getImageFormat() {
        return ((ImageSource) primary).getImageFormat();
    }

    @Override
    public final boolean encode(Object o, File file, EncodeOptions options) {
        return ((Encoder) secondary).encode(new app.bitmap.BitmapResource(
                ((BitmapDrawable) ((CacheResource) o).get()).getBitmap(),
                (app.pool.BitmapPool) this.primary),
                file,
                options);
    }


    @Override
    public final Handle acquireNextImage() {
        return this.toResolution(((ImageSource) primary).acquireNextImage());
    }

    @Override
    public final Object get() {
        throw new ThrownStateException((String) this.primary);

    }

    @Override
    public final void close() {
        ((ImageSource) primary).close();
    }

    @Override
    public final int getMaxImages() {
        return ((ImageSource) primary).getMaxImages();
    }


    @Override
    public final int getHeight() {
        return ((ImageSource) primary).getHeight();
    }

    @Override
    public final int getWidth() {
        return ((ImageSource) primary).getWidth();
    }

    public ViewState2(Context context, AlbumObserver observer, LinkedHashSet set) throws AlbumSyncCallback {
        DefaultCallbacks dataBase2 = new DefaultCallbacks();
        primary = new HashMap<>();
        secondary = dataBase2;
        CallbackEntry entry;
        // Also true for a null observer, which is then replaced with a default one.
        if (!(observer instanceof AlbumObserver)) {
            observer = AlbumObserver.create(context, BaseStickerComponent.getDefault());
        }

        // Throws NullPointerException on a null context before any entry is built.
        context.getClass();
        final Iterator<String> iterator = ((LinkedHashSet<String>) set).iterator();

        // One entry per name, keyed by that name. All entries share the single DefaultCallbacks in
        // secondary.
        while (iterator.hasNext()) {
            final String replacer = iterator.next();
            entry = new CallbackEntry(context, replacer, observer, (Callbacks) this.secondary);
            ((Map<String, CallbackEntry>) this.primary).put(replacer, entry);
        }
    }
}
