package app.gallery.event;

import app.view.ViewUtils;

public final class OffsetEvent extends ViewUtils {

    /**
     * Mutable offset, 0 until set; no range is enforced on it.
     */
    public int offset;
}
