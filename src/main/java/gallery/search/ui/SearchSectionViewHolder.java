/*
 * Holds a search section row: the binding's root, cast to LinearLayoutCompat, becomes the item
 * view. The adapter is kept so onBindViewHolder can reach its activity and click handlers.
 */
package gallery.search.ui;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery.dao.VaultController;

public final class SearchSectionViewHolder extends RecyclerView.ViewHolder {

    public final SearchSectionAdapter adapter;

    public final VaultController binding;
    public static final int VIEW_TYPE;

    public SearchSectionViewHolder(SearchSectionAdapter searchSectionAdapter, VaultController vaultController) {
        super((LinearLayoutCompat) vaultController.root);
        this.adapter = searchSectionAdapter;
        this.binding = vaultController;
    }
    static {
        // Always 0; SearchSectionAdapter takes its view types from integer resources, not from
        // this constant.
        VIEW_TYPE = 0;
    }
}
