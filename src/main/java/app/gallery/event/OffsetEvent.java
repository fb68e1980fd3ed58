package app.gallery.event;


public final class OffsetEvent implements GalleryAction {

    /**
     * Mutable offset, 0 until set; no range is enforced on it.
     */
    public int offset;
}
