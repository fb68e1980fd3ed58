package app.gallery.event;


public final class IndexHolder implements GalleryAction {

    /**
     * Mutable index, 0 until set, so holders can update it in place.
     */
    public int index;

    /** The home tab the select-all applies to (1 = the photos tab). */
    public int tabIndex;
}
