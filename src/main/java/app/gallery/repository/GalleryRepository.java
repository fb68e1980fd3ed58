/*
 * A view model that keeps the given GalleryDatabase alongside an untyped MutableLiveData that
 * callers can set and observe.
 */
package app.gallery.repository;

import androidx.annotation.NonNull;

import com.selvenor.database.GalleryDatabase;

import app.viewmodel2.MainViewModel;

import androidx.lifecycle.MutableLiveData;

public final class GalleryRepository extends MainViewModel {

    @NonNull
    public final GalleryDatabase database;

    @NonNull
    public final MutableLiveData store2 = new MutableLiveData();

    public GalleryRepository(@NonNull GalleryDatabase database) {
        this.database = database;
    }
}
