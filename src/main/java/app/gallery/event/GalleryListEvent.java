/*
 * GalleryAction holding a raw ArrayList of galleries; the constructor stores the list reference it
 * is given.
 */
package app.gallery.event;


import java.util.ArrayList;

public final class GalleryListEvent implements GalleryAction {

    public final ArrayList galleries;

    public GalleryListEvent(ArrayList galleryModel) {
        this.galleries = galleryModel;
    }
}
