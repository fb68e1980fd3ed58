/*
 * GalleryAction with no state; instances differ only by object identity.
 */
package app.gallery.event;


public final class DismissEvent implements GalleryAction {
}
