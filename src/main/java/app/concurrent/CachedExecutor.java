/*
 * Holds one process-wide cached thread pool, plus an executor field for each instance.
 */
package app.concurrent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CachedExecutor {

    public static final ExecutorService CACHED_POOL = Executors.newCachedThreadPool();
    public ExecutorService executor;

}
