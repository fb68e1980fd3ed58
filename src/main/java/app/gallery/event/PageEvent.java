package app.gallery.event;

import app.view.ViewUtils;

public final class PageEvent extends ViewUtils {

    public final int page;

    /**
     * Page is stored unchecked; zero or negative values pass through.
     */
    public PageEvent(int page) {
        this.page = page;
    }
}
