/*
 * Row holder for a LinearItemAdapter that uses the LinearItemBinding's layout as its item view and
 * keeps the owner and binding for later binding.
 */
package app.gallery.adapter;

import androidx.appcompat.widget.LinearLayoutCompat;
import app.views.LinearItemBinding;

public final class LinearViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final LinearItemAdapter owner;

    public final LinearItemBinding item;

    public LinearViewHolder(LinearItemAdapter owner, LinearItemBinding item) {
        // Both branches of the kind check pass the same item.layout, so kind never changes the
        // root; that layout must be a LinearLayoutCompat or the cast throws.
        super(item.kind == 9 ? (LinearLayoutCompat) item.layout : (LinearLayoutCompat) item.layout);
        this.owner = owner;
        this.item = item;
    }
}
