/*
 * Takes one value from the burst photo screen and acts on it by type. An AlbumModel opens that
 * album's media list. A list of albums refreshes the album adapter and switches between the list
 * and the empty layout. The progress bar is hidden after every list result, empty or not.
 */
package app.photo.burst.actions;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selvenor.model.AlbumModel;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.burstphoto.view.activity.BurstPhotoActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.medialist.view.activity.MediaListActivity;

import java.util.ArrayList;

import app.reminder.PermissionDialogBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.gallery.ui.AlbumOptionAdapter;

public final class BurstAlbumHandler extends Lambda implements Function1 {
   public final int type;
   public final BurstPhotoActivity activity;

   public BurstAlbumHandler(BurstPhotoActivity activity, int type) {
      super(1);
      this.type = type;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object value) {
      Unit unit = Unit.INSTANCE;
      // type 0 opens the clicked album, any other value shows the loaded album list
      int type = this.type;
      if (type != 0) {
         ArrayList albumList = (ArrayList) value;
         AlbumOptionAdapter albumAdapter = this.activity.albumAdapter;
         if (albumAdapter != null) {
            // A null list becomes an empty one, so the adapter never holds null. With no adapter,
            // the list is not stored anywhere.
            if (albumList == null) {
               albumList = new ArrayList();
            }

            albumAdapter.items = albumList;
         }

         ArrayList checkedList;
         if (albumList == null) {
            checkedList = new ArrayList();
         } else {
            checkedList = albumList;
         }

         // Example: a null result gives an empty list, so emptyLayout turns visible (0) and no
         // refresh is sent. A list of three albums hides emptyLayout (8) and redraws the adapter.
         if (!checkedList.isEmpty()) {
            PermissionDialogBinding binding = this.activity.binding;
            View view = (LinearLayoutCompat) binding.emptyLayout;
            view.setVisibility(8);
            RecyclerView.Adapter adapter = this.activity.albumAdapter;
            if (adapter != null) {
               adapter.notifyDataSetChanged();
            }
         } else {
            PermissionDialogBinding binding = this.activity.binding;
            View view = (LinearLayoutCompat) binding.emptyLayout;
            view.setVisibility(0);
         }

         PermissionDialogBinding binding = this.activity.binding;
         View view = (FrameLayout) binding.progressBar;
         view.setVisibility(8);
      } else {
         AlbumModel model = (AlbumModel) value;
         // Extra keys come from string resources. The source tag is the ALL_BURST_ALBUM_IMAGE
         // integer resource and the data is the album's path.
         this.activity.startActivity(new Intent(this.activity, MediaListActivity.class).putExtra(this.activity.getResources().getString(R.string.TITLE), model.getTitle()).putExtra(this.activity.getResources().getString(R.string.ISFROM), this.activity.getResources().getInteger(R.integer.ALL_BURST_ALBUM_IMAGE)).putExtra(this.activity.getResources().getString(R.string.DATAFROM), model.getPath()));
      }

      return unit;
   }
}
