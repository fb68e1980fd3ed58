/*
 * GalleryAction carrying a gallery model plus its position and column, all final.
 */
package app.gallery.event;

import com.selvenor.model.GalleryModel;

public final class GalleryPositionEvent implements GalleryAction {

    public final int column;

    public final GalleryModel gallery;

    public final int position;

    /**
     * Position precedes column, and both are int, so swapped arguments still compile.
     */
    public GalleryPositionEvent(GalleryModel momentGallery, int position, int column) {
        this.gallery = momentGallery;
        this.position = position;
        this.column = column;
    }
}
