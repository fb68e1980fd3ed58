package app.gallery.event;


/**
 * Marker with no payload; only its type tells receivers anything.
 */
public final class OpenEvent implements GalleryAction {
}
