/*
 * GalleryAction carrying one final visible flag given to the constructor.
 */
package app.gallery.event;


public final class VisibleEvent implements GalleryAction {

    public final boolean visible;

    public VisibleEvent(boolean visible) {
        this.visible = visible;
    }
}
