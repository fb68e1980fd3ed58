/*
 * GalleryAction carrying a single int index set at construction.
 */
package app.gallery.event;


public final class IndexEvent implements GalleryAction {

    public final int index;

    public IndexEvent(int index) {
        this.index = index;
    }
}
