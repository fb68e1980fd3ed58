/*
 * A mutable builder over the same node tree as an ImmutablePersistentMap, with the same LocalKey
 * and ReadableState checks on lookups and removal. The constructor takes a map's node and size,
 * gives the builder a fresh DeltaCounterHolder as its ownership token, and caches that map in
 * EncoderConfig. build then returns either the cached map or a new one wrapping the current node.
 */
package app.encoder.compose;

import app.collections.AdMediationHelper;
import app.collections.TextEditDialog;
import app.compose.internal.LocalKey;
import app.compose.internal.ReadableState;
import app.encoder.counter.DeltaCounterHolder;

public final class PersistentMapBuilder extends TextEditDialog {
    public ImmutablePersistentMap EncoderConfig;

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
        return (ReadableState) super.getOrDefault((LocalKey) key, (ReadableState) defaultValue);
    }

    public PersistentMapBuilder(ImmutablePersistentMap immutablePersistentMap) {
        this.ownership = new DeltaCounterHolder();
        this.node = immutablePersistentMap.node;
        this.size = immutablePersistentMap.size;
        this.EncoderConfig = immutablePersistentMap;
    }

    // Reuses the last built map while the underlying node is unchanged.
    public final ImmutablePersistentMap build() {
        AdMediationHelper currentNode = this.node;
        ImmutablePersistentMap immutablePersistentMap = this.EncoderConfig;
        // Nodes are compared by identity. If edits replaced the root, the ownership token is
        // replaced and a new map is wrapped and cached. Example: two build calls with no edit in
        // between return the same instance.
        if (currentNode != immutablePersistentMap.node) {
            this.ownership = new DeltaCounterHolder();
            immutablePersistentMap = new ImmutablePersistentMap(this.node, this.size);
        }
        this.EncoderConfig = immutablePersistentMap;
        return immutablePersistentMap;
    }

    @Override
    public final Object remove(Object key) {
        // A key that is not a LocalKey removes nothing and returns null.
        if (!(key instanceof LocalKey)) {
            return null;
        }
        return (ReadableState) super.remove((LocalKey) key);
    }
}
