/*
 * GalleryAction describing a grid: an enabled flag, column and row counts, spacing, and horizontal
 * and reverse flags, all final.
 */
package app.gallery.event;


public final class GridEvent implements GalleryAction {

    public final boolean enabled;

    public final int columns;

    public final int rows;

    public final int spacing;

    public final boolean horizontal;

    public final boolean reverse;

    public GridEvent(boolean enabled, int columns, int rows, int spacing, boolean horizontal, boolean reverse, int defaultsMask) {
        // set bits in defaultsMask fall back to the default values
        int spacingValue = (defaultsMask & 0x10) != 0 ? 0 : spacing;
        // Bit 0x10 forces spacing 0, 0x20 forces horizontal false and 0x40 forces reverse false;
        // for example mask 0x30 gives spacing 0 and horizontal false, while reverse keeps its
        // argument. The mask never touches enabled, columns or rows.
        boolean horizontalValue = (defaultsMask & 0x20) != 0 ? false : horizontal;
        boolean reverseValue = (defaultsMask & 0x40) != 0 ? false : reverse;
        this.enabled = enabled;
        this.columns = columns;
        this.rows = rows;
        this.spacing = spacingValue;
        this.horizontal = horizontalValue;
        this.reverse = reverseValue;
    }
}
