/*
 * GalleryAction pairing an int count with a visible flag, both final and readable directly or
 * through getCount and isVisible.
 */
package app.gallery.event;


public final class VisibilityEvent implements GalleryAction {

    public final int count;

    public final boolean visible;

    public VisibilityEvent(int count, boolean visible) {
        this.count = count;
        this.visible = visible;
    }

    public final int getCount() {
        return this.count;
    }

    public final boolean isVisible() {
        return this.visible;
    }
}
