package app.gallery.event;


/**
 * A select-bar option tap: which option, and for a delete whether it is soft.
 */
public final class ClickEvent implements GalleryAction {

    /** The select-bar option tapped (an OPTION_* integer resource value). */
    public int option;
    /** For OPTION_DELETE: true moves to the recycle bin, false deletes for good. */
    public boolean isSoftDelete;
}
