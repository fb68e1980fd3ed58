/*
 * RecyclerView view holder that keeps a TypedHolder binding and uses that binding's root as the
 * item view, so the root must be a LinearLayoutCompat.
 */
package app.gallery.click;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.prefs2.TypedHolder;

public final class ItemViewHolder extends RecyclerView.ViewHolder {

    public final TypedHolder binding;

    public ItemViewHolder(TypedHolder binding) {
        super((LinearLayoutCompat) binding.root);
        this.binding = binding;
    }
}
