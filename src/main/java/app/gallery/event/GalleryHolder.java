/*
 * GalleryAction wrapping one gallery model in a final field, readable directly or through
 * getGallery, which returns that same reference.
 */
package app.gallery.event;

import com.selvenor.model.GalleryModel;

public final class GalleryHolder implements GalleryAction {

    public final GalleryModel gallery;

    public GalleryHolder(GalleryModel galleryModel) {
        this.gallery = galleryModel;
    }

    public final GalleryModel getGallery() {
        return this.gallery;
    }
}
