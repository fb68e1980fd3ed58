/*
 * Joins List with PersistentIterable and declares no methods of its own.
 */
package app.collect;

import java.util.Collection;
import java.util.List;

import app.markers.PersistentIterable;

public interface ReadOnlyList extends List, Collection, PersistentIterable {
}
