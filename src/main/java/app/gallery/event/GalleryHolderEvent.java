/*
 * GalleryAction with one mutable gallery field, null until a caller assigns it.
 */
package app.gallery.event;

import com.selvenor.model.GalleryModel;

public final class GalleryHolderEvent implements GalleryAction {

    public GalleryModel gallery;
}
