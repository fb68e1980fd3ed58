package app.gallery.event;

import app.view.ViewUtils;
import com.selvenor.model.GalleryModel;

public final class GalleryHolder extends ViewUtils {

    public final GalleryModel gallery;

    /**
     * Wraps one model reference, which may be null; never copied.
     */
    public GalleryHolder(GalleryModel galleryModel) {
        this.gallery = galleryModel;
    }

    public final GalleryModel getGallery() {
        return this.gallery;
    }
}
