package app.album.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.selvenor.model.AlbumModel;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.vault.media.holder.MediaAlbumAdapter;

/**
 * Long-click listener for two adapters. For type 0, target is an AlbumGridItemBinding. Otherwise
 * it is the check image view.
 */
public final class AlbumLongClickListener implements View.OnLongClickListener {
   public final int type;
   public final Object target;
   public final AlbumModel albumModel;
   public final RecyclerView.Adapter adapter;

   @Override
   public final boolean onLongClick(View view) {
      switch(this.type) {
         case 0 :
            // The all-albums list's type is AlbumLongClickListener3's (pending/, with AlbumAdapter2).
            throw new ClassCastException("AlbumLongClickListener type 0: its adapter is AlbumLongClickListener3's");

         default : {
            MediaAlbumAdapter mediaAdapter = (MediaAlbumAdapter)this.adapter;
            mediaAdapter.toggleAlbum(this.albumModel, (AppCompatImageView)this.target);
            // Returning true consumes the long press.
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
