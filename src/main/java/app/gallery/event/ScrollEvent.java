/*
 * GalleryAction with no fields; only its type tells receivers anything.
 */
package app.gallery.event;


public final class ScrollEvent implements GalleryAction {
}
