package app.scroll;

import androidx.recyclerview.widget.DiffUtil;

/**
 * Diff rule of the list adapters (ColorListAdapter): two items are the same item, with the same
 * contents, when they are equal (IntHolder by colour, Reminder by all its fields).
 */
public abstract class BaseColorEvent extends DiffUtil.ItemCallback<Object> {
    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }
}
