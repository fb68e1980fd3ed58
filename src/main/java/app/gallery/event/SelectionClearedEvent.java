package app.gallery.event;

/** Posted by the photos tab when it leaves select mode, so the home screen restores its normal top bar. */
public final class SelectionClearedEvent implements GalleryAction {
}
