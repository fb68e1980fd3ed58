package app.gallery.event;

import app.view.ViewUtils;
import com.selvenor.model.GalleryModel;

public final class GalleryWrapEvent extends ViewUtils {

    public final GalleryModel gallery;

    /**
     * Stores the model reference as given, null included, without copying.
     */
    public GalleryWrapEvent(GalleryModel model) {
        this.gallery = model;
    }

    public final GalleryModel getGallery() {
        return this.gallery;
    }
}
