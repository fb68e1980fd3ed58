package app.gallery.event;

import app.view.ViewUtils;

public final class FileInfo extends ViewUtils {

    public String url;
    public String path;
    public String name;

    /**
     * Getters return fields directly; each stays null until assigned.
     */
    public final String getName() {
        return this.name;
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getPath() {
        return this.path;
    }
}
