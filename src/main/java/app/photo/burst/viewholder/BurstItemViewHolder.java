/*
 * Row holder for AlbumOptionAdapter that uses the album grid binding's root as its item view,
 * keeps the owning adapter and exposes the constant TYPE_ITEM as 0.
 */
package app.photo.burst.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import app.crop.binding.AlbumGridItemBinding;
import app.gallery.ui.AlbumOptionAdapter;

public final class BurstItemViewHolder extends RecyclerView.ViewHolder {
   public static final int TYPE_ITEM = 0;
   public final AlbumGridItemBinding binding;
    public final AlbumOptionAdapter owner;

   public BurstItemViewHolder(AlbumOptionAdapter owner, AlbumGridItemBinding binding) {
      super(binding.root);
      this.owner = owner;
      this.binding = binding;
   }
}
