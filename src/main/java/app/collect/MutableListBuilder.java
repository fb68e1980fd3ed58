/*
 * A list that can be read and edited in chained calls: each edit method returns a
 * MutableListBuilder, and builder() gives a ListBuilder for further construction.
 */
package app.collect;

import java.util.Collection;

import app.builders.ListBuilder;
import app.builders.ListSource;
import app.markers.PersistentIterable;

public interface MutableListBuilder extends ReadOnlyList, Collection, PersistentIterable {

    ListBuilder builder();

    MutableListBuilder addAllList(ListSource list);

    MutableListBuilder setAt(int index, Object o);

    MutableListBuilder addAt(int index, Object o);

    MutableListBuilder removeAt(int index);

    MutableListBuilder addAllElements(Collection elements);

    MutableListBuilder addElement(Object index);
}
