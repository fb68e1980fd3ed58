/*
 * Field-less GalleryAction whose meaning comes entirely from its class.
 */
package app.gallery.event;


public final class ShareEvent implements GalleryAction {
}
