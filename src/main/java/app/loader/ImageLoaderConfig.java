/*
 * Mutable holder of image-loader settings. The pools, fetcher, key and source factories,
 * strategies, size calculators and removal listener stay null until a caller assigns them. The
 * size-limit map, component registry and tagged holder are created with each instance.
 */
package app.loader;

import java.util.List;

import app.cache.ResourceRemovalListener;
import app.collections.ArrayBackedMap;
import app.component.ComponentRegistry;
import app.decode.DecoderPool;
import app.keys.KeyGenerator;
import app.keys.PlaceholderStrategy;
import app.keys.SourceFactory;
import app.pool.CacheStrategy;
import app.pool.Fetcher;
import app.sizing.SizeCalculator;
import app.wrapper2.TaggedHolder;

public final class ImageLoaderConfig {
    public DecoderPool decoderPool;
    public Fetcher fetcher;
    public KeyGenerator keyGenerator;
    public DecoderPool diskPool;
    public SourceFactory sourceFactory;
    public CacheStrategy cacheStrategy;
    public PlaceholderStrategy placeholderStrategy;
    public final ArrayBackedMap sizeLimits = new ArrayBackedMap(0);
    public final ComponentRegistry registry = new ComponentRegistry(1);
    public List interceptors;
    /**
     * Fixed at 4 and final, so it cannot be changed per instance.
     */
    public final int maxConcurrency = 4;
    /**
     * Receives this config during construction, when the assignable fields are still null.
     */
    public final TaggedHolder taggedHolder = new TaggedHolder(this, 4);

    public SizeCalculator diskSizer;
    public ResourceRemovalListener removalListener;
    public SizeCalculator memorySizer;
    public SizeCalculator memoryPolicy;
}
