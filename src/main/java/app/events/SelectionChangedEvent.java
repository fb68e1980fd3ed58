package app.events;

import app.gallery.event.GalleryAction;

/**
 * Posted by the albums tab when its selection changes; the home screen shows or hides its select bar
 * from it and keeps the counts for select-all and the single-item options.
 */
public final class SelectionChangedEvent implements GalleryAction {
    public final boolean hasSelection;
    public final int selectedCount;
    public final int totalCount;
    /** 0: the selection can be pinned, 1: it can be unpinned (read by the home menu). */
    public final int pinState;
    public final boolean isMediaTab;
    public final boolean isVaultTab;

    /** The last argument is the caller's default-argument mask; bits 5 and 6 stand for the two flags left at false. */
    public SelectionChangedEvent(boolean hasSelection, int selectedCount, int totalCount, int pinState,
            boolean isMediaTab, boolean isVaultTab, int defaultsMask) {
        this.hasSelection = hasSelection;
        this.selectedCount = selectedCount;
        this.totalCount = totalCount;
        this.pinState = pinState;
        this.isMediaTab = isMediaTab;
        this.isVaultTab = isVaultTab;
    }
}
