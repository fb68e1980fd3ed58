package app.events;

import app.gallery.event.GalleryAction;

/** Asks the tab at tabPosition to leave select mode (the home screen posts it on back). */
public final class CancelSelectionEvent implements GalleryAction {
    public final int tabPosition;

    public CancelSelectionEvent(int tabPosition) {
        this.tabPosition = tabPosition;
    }
}
