package app.gallery.event;

import app.view.ViewUtils;
import com.selvenor.model.GalleryModel;

public final class GalleryOwnerEvent extends ViewUtils {

    public GalleryModel gallery;

    /**
     * Returns the public field directly, null if never assigned.
     */
    public final GalleryModel getGallery() {
        return this.gallery;
    }
}
