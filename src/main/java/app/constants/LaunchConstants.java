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

    private LaunchConstants() {
    }
}
