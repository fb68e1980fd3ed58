/*
 * Holds the GalleryDatabase passed to its constructor and two MutableLiveData holders,
 * galleryItems and selectedItems, which start without a value.
 */
package app.database2;

import com.selvenor.database.GalleryDatabase;

import androidx.lifecycle.MutableLiveData;
import app.viewmodel2.MainViewModel;

public final class GalleryViewModel extends MainViewModel {
   public final GalleryDatabase database;
   public final MutableLiveData galleryItems;
   public final MutableLiveData selectedItems;

   public GalleryViewModel(GalleryDatabase database) {
      this.database = database;
      this.galleryItems = new MutableLiveData();
      this.selectedItems = new MutableLiveData();
   }
}
