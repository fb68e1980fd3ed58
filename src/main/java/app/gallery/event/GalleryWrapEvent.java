/*
 * GalleryAction wrapping one gallery model in a final field, also returned by getGallery.
 */
package app.gallery.event;

import com.selvenor.model.GalleryModel;

public final class GalleryWrapEvent implements GalleryAction {

    public final GalleryModel gallery;

    public GalleryWrapEvent(GalleryModel model) {
        this.gallery = model;
    }

    public final GalleryModel getGallery() {
        return this.gallery;
    }
}
