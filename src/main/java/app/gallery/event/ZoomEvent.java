/*
 * Marker GalleryAction without fields; its class is all it carries.
 */
package app.gallery.event;


public final class ZoomEvent implements GalleryAction {
}
