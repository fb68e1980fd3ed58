/*
 * Field-less GalleryAction; its type is the only information it conveys.
 */
package app.gallery.event;


public final class PauseEvent implements GalleryAction {
}
