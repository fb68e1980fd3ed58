/*
 * GalleryAction whose reset flag is fixed at false by its only constructor.
 */
package app.gallery.event;


public final class ResetEvent implements GalleryAction {

    public final boolean reset;

    public ResetEvent() {
        this.reset = false;
    }
}
