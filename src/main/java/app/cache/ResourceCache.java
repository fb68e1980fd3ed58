/*
 * Keeps a map from cache keys to ResourceRef entries, each built against one shared
 * ReferenceQueue, and the constructor starts a single-thread executor that runs a
 * ReferenceCleanupTask over this cache. register and the map update in release hold the cache
 * lock. release drops an entry and, for an evicted entry that still holds a resource, passes a new
 * ResourceValue to the listener.
 */
package app.cache;

import java.lang.ref.ReferenceQueue;
import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.keys.CacheKey;
import app.track.ReferenceCleanupTask;

public final class ResourceCache {

    public final HashMap entries;
    public final boolean isDestroyed;
    public ResourceListener listener;
    public final ReferenceQueue queue;
    public final Executor executor;

    public ResourceCache() {
        // The cleanup task is submitted only after every field is assigned, so it never sees a
        // half-built cache.
        Executor executorService = Executors.newSingleThreadExecutor(new ResourceThreadFactory(0));
        this.entries = new HashMap();
        this.queue = new ReferenceQueue();
        this.isDestroyed = false;
        this.executor = executorService;
        ((ExecutorService) executorService).execute(new ReferenceCleanupTask(this, 24));
    }

    public final synchronized void register(CacheKey cacheKey, ResourceValue resourceValue) {
        ResourceRef resourceRef = (ResourceRef) this.entries.put(cacheKey, new ResourceRef(
                cacheKey, resourceValue, this.queue, this.isDestroyed));
        // A replaced entry has its resource nulled and is cleared, so a later release of it finds
        // no resource and never reaches the listener.
        if (resourceRef != null) {
            resourceRef.resource = null;
            resourceRef.clear();
        }
    }

    public final void release(ResourceRef resourceRef) {
        CacheResource cacheResource;
        synchronized (this) {
            this.entries.remove(resourceRef.key);
            // The resource is read under the lock; entries that are not evicted or have no
            // resource stop here after removal.
            if (!resourceRef.evicted || (cacheResource = resourceRef.resource) == null) {
                return;
            }
        }
        // The listener is called after the lock has been released.
        ResourceValue resourceValue = new ResourceValue(
                cacheResource, true, false, resourceRef.key, this.listener);
        ResourceListener listener = this.listener;
        CacheKey cacheKey = resourceRef.key;
        ((ResourceRemovalListener) listener).onResourceRemoved(cacheKey, resourceValue);
    }
}
