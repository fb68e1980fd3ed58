package app.gallery.event;


public final class FileInfo implements GalleryAction {

    public String url;
    public String path;
    public String name;

    /** A renamed or re-saved file: its old path, new path and new name. */
    public String oldPath;
    public String newPath;
    public String newName;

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
