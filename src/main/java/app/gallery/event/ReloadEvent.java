/*
 * Marker GalleryAction holding no data; its class is the signal.
 */
package app.gallery.event;


public final class ReloadEvent implements GalleryAction {
}
