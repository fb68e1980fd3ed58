package app.storage;

import app.ads.launch.AppDirs;

/**
 * The folders the HD beauty and AI light result screens save into, under the names their save
 * jobs read: the same pair as {@link AppDirs} (decodeSticker and BASE_DIRECTORY the Pictures
 * folder, altDir and FOLDER the DCIM one).
 */
public final class StoragePaths {
    public static final String decodeSticker = AppDirs.primaryDir;
    public static final String BASE_DIRECTORY = AppDirs.primaryDir;
    public static final String altDir = AppDirs.secondaryDir;
    public static final String FOLDER = AppDirs.secondaryDir;

    private StoragePaths() {
    }
}
