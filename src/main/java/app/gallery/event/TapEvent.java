/*
 * GalleryAction with no data; receivers match it by class alone.
 */
package app.gallery.event;


public final class TapEvent implements GalleryAction {
}
