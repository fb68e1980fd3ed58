package app.ads.launch;

import android.os.Environment;

import java.io.File;

/**
 * Folders where the AI result screens save their images: primaryDir in the shared Pictures
 * folder, secondaryDir in DCIM (the folder name is not given by the code; "Gallery" is assumed).
 */
public final class AppDirs {
    public static final String primaryDir = new File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Gallery").getAbsolutePath();
    public static final String secondaryDir = new File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Gallery").getAbsolutePath();

    private AppDirs() {
    }
}
