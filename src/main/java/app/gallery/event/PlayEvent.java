/*
 * GalleryAction without any state; receivers identify it by its class.
 */
package app.gallery.event;


public final class PlayEvent implements GalleryAction {
}
