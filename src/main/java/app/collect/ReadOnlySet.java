/*
 * The Set counterpart of ReadOnlyList, adding PersistentIterable and no methods.
 */
package app.collect;

import java.util.Collection;
import java.util.Set;

import app.markers.PersistentIterable;

public interface ReadOnlySet extends Set, Collection, PersistentIterable {
}
