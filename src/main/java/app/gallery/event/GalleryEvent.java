/*
 * Mutable GalleryAction pairing a gallery model and a position, starting null and 0.
 */
package app.gallery.event;

import com.selvenor.model.GalleryModel;

public final class GalleryEvent implements GalleryAction {

    public GalleryModel gallery;

    public int position;
}
