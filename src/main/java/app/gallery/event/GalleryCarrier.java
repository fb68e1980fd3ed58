package app.gallery.event;

import app.view.ViewUtils;
import com.selvenor.model.GalleryModel;

public final class GalleryCarrier extends ViewUtils {

    public final GalleryModel gallery;

    /**
     * Holds the given model reference unchanged; null is accepted.
     */
    public GalleryCarrier(GalleryModel galleryModel) {
        this.gallery = galleryModel;
    }
}
