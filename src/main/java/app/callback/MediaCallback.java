package app.callback;

import com.selvenor.database.GalleryDatabase;
import com.zenranix.presentation.mediafull.view.activity.MediaFullScreenActivity;

import app.data.GalleryRepository;
import app.gallery.dao.GalleryDao;

/**
 * The viewer's store for its adapter (kind 3): a rotated image's size, orientation and cache time
 * go to its images_table row.
 */
public final class MediaCallback implements GalleryRepository {
    public final MediaFullScreenActivity activity;
    public final int kind;

    public MediaCallback(MediaFullScreenActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void updateDimension(long id, boolean isPortrait, String dimension, long cacheTime) {
        GalleryDatabase database = activity.getViewModel().database;
        GalleryDao dao = database != null ? database.imageDao() : null;
        if (dao != null) {
            dao.updateDimension(id, isPortrait, dimension, cacheTime);
        }
    }
}
