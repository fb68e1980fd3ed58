/*
 * A LocalMap built on PersistentHashMap whose lookups first check the runtime class. Keys that are
 * not LocalKey, or values that are not ReadableState, give false, null or the supplied default
 * without reaching the parent map. Other calls are delegated with a cast.
 */
package app.encoder.compose;

import app.collections.AdMediationHelper;
import app.collections.PersistentHashMap;
import app.compose.internal.LocalKey;
import app.compose.internal.LocalMap;
import app.compose.internal.ReadableState;

public final class ImmutablePersistentMap extends PersistentHashMap implements LocalMap {
    /**
     * Shared empty map over AdMediationHelper.EMPTY with size 0.
     */
    public static final ImmutablePersistentMap EMPTY = new ImmutablePersistentMap(AdMediationHelper.EMPTY, 0);

    @Override
    public final boolean containsKey(Object key) {
        if (!(key instanceof LocalKey)) {
            return false;
        }
        return super.containsKey((LocalKey) key);
    }

    @Override
    public final boolean containsValue(Object value) {
        if (!(value instanceof ReadableState)) {
            return false;
        }
        return super.containsValue((ReadableState) value);
    }

    @Override
    public final Object get(Object key) {
        if (!(key instanceof LocalKey)) {
            return null;
        }
        return (ReadableState) super.get((LocalKey) key);
    }

    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        if (!(key instanceof LocalKey)) {
            return defaultValue;
        }
        // This delegates to LocalMap's default getOrDefault rather than to the parent class.
        return (ReadableState) LocalMap.super.getOrDefault((LocalKey) key, (ReadableState) defaultValue);
    }

    public ImmutablePersistentMap(AdMediationHelper node, int size) {
        super(node, size);
    }
}
