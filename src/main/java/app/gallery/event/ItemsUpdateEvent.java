/*
 * GalleryAction bundling a raw ArrayList of items with checked and hidden flags, all final; the
 * list reference is stored as given.
 */
package app.gallery.event;


import java.util.ArrayList;

public final class ItemsUpdateEvent implements GalleryAction {

    public final ArrayList items;

    public final boolean checked;

    public final boolean hidden;

    public ItemsUpdateEvent(ArrayList data, boolean checked, boolean hidden, int defaultsMask) {
        this.items = data;
        this.checked = checked;
        // hidden is taken from the caller's argument
        this.hidden = hidden;
    }
}
