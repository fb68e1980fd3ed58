package app.ads.launch;

/**
 * The folder the AI light result's save step copies its result into (baseDir): the app's Pictures
 * folder, as {@link AppDirs#primaryDir}.
 */
public final class LaunchPaths {
    public static final String baseDir = AppDirs.primaryDir;
    /** The viewer's folders: the recycle bin a deleted item moves to, the vault a hidden one moves to,
     *  and the gallery folder an item restored without a known origin goes back to. */
    public static final String tempDir = app.common.RecyclePaths.RECYCLE_DIR;
    public static final String hiddenDir = app.constants.LaunchConstants.VAULT_FOLDER_PATH;
    public static final String galleryDir = AppDirs.primaryDir;
    /** Where the blur editor saves its results. */
    public static final String outputDirectory = AppDirs.primaryDir;
    /** Where the remover saves its results. */
    public static final String IMAGE_DIR = AppDirs.primaryDir;

    private LaunchPaths() {
    }
}
