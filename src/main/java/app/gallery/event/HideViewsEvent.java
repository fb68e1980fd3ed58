package app.gallery.event;

/**
 * Asks the full-screen viewer to hide its overlay views; no payload.
 */
public final class HideViewsEvent implements GalleryAction {
}
