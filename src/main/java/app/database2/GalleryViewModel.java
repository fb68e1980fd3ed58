package app.database2;

import com.selvenor.database.GalleryDatabase;

import app.livedata.BooleanLiveData;
import app.viewmodel2.MainViewModel;

/**
 * Holds the database and two live values. The screenshot screen reads galleryItems as an ArrayList
 * of entries.
 */
public final class GalleryViewModel extends MainViewModel {
   public final GalleryDatabase database;
   public final BooleanLiveData galleryItems;
   public final BooleanLiveData selectedItems;

   public GalleryViewModel(GalleryDatabase database) {
      this.database = database;
      this.galleryItems = new BooleanLiveData();
      this.selectedItems = new BooleanLiveData();
   }
}
