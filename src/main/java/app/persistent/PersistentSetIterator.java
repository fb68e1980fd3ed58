/*
 * Iterates a persistent set stored as a chain: each key maps to a ChainNode whose next field holds
 * the following key, so next() returns the current key and moves nextKey along the chain. A
 * counter checked against the map's size decides when the walk ends, and remove() is refused.
 */
package app.persistent;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMap;

public final class PersistentSetIterator implements Iterator, kotlin.jvm.internal.markers.KMappedMarker {
  public int index;
  public Object nextKey;
  public final Map map;

  public PersistentSetIterator(Object nextKey, PersistentHashMap map) {
    this.nextKey = nextKey;
    this.map = map;
  }

  @Override
  public final boolean hasNext() {
    return this.index < this.map.size();
  }

  @Override
  public final Object next() {
    if (!this.hasNext()) {
      throw new NoSuchElementException();
    }

    Object key = this.nextKey;

    this.index++;
    Object value = this.map.get(key);

    // A missing entry means the key no longer finds its stored node, because its hash code changed
    // after it was added.
    if (value == null) {
      throw new ConcurrentModificationException(
          "Hash code of an element (" + key + ") has changed after it was added to the persistent set.");
    }

    ChainNode next = (ChainNode) value;
    this.nextKey = next.next;
    return key;
  }

  @Override
  public final void remove() {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }
}
