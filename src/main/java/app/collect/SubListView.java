/*
 * A read-only view of the range fromIndex to toIndex of another ReadOnlyList. get() adds offset
 * and reads the backing list, so no elements are copied.
 */
package app.collect;

import java.util.List;

import app.lists.ListBase;
import app.loader.MediaFileUtils;

public final class SubListView extends ListBase implements ReadOnlyList {

    public final ReadOnlyList backing;
    public final int offset;
    public final int size;

    public SubListView(ReadOnlyList backing, int fromIndex, int toIndex) {

        this.backing = backing;
        offset = fromIndex;
        MediaFileUtils.checkRangeBounds(fromIndex, toIndex, backing.size());
        size = toIndex - fromIndex;
    }

    @Override
    public final int getSize() {
        return size;
    }

    @Override
    public final Object get(int index) {
        MediaFileUtils.checkElementIndex(index, size);
        return backing.get(offset + index);
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {

        MediaFileUtils.checkRangeBounds(fromIndex, toIndex, size);
        // Both bounds are shifted by offset so that nested views read the backing list directly:
        // offset 3 with subList(1, 4) gives backing range 4 to 7.
        return new SubListView(backing, offset + fromIndex,
                offset + toIndex);
    }
}
