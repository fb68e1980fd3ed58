package app.common;

import android.os.Environment;

/**
 * The recycle bin folder: deleted media is moved here (DeleteFileTask2), listed from here
 * (MediaFileLoader, CountRecycleFiles) and restored or deleted for good from here.
 */
public final class RecyclePaths {
    public static final String RECYCLE_DIR =
            Environment.getExternalStorageDirectory().getAbsolutePath() + "/.RecycleBin";

    private RecyclePaths() {
    }
}
