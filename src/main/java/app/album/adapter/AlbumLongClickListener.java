/*
 * Handles a long press on an album tile in one of two adapters, chosen by type. Type 0 toggles the
 * album in AlbumAdapter2's selectedItems and swaps the tile's check icon. Any other type hands the
 * album and its image view to MediaAlbumAdapter.toggleAlbum. The target field holds a grid binding
 * for type 0 and an image view otherwise.
 */
package app.album.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.selvenor.model.AlbumModel;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.crop.binding.AlbumGridItemBinding;
import app.vault.media.holder.MediaAlbumAdapter;

public final class AlbumLongClickListener implements View.OnLongClickListener {
   public final int type;
   public final Object target;
   public final AlbumModel albumModel;
   public final RecyclerView.Adapter adapter;

   @Override
   public final boolean onLongClick(View view) {
      switch(this.type) {
         case 0 : {
            AlbumAdapter2 albumAdapter = (AlbumAdapter2)this.adapter;
            AlbumGridItemBinding binding = (AlbumGridItemBinding) this.target;
            boolean contains = albumAdapter.selectedItems.contains(this.albumModel);
            AppCompatImageView selected = (AppCompatImageView) binding.selected;
            if (!contains) {
               albumAdapter.selectedItems.add(this.albumModel);
               selected.setImageResource(R.drawable.ic_check);
               // Only the first selection (going from 0 to 1 selected) switches on selectionMode
               // and rebinds every row. Removing items leaves selectionMode as it is.
               if (albumAdapter.selectedItems.size() == 1) {
                  albumAdapter.selectionMode = true;
                  albumAdapter.notifyDataSetChanged();
               }
            } else {
               albumAdapter.selectedItems.remove(this.albumModel);
               selected.setImageResource(R.drawable.ic_un_check);
            }

            // Runs after both add and remove, so the callback sees each change. Returning true
            // consumes the long press.
            albumAdapter.itemCallback.invoke();
            return true;
         }

         default : {
            MediaAlbumAdapter mediaAdapter = (MediaAlbumAdapter)this.adapter;
            mediaAdapter.toggleAlbum(this.albumModel, (AppCompatImageView)this.target);
            return true;
         }
      }
   }

   public AlbumLongClickListener(RecyclerView.Adapter adapter, AlbumModel albumModel, Object target, int type) {
      this.type = type;
      this.adapter = adapter;
      this.albumModel = albumModel;
      this.target = target;
   }
}
