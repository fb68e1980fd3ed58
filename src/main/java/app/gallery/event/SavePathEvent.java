package app.gallery.event;

import app.view.ViewUtils;

public final class SavePathEvent extends ViewUtils {

    public final String savePath;

    /**
     * Path is stored as passed, including null or empty strings.
     */
    public SavePathEvent(String savePath) {
        this.savePath = savePath;
    }
}
