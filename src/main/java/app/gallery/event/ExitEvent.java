/*
 * Data-free GalleryAction whose meaning lies entirely in its type.
 */
package app.gallery.event;


public final class ExitEvent implements GalleryAction {
}
