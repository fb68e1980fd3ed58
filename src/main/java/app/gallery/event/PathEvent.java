package app.gallery.event;

import app.view.ViewUtils;

public final class PathEvent extends ViewUtils {

    public final String path;

    /**
     * Stores the path exactly as passed, including null or empty.
     */
    public PathEvent(String savePath) {
        this.path = savePath;
    }
}
