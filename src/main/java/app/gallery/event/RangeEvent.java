/*
 * GalleryAction carrying start and end ints plus an inclusive flag, stored unchecked, so start may
 * exceed end.
 */
package app.gallery.event;


public final class RangeEvent implements GalleryAction {

    public final int start;

    public final int end;

    public final boolean inclusive;

    public RangeEvent(int start, int end, boolean inclusive) {
        this.start = start;
        this.end = end;
        this.inclusive = inclusive;
    }
}
