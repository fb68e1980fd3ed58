package app.album;

/** Read by the viewer's pre-draw step before it starts the postponed transition (no value of its own). */
public final class AlbumActionDialogBuilder {
    public static final int classInit = 0;

    private AlbumActionDialogBuilder() {
    }
}
