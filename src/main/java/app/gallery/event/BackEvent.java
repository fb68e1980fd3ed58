/*
 * Marker GalleryAction with no fields; only its type carries meaning.
 */
package app.gallery.event;


public final class BackEvent implements GalleryAction {
}
