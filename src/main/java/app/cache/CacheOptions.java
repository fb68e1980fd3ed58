package app.cache;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Request options shared by the result screens. DEFAULT keeps no disk or memory copy: a result file
 * is rewritten under the same path by each new run, so a cached image would show the old result.
 */
public final class CacheOptions {
    public static final RequestOptions DEFAULT = new RequestOptions();

    static {
        DEFAULT.diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
    }

    private CacheOptions() {
    }
}
