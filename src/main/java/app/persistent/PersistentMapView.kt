/*
 * Presents the keys of a PersistentHashMap as a read-only persistent set: size and contains read
 * the map directly, and iteration is handed to PersistentSetIterator along with sentinelKey.
 */
package app.persistent

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMap
import app.collect.ReadOnlySet
import app.collections.AbstractPersistentSet
import app.encoder.counter.DeltaCounterHolder

class PersistentMapView<T>(val sentinelKey: Any, val sentinelValue: Any, val node: PersistentHashMap<T, Any>) : AbstractPersistentSet<T>(), ReadOnlySet<T> {

    override val size: Int
        get() = node.size

    override fun contains(element: T): Boolean = node.containsKey(element)

    override fun iterator(): Iterator<T> = PersistentSetIterator(sentinelKey, node)

    companion object {
        // A shared empty instance, built over an empty map.
        val EMPTY = PersistentMapView<Any?>(DeltaCounterHolder, DeltaCounterHolder, PersistentHashMap.emptyOf())
    }
}
