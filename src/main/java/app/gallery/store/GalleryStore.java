package app.gallery.store;

import com.selvenor.database.GalleryDatabase;

import androidx.lifecycle.MutableLiveData;
import app.viewmodel2.ItemLists;
import app.viewmodel2.MainViewModel;

public final class GalleryStore extends MainViewModel {
    public final GalleryDatabase database;
    public final ItemLists pageLoader;
    public final MutableLiveData imageCache;

    public GalleryStore(GalleryDatabase galleryDatabase, ItemLists itemLists) {
        // The database and page loader are the references passed in, while imageCache always
        // starts as a fresh MutableLiveData.
        this.database = galleryDatabase;
        this.pageLoader = itemLists;
        this.imageCache = new MutableLiveData();
    }
}
