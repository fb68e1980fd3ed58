package app.util;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;

import app.gallery.task.SdCardUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The storage checks of the albums tab, as it names them: all-files access, the document tree of
 * a folder, and the write or delete access that a rename, move or delete needs before it runs.
 * The work is SdCardUtils'.
 */
public final class StorageUtils {
    private StorageUtils() {
    }

    /** Android 11 and later: shared storage is scoped. */
    public static boolean isScopedStorage() {
        return SdCardUtils.isScopedStorageActive();
    }

    /** All-files access (the cleaner and folder renames need it); never granted below Android 11. */
    public static boolean hasManageStoragePermission(Context context) {
        return SdCardUtils.isAllFilesAccessGranted(context);
    }

    /** Asks for all-files access; onGranted runs once it is there (at once where it already is). */
    public static void requestManageStoragePermission(Activity activity, Function0 onGranted) {
        SdCardUtils.requestAllFilesAccess(activity, onGranted);
    }

    public static Uri getTreeUri(Activity activity, String path) {
        return SdCardUtils.getTreeUri(activity, path);
    }

    public static String getDocumentId(Activity activity, String path) {
        return SdCardUtils.getDocumentId(activity, path);
    }

    /** The internal storage's root folder ("/storage/emulated/0" where it exists). */
    public static String getInternalStorageRoot() {
        return SdCardUtils.getPrimaryStoragePath();
    }

    /** The SD card's root folder, "" without a card. */
    public static String getSdCardRoot(Context context) {
        String path = SdCardUtils.findSdCardPath(context);
        return path == null ? "" : path;
    }

    /**
     * Delete access for the folder of filePath (an SD card tree or the MediaStore grant, asked
     * with message through launcher); onAccess gets the answer and runs the delete.
     */
    public static void requestDeleteAccess(Activity activity, String filePath, String message,
            ActivityResultLauncher launcher, Function1 onAccess) {
        SdCardUtils.requestSdCardAccess(activity, filePath, message, launcher, onAccess);
    }

    /**
     * Runs action once the app may write to shared storage: at once below Android 11 or with
     * all-files access, else after the user grants all-files access.
     */
    public static void checkWriteAccess(Activity activity, Function0 action) {
        if (!isScopedStorage() || hasManageStoragePermission(activity)) {
            action.invoke();
        } else {
            requestManageStoragePermission(activity, action);
        }
    }
}
