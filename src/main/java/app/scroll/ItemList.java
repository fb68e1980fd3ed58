/*
 * Replaces the shown list with a copy of the new one and tells the adapter what changed. The diff
 * runs synchronously on the calling thread, comparing the old and new items through the supplied
 * callback. Only after that is items swapped and the updates dispatched.
 */
package app.scroll;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The current items of a list adapter. A new list replaces them and the adapter gets the
 * insertions, removals, moves and changes between the two, worked out with the adapter's diff rule.
 */
public final class ItemList {
    public final RecyclerView.Adapter<?> adapter;
    public final DiffUtil.ItemCallback<Object> diffCallback;
    public List<Object> items = Collections.emptyList();

    public ItemList(RecyclerView.Adapter<?> adapter, DiffUtil.ItemCallback<Object> diffCallback) {
        this.adapter = adapter;
        this.diffCallback = diffCallback;
    }

    public void submit(List<?> newList) {
        final List<Object> oldItems = items;
        // A null list counts as empty, so submitting null removes every row. Any other list is
        // copied, so later changes by the caller reach neither items nor the diff.
        final List<Object> newItems = newList == null ? Collections.emptyList() : new ArrayList<>(newList);
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldItems.size();
            }

            @Override
            public int getNewListSize() {
                return newItems.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                return diffCallback.areItemsTheSame(oldItems.get(oldPosition), newItems.get(newPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                return diffCallback.areContentsTheSame(oldItems.get(oldPosition), newItems.get(newPosition));
            }
        });
        // The swap comes before the dispatch, so an adapter that reads items while handling the
        // notifications already sees the new list.
        items = newItems;
        result.dispatchUpdatesTo(adapter);
    }
}
