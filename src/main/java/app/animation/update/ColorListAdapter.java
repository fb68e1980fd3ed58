package app.animation.update;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.scroll.BaseColorEvent;
import app.scroll.ItemList;

/**
 * A list adapter over an item list compared with a diff rule (the caller tab's colours and
 * reminders): setItems replaces the list and notifies only what changed.
 */
public abstract class ColorListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ItemList differ;

    protected ColorListAdapter(BaseColorEvent diffCallback) {
        this.differ = new ItemList(this, diffCallback);
    }

    public final void setItems(List<?> items) {
        differ.submit(items);
    }

    @Override
    public int getItemCount() {
        return differ.items.size();
    }
}
