package app.gallery.event;


public final class FileInfo implements GalleryAction {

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
