/*
 * Holds an ad row for SearchSectionAdapter: the binding's relative layout becomes the item view,
 * and the owning adapter is kept so binding can read its adLoaded flag and activity.
 */
package gallery.search.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.imaging.TypedHolder;

public final class AdViewHolder extends RecyclerView.ViewHolder {

    public final SearchSectionAdapter adapter;

    public final TypedHolder binding;

    public AdViewHolder(SearchSectionAdapter searchSectionAdapter, TypedHolder typedHolder) {
        super(typedHolder.getRelativeLayout());
        this.adapter = searchSectionAdapter;
        this.binding = typedHolder;
    }
}
