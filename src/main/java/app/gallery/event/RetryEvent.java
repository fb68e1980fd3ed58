/*
 * Data-free GalleryAction, recognised solely by its class rather than fields.
 */
package app.gallery.event;


public final class RetryEvent implements GalleryAction {
}
