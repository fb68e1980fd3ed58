/*
 * Holds an ad row of AlbumAdapter2. It keeps the owning adapter and the VaultController binding
 * whose ad frames the adapter fills, and uses the binding's database view as the row's item view.
 */
package app.album.adapter;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.gallery.dao.VaultController;

public final class AdViewHolder extends RecyclerView.ViewHolder {
    public final AlbumAdapter2 adapter;
    public final VaultController adBinding;

    public AdViewHolder(AlbumAdapter2 adapter, VaultController adBinding) {
        super(adBinding.kind == 7 ? (RelativeLayout) adBinding.database : (RelativeLayout) adBinding.database);
        this.adapter = adapter;
        this.adBinding = adBinding;
    }
}
