package app.config;

import android.os.Environment;

/**
 * Working folders of the gallery's file jobs: cachePath is the hidden folder on shared storage that
 * the duplicates delete and the gallery file task make before they run.
 */
public final class AdLaunchConfig {
    public static final String cachePath =
            Environment.getExternalStorageDirectory().getAbsolutePath() + "/.GalleryCache";

    private AdLaunchConfig() {
    }
}
