package app.events;

import app.gallery.event.GalleryAction;

/** Posted by the home screen when a tab is shown (0 albums, 1 photos, 2 memories, 3 explore). */
public final class TabSelectedEvent implements GalleryAction {
    public final int position;

    public TabSelectedEvent(int position) {
        this.position = position;
    }
}
