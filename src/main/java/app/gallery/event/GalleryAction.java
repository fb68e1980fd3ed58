/*
 * Empty marker interface giving the event classes a common supertype.
 */
package app.gallery.event;

public interface GalleryAction {
}
