/*
 * GalleryAction with no fields; it is distinguished purely by its class.
 */
package app.gallery.event;


public final class NextEvent implements GalleryAction {
}
