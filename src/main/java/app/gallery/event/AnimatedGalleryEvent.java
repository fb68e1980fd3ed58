/*
 * GalleryAction holding a gallery model with its position, column and an animated flag, each
 * stored unchanged in a public final field.
 */
package app.gallery.event;

import com.selvenor.model.GalleryModel;

public final class AnimatedGalleryEvent implements GalleryAction {

    public final boolean animated;

    public final int column;

    public final GalleryModel gallery;

    public final int position;

    public AnimatedGalleryEvent(GalleryModel animatedGallery, int position, int column, boolean animated) {
        this.gallery = animatedGallery;
        this.position = position;
        this.column = column;
        this.animated = animated;
    }
}
