package app.gallery.event;


/**
 * A select-all tap; tabIndex says which home tab it applies to.
 */
public final class TapEvent implements GalleryAction {

    /** The home tab the select-all tap applies to (1 = the photos tab); 0 until set. */
    public int tabIndex;
}
