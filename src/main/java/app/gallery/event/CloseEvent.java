/*
 * GalleryAction that carries no data; its class alone identifies it.
 */
package app.gallery.event;


public final class CloseEvent implements GalleryAction {
}
