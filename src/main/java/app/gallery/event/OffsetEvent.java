package app.gallery.event;


public final class OffsetEvent implements GalleryAction {

    /**
     * Mutable offset, 0 until set; no range is enforced on it.
     */
    public int offset;

    /** A media item removed from the photos tab; null unless set. */
    public com.selvenor.model.GalleryModel model;
}
