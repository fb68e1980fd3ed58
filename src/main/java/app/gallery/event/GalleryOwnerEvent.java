/*
 * GalleryAction with a mutable gallery field, null until set; getGallery returns it as is.
 */
package app.gallery.event;

import com.selvenor.model.GalleryModel;

public final class GalleryOwnerEvent implements GalleryAction {

    public GalleryModel gallery;

    public final GalleryModel getGallery() {
        return this.gallery;
    }
}
