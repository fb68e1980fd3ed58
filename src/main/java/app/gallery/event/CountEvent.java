package app.gallery.event;

import app.view.ViewUtils;

public final class CountEvent extends ViewUtils {

    public final int count;

    /**
     * Count is stored unchecked; zero and negative values pass through.
     */
    public CountEvent(int count) {
        this.count = count;
    }
}
