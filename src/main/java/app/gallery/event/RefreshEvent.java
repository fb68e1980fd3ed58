/*
 * Empty GalleryAction; an instance carries nothing beyond its own type.
 */
package app.gallery.event;


public final class RefreshEvent implements GalleryAction {
}
