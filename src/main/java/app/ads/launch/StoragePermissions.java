/*
 * Drives the all-files-access permission flow on Android 11 (API 30) and later.
 * requestStoragePermission stores its callback, skip flag and text in static fields, answers true
 * at once when no dialog is needed, and otherwise shows StoragePermissionDialog.
 * requestAllFilesAccess opens the system settings screen, starts an OverlayPermissionHandler, and
 * records in preferences that the user was asked. That recorded flag lets later
 * requestStoragePermission calls return true without the dialog unless skipAsked is true. Because
 * the fields are static, a new request replaces the previous callback and text.
 */
package app.ads.launch;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.selvenor.utility.PreferenceStore;
import com.selrabex.common.utilities.ads.AdModuleController;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.ads.splash.AdActionTask;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.gallery.task.BooleanCallbackAdapter;
import app.gallery.task.GalleryUtils;
import app.gallery.task.SdCardUtils;
import app.permission.dialog.StoragePermissionDialog;
import app.prefs2.BooleanPreference;

public final class StoragePermissions {
    /**
     * Holds only the most recent request's callback.
     */
    public static Function1 pendingCallback;
    /**
     * Replaced by a new handler on each requestAllFilesAccess call on API 30 or later.
     */
    public static OverlayPermissionHandler requestHandle;
    public static String permissionText = "";
    public static boolean skipAskedCheck = false;

    public static final void requestAllFilesAccess(Activity activity, int requestCode) {
        Intrinsics.checkNotNullParameter(activity, "context");
        // Turns off app-open ads through AdModuleController before leaving for settings, but only
        // when the app is not ad-free and the internet is available.
        if (!GalleryUtils.isAdFree2(activity) && GalleryUtils.isInternetAvailable(activity)) {
            AdModuleController.Companion.with().setCanShowOpenAd(false);
        }
        // Below API 30 the method does nothing beyond the ad setting above.
        if (Build.VERSION.SDK_INT >= 30) {
            requestHandle = new OverlayPermissionHandler(activity, 0);
            try {
                Intent intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
                Resources resources = activity.getResources();
                String string = resources.getString(R.string.DEFAULT_REQUEST_PER);
                intent.addCategory(string);
                StringBuilder sb = new StringBuilder();
                Context applicationContext = activity.getApplicationContext();
                sb.append(applicationContext.getPackageName());
                // The data URI is "package:" followed by this app's package name, which points the
                // settings screen at this app's own entry.
                intent.setData(Uri.parse("package:".concat(sb.toString())));
                intent.setFlags(1073741824);
                activity.startActivityForResult(intent, requestCode);
                OverlayPermissionHandler overlayPermissionHandler = requestHandle;
                if (overlayPermissionHandler != null) {
                    overlayPermissionHandler.checkAndRelaunch(false);
                }
                PreferenceStore.Companion.getClass();
                // Recording the request here is what later lets requestStoragePermission skip the
                // dialog when skipAsked is false.
                BooleanPreference isManageAllFilesAskedFlag = ActivityProvider.getPreferenceStore(activity).isManageAllFilesAskedFlag();
                if (isManageAllFilesAskedFlag != null) {
                    isManageAllFilesAskedFlag.setBoolean(true);
                }
            } catch (Exception e) {
                // If building or launching the app-specific intent fails, the method falls back to
                // the general all-files-access settings screen with no package data. It then
                // repeats the handler and asked-flag steps.
                System.out.println((Object) e.getMessage());
                Intent intent2 = new Intent();
                intent2.setAction("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION");
                intent2.setFlags(1073741824);
                activity.startActivityForResult(intent2, requestCode);
                OverlayPermissionHandler overlayPermissionHandler2 = requestHandle;
                if (overlayPermissionHandler2 != null) {
                    overlayPermissionHandler2.checkAndRelaunch(false);
                }
                PreferenceStore.Companion.getClass();
                BooleanPreference isManageAllFilesAskedFlag2 = ActivityProvider.getPreferenceStore(activity).isManageAllFilesAskedFlag();
                if (isManageAllFilesAskedFlag2 != null) {
                    isManageAllFilesAskedFlag2.setBoolean(true);
                }
            }
        }
    }

    public static void requestStoragePermission(Activity activity, boolean skipAsked, String textForRequirePermission, BooleanCallbackAdapter booleanCallbackAdapter) {
        Intrinsics.checkNotNullParameter(activity, "context");
        Intrinsics.checkNotNullParameter(textForRequirePermission, "textForRequirePermission");
        // These fields are stored before any early return, so they reflect this call even when the
        // callback fires immediately.
        pendingCallback = booleanCallbackAdapter;
        skipAskedCheck = skipAsked;
        permissionText = textForRequirePermission;
        // The callback receives true at once whenever hasStorageAccess reports false; the flow
        // continues only when it reports true.
        if (!SdCardUtils.hasStorageAccess(activity)) {
            booleanCallbackAdapter.invoke(Boolean.TRUE);
            return;
        }
        // Below API 30, or when the app is already the external storage manager, the request
        // counts as granted.
        if (Build.VERSION.SDK_INT < 30 || Environment.isExternalStorageManager()) {
            booleanCallbackAdapter.invoke(Boolean.TRUE);
            return;
        }
        // Unless skipAsked is set, an earlier recorded request ends the flow with true.
        if (!skipAsked) {
            PreferenceStore.Companion.getClass();
            BooleanPreference isManageAllFilesAskedFlag = ActivityProvider.getPreferenceStore(activity).isManageAllFilesAskedFlag();
            if (isManageAllFilesAskedFlag != null && isManageAllFilesAskedFlag.getBoolean(false)) {
                booleanCallbackAdapter.invoke(Boolean.TRUE);
                return;
            }
        }
        try {
            // On this path the method does not invoke the callback; the dialog is given an
            // AdActionTask built with the activity.
            if (!SdCardUtils.hasAllFilesPermission(activity)) {
                Dialog storagePermissionDialog = new StoragePermissionDialog(activity, new AdActionTask(activity, 1));
                if (storagePermissionDialog.isShowing()) {
                    return;
                }
                storagePermissionDialog.show();
            }
        } catch (Exception e) {
            // Exceptions from the permission check or the dialog are printed and swallowed, so the
            // caller sees no error.
            System.out.println((Object) e.getMessage());
        }
    }
}
