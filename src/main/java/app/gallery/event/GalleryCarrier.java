/*
 * GalleryAction that wraps one gallery model in a final field, with no getter.
 */
package app.gallery.event;

import com.selvenor.model.GalleryModel;

public final class GalleryCarrier implements GalleryAction {

    public final GalleryModel gallery;

    public GalleryCarrier(GalleryModel galleryModel) {
        this.gallery = galleryModel;
    }
}
