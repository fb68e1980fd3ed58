/*
 * Holds a GalleryDatabase and an ItemLists source, plus a LiveData stateHolder that starts with no
 * value.
 */
package app.medialist.viewmodel;

import com.selvenor.database.GalleryDatabase;

import androidx.lifecycle.MutableLiveData;
import app.viewmodel2.ItemLists;
import app.viewmodel2.MainViewModel;

public final class GalleryViewModel extends MainViewModel {
    public final GalleryDatabase database;
    public final ItemLists repository;
    /**
     * Has no value until something sets it. MediaListAction reads it as an ArrayList and counts
     * null as zero items.
     */
    public final MutableLiveData stateHolder;

    public GalleryViewModel(GalleryDatabase galleryDatabase, ItemLists itemLists) {
        this.database = galleryDatabase;
        this.repository = itemLists;
        this.stateHolder = new MutableLiveData();
    }
}
