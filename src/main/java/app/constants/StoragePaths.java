package app.constants;

import app.common.RecyclePaths;

/**
 * The app's own folders as the viewer tells an opened file's folder by them: a file of the vault
 * opens with the unhide actions, one of the recycle bin with the restore actions.
 */
public final class StoragePaths {
    public static final String ALBUM_FOLDER = LaunchConstants.VAULT_FOLDER_PATH;
    public static final String FULLSCREEN_ALBUM_FOLDER = RecyclePaths.RECYCLE_DIR;

    private StoragePaths() {
    }
}
