/*
 * GalleryAction carrying one final int page, fixed by the constructor.
 */
package app.gallery.event;


public final class PageEvent implements GalleryAction {

    public final int page;

    public PageEvent(int page) {
        this.page = page;
    }
}
