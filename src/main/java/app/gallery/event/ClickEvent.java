/*
 * Stateless GalleryAction; receivers can tell it apart only by its class.
 */
package app.gallery.event;


public final class ClickEvent implements GalleryAction {
}
