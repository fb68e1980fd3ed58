/*
 * Routes activity results for two permission screens by callbackId, casting target to the screen
 * that id expects, so a target of another type fails with ClassCastException. For id 2 it re-reads
 * the all-files permission state rather than the result, counts refusals on the activity, and
 * finishes it with result code -1 once access is granted or after the second refusal. Every other
 * id checks, on a -1 result, whether the device-admin component is active and reports that to the
 * activity. The same object also serves as a background task through applyColorSelection.
 */
package app.album.dialog;

import com.syvitec.gallery.photoeditor.photo.album.presentation.search.view.activity.SearchActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.searchphotocolor.view.SearchPhotoColorActivity;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Intent;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.permission.view.activity.PermissionActivity;
import com.belrito.presentation.device_admin.activity.DeviceAdminPermissionActivity;
import kotlin.jvm.internal.Intrinsics;
import app.gallery.task.GalleryUtils;
import app.gallery.task.SdCardUtils;
import app.analytics.AnalyticsLogger;

/**
 * Activity results of the start set's screens, by callbackId: 2 the permission screen's all-files
 * request, 4 (and any other id) the device-admin activation. The other screens' results (drawer,
 * map, recycle bin, search, splash, cleaner folders) are ResultHandler2.
 */
public final class ResultHandler implements ActivityResultCallback, app.sync.BackgroundTask {
    public final int callbackId;
    /**
     * Screen the callback acts on; its expected type depends on callbackId, and the cast happens
     * only when the callback fires.
     */
    public final Object target;

    public ResultHandler(Object obj, int i) {
        this.callbackId = i;
        this.target = obj;
    }

    /**
     * Used only when target is a SearchActivity (the search's colour picker, callbackId 4). It
     * stores the picked color and then opens the color search screen with that color as an extra.
     */
    @Override
    public final void applyColorSelection(int i) {
        SearchActivity searchActivity = (SearchActivity) this.target;
        int i2 = SearchActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(searchActivity, "this$0");
        // The picked color is stored on the activity before the color search screen opens, and the
        // same value goes into the extra keyed by the COLOR string resource.
        searchActivity.accentColor = i;
        searchActivity.startActivity(new Intent(searchActivity, SearchPhotoColorActivity.class).putExtra(searchActivity.getResources().getString(R.string.COLOR), i));
    }

    @Override
    public final void onActivityResult(Object obj) {
        Boolean bool = null;
        boolean equalsNullSafe;
        switch (this.callbackId) {

            case 2:
                PermissionActivity permissionActivity = (PermissionActivity) this.target;
                ActivityResult activityResult3 = (ActivityResult) obj;
                int i4 = PermissionActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(permissionActivity, "this$0");
                Intrinsics.checkNotNullParameter(activityResult3, "<anonymous parameter 0>");
                int attemptCount;
                // attemptCount grows only when the permission check fails. Example: the first
                // refusal makes it 1 and the test below keeps the screen open; the second makes it
                // 2, and with scoped storage active and access still missing the skip path runs.
                if (SdCardUtils.hasAllFilesPermission(permissionActivity)) {
                    attemptCount = permissionActivity.attemptCount;
                } else {
                    attemptCount = permissionActivity.attemptCount + 1;
                }
                permissionActivity.attemptCount = attemptCount;
                if (attemptCount < 2 || !SdCardUtils.isScopedStorageActive() || SdCardUtils.isAllFilesAccessGranted(permissionActivity)) {
                    if (SdCardUtils.isScopedStorageActive() && SdCardUtils.isAllFilesAccessGranted(permissionActivity)) {
                        String string2 = permissionActivity.getResources().getString(R.string.ONBOARD_MANAGE_ALL_FILES_ALLOW_EVENT);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                        AnalyticsLogger.logEvent(null, string2);
                        permissionActivity.setResult(-1);
                        permissionActivity.finish();
                        return;
                    }
                    // With fewer than two refusals, or no scoped storage, the screen stays open
                    // and nothing is logged.
                    return;
                }
                String string3 = permissionActivity.getResources().getString(R.string.ONBOARD_MANAGE_ALL_FILES_DONT_ALLOW_EVENT);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                AnalyticsLogger.logEvent(null, string3);
                String string4 = permissionActivity.getResources().getString(R.string.ONBOARD_MANAGE_ALL_FILES_SKIP_EVENT);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                AnalyticsLogger.logEvent(null, string4);
                // The skip path finishes with -1, the same code as the granted path; the two
                // differ only in the analytics events they log.
                permissionActivity.setResult(-1);
                permissionActivity.finish();
                return;
            case 4:
            // Any id other than 2 lands here, so target must then be a
            // DeviceAdminPermissionActivity.
            default:
                DeviceAdminPermissionActivity deviceAdminPermissionActivity = (DeviceAdminPermissionActivity) this.target;
                ActivityResult activityResult5 = (ActivityResult) obj;
                int i6 = DeviceAdminPermissionActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(deviceAdminPermissionActivity, "this$0");
                Intrinsics.checkNotNullParameter(activityResult5, "result");
                if (activityResult5.getResultCode() == -1) {
                    ComponentName componentName = deviceAdminPermissionActivity.componentName;
                    if (componentName != null) {
                        DevicePolicyManager devicePolicyManager = deviceAdminPermissionActivity.devicePolicyManager;
                        bool = devicePolicyManager != null ? Boolean.valueOf(devicePolicyManager.isAdminActive(componentName)) : null;
                        // Comparing with TRUE makes a missing DevicePolicyManager, which leaves
                        // bool null, count as inactive.
                        equalsNullSafe = Intrinsics.areEqual(bool, Boolean.TRUE);
                    } else {
                        equalsNullSafe = false;
                    }
                    deviceAdminPermissionActivity.onAdminStateChanged(equalsNullSafe);
                    // The toast is shown whenever the result code is -1, whatever state was passed
                    // above; any other result code returns without either call.
                    GalleryUtils.showToast(deviceAdminPermissionActivity, GalleryUtils.getStringRes(deviceAdminPermissionActivity, R.string.activated));
                    return;
                }
                return;
        }
    }
}
