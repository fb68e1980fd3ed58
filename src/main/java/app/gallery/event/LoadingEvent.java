package app.gallery.event;

import app.view.ViewUtils;

public final class LoadingEvent extends ViewUtils {

    public final boolean loading;

    /**
     * loading is always false; no constructor lets it become true.
     */
    public LoadingEvent() {
        this.loading = false;
    }
}
