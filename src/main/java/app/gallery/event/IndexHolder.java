package app.gallery.event;


public final class IndexHolder implements GalleryAction {

    /**
     * Mutable index, 0 until set, so holders can update it in place.
     */
    public int index;
}
