package app.gallery.event;


/**
 * Asks the photos tab to scroll back to model (e.g. on return from the viewer).
 */
public final class OpenEvent implements GalleryAction {

    /** The media item to scroll back to; null unless set. */
    public com.selvenor.model.GalleryModel model;
}
