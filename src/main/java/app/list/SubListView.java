/*
 * fromIndex is fixed, while endIndex is an absolute, exclusive position in the parent. Each
 * operation turns a view index into a parent index by adding fromIndex, and each insert or removal
 * made through the view moves endIndex by the number of elements added or removed. The parent must
 * only change size through this view, or endIndex stops matching its contents. subList wraps this
 * view itself, so nested views pass their writes down one layer at a time.
 */
package app.list;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import app.collections.AnalyticsLogger;
import kotlin.jvm.internal.CollectionToArray;
import kotlin.jvm.internal.Intrinsics;
import app.markers.KMappedMarker;

// Mutable view over [fromIndex, endIndex) of a parent list; changes are written through to the parent.
public final class SubListView implements List, KMappedMarker {
    public final List parentList;
    public final int fromIndex;
    /**
     * With fromIndex 2 and endIndex 5, the view holds parent[2..4], size is 3, and get(1) reads
     * parent[3].
     */
    public int endIndex;

    /**
     * The arguments come in the order start, end, then parent; the bounds are stored as given and
     * are not checked.
     */
    public SubListView(int fromIndex, int endIndex, List list) {
        this.parentList = list;
        this.fromIndex = fromIndex;
        this.endIndex = endIndex;
    }

    public final boolean add(Object obj) {
        int i = this.endIndex;
        // endIndex is already absolute, so appending inserts in the parent directly after the
        // view's last element.
        this.endIndex = i + 1;
        this.parentList.add(i, obj);
        return true;
    }

    public final boolean addAll(int i, Collection collection) {
        // Only the view-relative index i is shifted by fromIndex. The return value reports whether
        // the collection was non-empty.
        this.parentList.addAll(i + this.fromIndex, collection);
        int i2 = this.endIndex;
        this.endIndex = collection.size() + i2;
        return collection.size() > 0;
    }

    public final void clear() {
        // Elements are removed from the back so the indexes still to be removed never shift. With
        // from 2 and end 5, it removes parent[4], [3] and [2], then sets endIndex to 2.
        int i = this.endIndex - 1;
        int i2 = this.fromIndex;
        if (i2 <= i) {
            while (true) {
                this.parentList.remove(i);
                if (i == i2) {
                    break;
                }
                i--;
            }
        }
        this.endIndex = i2;
    }

    public final boolean contains(Object obj) {
        int i = this.endIndex;
        // The scan runs over absolute parent positions, so no offset is needed for the lookup.
        for (int i2 = this.fromIndex; i2 < i; i2++) {
            if (Intrinsics.areEqual(this.parentList.get(i2), obj)) {
                return true;
            }
        }
        return false;
    }

    public final boolean containsAll(Collection collection) {
        for (Object contains : collection) {
            if (!contains(contains)) {
                return false;
            }
        }
        return true;
    }

    public final Object get(int i) {
        // The index is validated against this view before it is shifted into the parent's range.
        AnalyticsLogger.checkElementIndex(i, this);
        return this.parentList.get(i + this.fromIndex);
    }

    public final int size() {
        return this.endIndex - this.fromIndex;
    }

    public final int indexOf(Object obj) {
        int i = this.endIndex;
        int i2 = this.fromIndex;
        while (i2 < i) {
            if (!Intrinsics.areEqual(this.parentList.get(i2), obj)) {
                i2++;
            } else {
                // The match is found at an absolute position and is turned back into a view index
                // before it is returned.
                return i2 - this.fromIndex;
            }
        }
        return -1;
    }

    public final boolean isEmpty() {
        return this.endIndex == this.fromIndex;
    }

    public final Iterator iterator() {
        // The iterator starts at view position 0 and reads and writes through this view.
        return new ClickHandler(this, 0);
    }

    public final int lastIndexOf(Object obj) {
        int i = this.endIndex - 1;
        int i2 = this.fromIndex;
        if (i2 <= i) {
            // The scan walks backward from the last element and stops with -1 once the first
            // element fails to match.
            for (; !Intrinsics.areEqual(this.parentList.get(i), obj); i--) {
                if (i == i2) {
                    return -1;
                }
            }
            return i - i2;
        }
        return -1;
    }

    public final ListIterator listIterator() {
        return new ClickHandler(this, 0);
    }

    public final boolean remove(Object obj) {
        int i = this.endIndex;
        int i2 = this.fromIndex;
        if (i2 >= i) {
            return false;
        }
        // Only the first matching element is removed, and endIndex drops by one.
        while (!Intrinsics.areEqual(this.parentList.get(i2), obj)) {
            i2++;
            if (i2 >= i) {
                return false;
            }
        }
        this.parentList.remove(i2);
        this.endIndex--;
        return true;
    }

    public final boolean removeAll(Collection collection) {
        int i = this.endIndex;
        // Each element of the collection removes at most one occurrence. The result is true if
        // endIndex moved at all.
        for (Object remove : collection) {
            remove(remove);
        }
        if (i != this.endIndex) {
            return true;
        }
        return false;
    }

    public final boolean retainAll(Collection collection) {
        int i = this.endIndex;
        int i2 = i - 1;
        int i3 = this.fromIndex;
        if (i3 <= i2) {
            while (true) {
                // The scan walks backward so removals do not shift the positions still to be
                // checked. It removes every element the collection lacks.
                if (!collection.contains(this.parentList.get(i2))) {
                    this.parentList.remove(i2);
                    this.endIndex--;
                }
                if (i2 == i3) {
                    break;
                }
                i2--;
            }
        }
        if (i != this.endIndex) {
            return true;
        }
        return false;
    }

    public final Object set(int i, Object obj) {
        AnalyticsLogger.checkElementIndex(i, this);
        return this.parentList.set(i + this.fromIndex, obj);
    }

    public final List subList(int i, int i2) {
        AnalyticsLogger.checkRangeIndexes(i, i2, this);
        // The child's bounds are relative to this view, which becomes its parent, so its writes
        // also update this view's endIndex.
        return new SubListView(i, i2, this);
    }

    public final Object[] toArray() {
        return CollectionToArray.toArray(this);
    }

    public final void add(int i, Object obj) {
        // The insert goes at the view-relative index shifted by fromIndex, and the view grows by
        // one.
        this.parentList.add(i + this.fromIndex, obj);
        this.endIndex++;
    }

    public final ListIterator listIterator(int i) {
        return new ClickHandler(this, i);
    }

    public final Object[] toArray(Object[] objArr) {
        return CollectionToArray.toArray(this, objArr);
    }

    public final boolean addAll(Collection collection) {
        // The elements are appended after the view's current end, then endIndex grows by the
        // collection's size.
        this.parentList.addAll(this.endIndex, collection);
        int i = this.endIndex;
        this.endIndex = collection.size() + i;
        return collection.size() > 0;
    }

    public final Object remove(int i) {
        // The removed element is returned after the view shrinks by one.
        AnalyticsLogger.checkElementIndex(i, this);
        Object remove = this.parentList.remove(this.fromIndex + i);
        this.endIndex--;
        return remove;
    }
}
