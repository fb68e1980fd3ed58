package app.config;

import android.os.Environment;

/**
 * Storage folders of the gallery. ALBUM_DIRECTORY is the shared Pictures folder, where albums
 * created in the app are made (it is created before albums are moved into a new album).
 */
public final class PathConstants {
    public static final String ALBUM_DIRECTORY =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();

    private PathConstants() {
    }
}
