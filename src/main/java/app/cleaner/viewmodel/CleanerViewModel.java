package app.cleaner.viewmodel;

import com.selvenor.database.GalleryDatabase;

import app.viewmodel2.MainViewModel;
import androidx.lifecycle.MutableLiveData;

public final class CleanerViewModel extends MainViewModel {
    public final GalleryDatabase database;
    /**
     * These are two separate holders, one for the loaded gallery items and one for the selection.
     * LargeVideoHandler reads galleryItems and treats null as empty.
     */
    public final MutableLiveData galleryItems;
    public final MutableLiveData selectedItems;

    public CleanerViewModel(GalleryDatabase database) {
        super();
        this.database = database;
        this.galleryItems = new MutableLiveData();
        this.selectedItems = new MutableLiveData();
    }
}
