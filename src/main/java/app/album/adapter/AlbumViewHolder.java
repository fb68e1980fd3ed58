/*
 * Holds one album tile for AlbumAdapter2, keeping the adapter and the grid item binding; the
 * binding's root serves as the row's item view.
 */
package app.album.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.crop.binding.AlbumGridItemBinding;

public final class AlbumViewHolder extends RecyclerView.ViewHolder {
    public final AlbumAdapter2 adapter;
    public final AlbumGridItemBinding binding;

    public AlbumViewHolder(AlbumAdapter2 adapter, AlbumGridItemBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
