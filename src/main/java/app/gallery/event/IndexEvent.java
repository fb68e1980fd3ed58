package app.gallery.event;

import app.view.ViewUtils;

public final class IndexEvent extends ViewUtils {

    public final int index;

    /**
     * Index is stored unchecked; negative or out-of-range values pass through.
     */
    public IndexEvent(int index) {
        this.index = index;
    }
}
