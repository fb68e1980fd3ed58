package app.viewmodel6;

import com.selvenor.database.GalleryDatabase;

import androidx.lifecycle.MutableLiveData;
import app.viewmodel2.ItemLists;
import app.viewmodel2.MainViewModel;

/**
 * Each instance gets its own new MutableLiveData; the database and repository are kept exactly as
 * passed in.
 */
public final class AiToolViewModel extends MainViewModel {
    public final GalleryDatabase database;
    public final ItemLists repository;
    public final MutableLiveData dataHelper;

    public AiToolViewModel(GalleryDatabase database, ItemLists repository) {
        this.database = database;
        this.repository = repository;
        this.dataHelper = new MutableLiveData();
    }
}
