/*
 * GalleryAction wrapping a single final boolean, enabled, set by its constructor.
 */
package app.gallery.event;


public final class EnabledEvent implements GalleryAction {

    public final boolean enabled;

    public EnabledEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
