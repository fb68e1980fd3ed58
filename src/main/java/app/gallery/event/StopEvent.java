/*
 * Empty GalleryAction type that holds no values of its own.
 */
package app.gallery.event;


public final class StopEvent implements GalleryAction {
}
