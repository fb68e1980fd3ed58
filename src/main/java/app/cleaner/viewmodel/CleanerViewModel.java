/*
 * Keeps the cleaner's LiveData and the gallery database, and fills galleryItems by reading videos
 * in pages of 400 on a worker thread.
 */
package app.cleaner.viewmodel;

import com.selvenor.database.GalleryDatabase;

import app.viewmodel2.MainViewModel;
import androidx.lifecycle.MutableLiveData;

public final class CleanerViewModel extends MainViewModel {
    public final GalleryDatabase database;
    public final MutableLiveData galleryItems;
    public final MutableLiveData selectedItems;

    public CleanerViewModel(GalleryDatabase database) {
        super();
        this.database = database;
        this.galleryItems = new MutableLiveData();
        this.selectedItems = new MutableLiveData();
    }

    /**
     * Scans the gallery table for large videos (70 MB or more on disk, as the large-video list
     * keeps them), off the main thread, and posts them to galleryItems.
     */
    public final void scan() {
        new Thread(() -> {
            java.util.ArrayList<Object> large = new java.util.ArrayList<>();
            app.gallery.dao.GalleryDao dao = database.imageDao();
            // If the DAO is null the loop body never runs, and an empty list is still posted.
            for (int offset = 0; dao != null; offset += 400) {
                java.util.ArrayList<com.selvenor.model.GalleryModel> page = dao.getVideosPage(400, offset);
                for (com.selvenor.model.GalleryModel video : page) {
                    // 73400320 is 70 × 1024 × 1024 bytes. File.length() returns 0 for a missing
                    // file, so rows whose file is gone are skipped.
                    if (new java.io.File(video.getFilePath()).length() >= 73400320L) {
                        large.add(video);
                    }
                }
                // A short page ends paging: 1000 videos are read as pages of 400, 400 and 200,
                // while exactly 800 needs a third, empty page.
                if (page.size() < 400) {
                    break;
                }
            }
            // postValue is used instead of setValue because this runs off the main thread.
            galleryItems.postValue(large);
        }).start();
    }
}
