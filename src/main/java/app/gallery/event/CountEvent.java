/*
 * GalleryAction carrying one int count, fixed at construction and never changed.
 */
package app.gallery.event;


public final class CountEvent implements GalleryAction {

    public final int count;

    public CountEvent(int count) {
        this.count = count;
    }
}
