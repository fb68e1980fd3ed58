package app.gallery.event;

import app.view.ViewUtils;

import java.util.ArrayList;

public final class GalleryListEvent extends ViewUtils {

    public final ArrayList galleries;

    /**
     * Keeps the caller's list reference, so later edits to it show here.
     */
    public GalleryListEvent(ArrayList galleryModel) {
        this.galleries = galleryModel;
    }
}
