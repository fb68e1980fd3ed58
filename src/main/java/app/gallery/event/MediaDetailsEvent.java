package app.gallery.event;

import com.selvenor.model.GalleryModel;

/**
 * New details of one media file (orientation, dimension, cache time), matched to the lists by
 * model's filePath.
 */
public final class MediaDetailsEvent implements GalleryAction {

    public final GalleryModel model;

    public MediaDetailsEvent(GalleryModel model) {
        this.model = model;
    }
}
