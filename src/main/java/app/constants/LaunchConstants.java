package app.constants;

import android.os.Environment;

/**
 * Storage folders of the app's own jobs.
 */
public final class LaunchConstants {
    /**
     * The vault's folder: hidden media is moved into it and the vault screen lists its files
     * (LoadVaultMediaTask). A dot-folder at the root of shared storage, like the recycle bin's
     * (RecyclePaths), so the gallery's media scans leave it out.
     */
    public static final String VAULT_FOLDER_PATH =
            Environment.getExternalStorageDirectory().getAbsolutePath() + "/.Vault";

    /** The AI results' folder (the app's pictures folder, AppDirs.primaryDir) and its name. */
    public static final String DEFAULT_FOLDER_PATH = app.ads.launch.AppDirs.primaryDir;
    public static final String DEFAULT_FOLDER = DEFAULT_FOLDER_PATH;
    public static final String DEFAULT_FOLDER_NAME = new java.io.File(DEFAULT_FOLDER_PATH).getName();

    private LaunchConstants() {
    }
}
