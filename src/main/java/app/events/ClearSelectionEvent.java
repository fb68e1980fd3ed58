package app.events;

import app.gallery.event.GalleryAction;

/** Posted by the albums tab when it leaves select mode, so the home screen restores its normal top bar. */
public final class ClearSelectionEvent implements GalleryAction {
}
