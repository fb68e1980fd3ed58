/*
 * Empty GalleryAction marker type that holds no data of its own.
 */
package app.gallery.event;


public final class DetachEvent implements GalleryAction {
}
