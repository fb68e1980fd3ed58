package app.gallery.event;

/**
 * A media file now stands at path (after a save or rename); the viewer reloads the item from it.
 */
public final class MediaPathUpdateEvent implements GalleryAction {
    public final String path;

    public MediaPathUpdateEvent(String path) {
        this.path = path;
    }
}
