/*
 * Field-less GalleryAction; the class itself is the whole message.
 */
package app.gallery.event;


public final class DeleteEvent implements GalleryAction {
}
