/*
 * Stateless marker GalleryAction; all instances carry the same, empty content.
 */
package app.gallery.event;


public final class SelectEvent implements GalleryAction {
}
