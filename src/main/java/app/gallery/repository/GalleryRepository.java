package app.gallery.repository;

import androidx.annotation.NonNull;

import com.selvenor.database.GalleryDatabase;

import app.viewmodel2.MainViewModel;

import app.livedata.BooleanLiveData;

public final class GalleryRepository extends MainViewModel {

    @NonNull
    public final GalleryDatabase database;

    @NonNull
    public final BooleanLiveData store2 = new BooleanLiveData();

    /**
     * Holds the given database reference itself, so every holder of that instance sees the same
     * data.
     */
    public GalleryRepository(@NonNull GalleryDatabase database) {
        this.database = database;
    }
}
