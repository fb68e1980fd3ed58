package app.list

import androidx.collection.MutableScatterMap
import androidx.collection.MutableScatterSet

class ScopeMap {
    /** The internal map we use. */
    val map = MutableScatterMap<Any, Any>()

    /**
     * Each key holds either one bare value or a MutableScatterSet of values. A set is created only
     * when a second, non-identical instance arrives for the same key.
     */
    @Suppress("UNCHECKED_CAST")
    operator fun <T : Any> set(key: Any, value: T) {
        map.compute(key) { _, oldValue ->
            if (oldValue == null) {
                value
            } else if (oldValue is MutableScatterSet<*>) {
                // If already a set, we add new value to our set
                oldValue as MutableScatterSet<T>
                oldValue.add(value)
                oldValue
            } else if (oldValue !== value) {
                // If not a set, and the old and new values aren't the same instance, create a new set
                MutableScatterSet<T>().apply {
                    add(oldValue as T)
                    add(value)
                }
            } else {
                oldValue
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun remove(key: Any, value: Any?): Boolean {
        // Removal matches by equality (==), while removeValue matches by identity (===).
        val oldValue = map.get(key) ?: return false
        return if (oldValue is MutableScatterSet<*>) {
            // If already a set, remove it and check if we need to delete the set entirely
            val removed = (oldValue as MutableScatterSet<Any?>).remove(value)
            // Dropping the key once its set empties ensures the map never holds empty sets. A set
            // left with one element is not turned back into a bare value.
            if (removed && oldValue.isEmpty()) {
                map.remove(key)
            }
            removed
        } else if (oldValue == value) {
            // If not a set, we are removing the whole thing
            map.remove(key)
            true
        } else {
            false
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun removeValue(
        value: Any?,
    ) {
        // This strips the value from every key and drops any key whose set becomes empty.
        map.removeIf { _, pValue ->
            if (pValue is MutableScatterSet<*>) {
                pValue as MutableScatterSet<Any?>
                pValue.removeIf { it === value }
                pValue.isEmpty()
            } else {
                pValue === value
            }
        }
    }
}
