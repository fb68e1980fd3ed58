/*
 * Holds a shared map of RegistryEntry objects keyed by request key; evict, synchronized on the
 * class, removes the entry, sets its onItemClick flag and releases the request.
 */
package app.registry;

import java.util.concurrent.ConcurrentHashMap;

import app.request.DataSourceRequest;

public abstract class DataSourceRegistry {

    public static final ConcurrentHashMap entries = new ConcurrentHashMap<>();

    public static synchronized void evict(DataSourceRequest entity) {
        RegistryEntry entry = (RegistryEntry) entries.remove(entity.key());
        if (entry != null) {
            entry.onItemClick = true;
        }
        entity.release();
        entity.key();
    }
}
