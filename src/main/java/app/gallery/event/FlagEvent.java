/*
 * GalleryAction wrapping one final boolean flag, set once at construction.
 */
package app.gallery.event;


public final class FlagEvent implements GalleryAction {

    public final boolean flag;

    public FlagEvent(boolean flag) {
        this.flag = flag;
    }
}
