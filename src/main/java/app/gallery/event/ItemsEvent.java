package app.gallery.event;


import java.util.ArrayList;

public final class ItemsEvent implements GalleryAction {

    public ArrayList items;

    public boolean selected;

    /** A new media item to add to the photos tab; null unless set. */
    public com.selvenor.model.GalleryModel model;

    /**
     * The no-argument form leaves items null and selected false until assigned.
     */
    public ItemsEvent() {
    }

    public ItemsEvent(ArrayList list, boolean selected) {
        this.items = list;
        this.selected = selected;
    }
}
