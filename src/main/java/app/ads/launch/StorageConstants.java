package app.ads.launch;

import android.os.Environment;

/** Where the app makes the album folders it creates: the root of the device's shared storage. */
public final class StorageConstants {
    public static final String ROOT_FOLDER_PATH = Environment.getExternalStorageDirectory().getAbsolutePath();

    private StorageConstants() {
    }
}
