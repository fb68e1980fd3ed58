package app.constants;

/**
 * Hidden places that hold media but are not the vault: the vault scanner takes files from
 * dot-folders, dot-files and .nomedia folders, less those whose path contains one of these.
 */
public final class VaultConstants {
    /** The system's thumbnail cache (e.g. DCIM/.thumbnails). */
    public static final String HIDDEN_FOLDER = ".thumbnails";
    /** Files the system keeps in its trash (".trashed-<time>-<name>"). */
    public static final String SECONDARY_HIDDEN_FOLDER = ".trashed";

    private VaultConstants() {
    }
}
