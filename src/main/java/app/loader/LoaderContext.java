/*
 * Wraps the application context and bundles the image loader's collaborators, such as the memory
 * cache, decoder pool, fetcher, executor holder, extras map, listeners and removal listener, for
 * shared use. The constructor stores them as given and wraps the BlurProcessor in a new
 * BalancerState. getCache reads that state and casts its value to RequestListener. requestOptions
 * is the only non-final instance field and starts as null.
 */
package app.loader;

import android.content.Context;
import android.content.ContextWrapper;

import java.util.List;
import java.util.Map;

import app.balancer.BalancerState;
import app.cache.ResourceRemovalListener;
import app.collections.ArrayBackedMap;
import app.decode.DecoderPool;
import app.imaging.BlurProcessor;
import app.options.RequestOptions;
import app.pool.Fetcher;
import app.wrapper2.TaggedHolder;

public final class LoaderContext extends ContextWrapper {
    /**
     * One key instance shared across every LoaderContext.
     */
    public static final CacheKey DEFAULT_KEY = new CacheKey();
    public final MemoryCache memoryCache;
    public final BalancerState cache;
    public final DecoderPool decoder;
    public final Fetcher config;
    public RequestOptions requestOptions;
    public final Map extras;
    public final ResourceRemovalListener diskCache;
    public final int maxSize;
    public final TaggedHolder executor;
    public final List listeners;

    public LoaderContext(Context context, Fetcher config, BlurProcessor blurProcessor, DecoderPool decoder, TaggedHolder executor, ArrayBackedMap extras, List listeners, ResourceRemovalListener diskCache, MemoryCache memoryCache, int maxSize) {
        // Wrapping the application context means this object keeps no reference to the Activity or
        // other short-lived context passed in.
        super(context.getApplicationContext());
        this.config = config;
        this.decoder = decoder;
        this.executor = executor;
        this.listeners = listeners;
        this.extras = extras;
        this.diskCache = diskCache;
        this.memoryCache = memoryCache;
        this.maxSize = maxSize;
        this.cache = new BalancerState(blurProcessor);
    }

    public final RequestListener getCache() {
        // The cast throws ClassCastException if the state holds a value of another type.
        return (RequestListener) this.cache.get();
    }
}
