/*
 * Receives the two activity results registered by PhonePermissionManager and moves its
 * phone-permission flow forward. Kind 0 handles a runtime-permission result map: a granted
 * CALL_PHONE leads to a READ_PHONE_STATE request, and a granted READ_PHONE_STATE leads to the
 * overlay step. Any other kind handles the return from the overlay settings screen and runs
 * overlayCallback when the overlay is allowed. requestOverlayPermission turns app-open ads off,
 * and several branches here turn them back on, gated by ad-free status and internet access.
 */
package app.permission2;

import android.provider.Settings;

import androidx.activity.result.ActivityResult;

import com.selrabex.common.utilities.ads.AdModuleController;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.Map;

import androidx.activity.result.ActivityResultCallback;
import app.analytics.AnalyticsLogger;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import app.gallery.task.GalleryUtils;
import app.permission.PermissionRequester;
import media.track.BaseActivity;

public final class PermissionResultHandler implements ActivityResultCallback {
    /**
     * 0 for the permission-map launcher and any other value for the settings-screen launcher. It
     * is fixed at registration.
     */
    public final int kind;
    /**
     * Manager whose fields and methods every branch reads and updates.
     */
    public final PhonePermissionManager owner;

    public PermissionResultHandler(PhonePermissionManager owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // app.ClickHandler.ResultCallback
    public final void onActivityResult(Object result) {
        int n = kind;
        PhonePermissionManager manager = owner;
        switch (n) {
            case 0:

                // RequestMultiplePermissions delivers a map from permission name to a granted
                // flag.
                Map<String, Boolean> permissions = (Map<String, Boolean>) result;

                Intrinsics.checkNotNullParameter(manager, "this$0");
                Intrinsics.checkNotNullParameter(permissions, "permissions");

                // Remember which permission the result belongs to: 1 = CALL_PHONE, 2 = READ_PHONE_STATE
                for (Map.Entry<String, Boolean> entry : permissions.entrySet()) {
                    // Each entry overwrites permissionState, so the value left is set by the last
                    // key in the map's iteration order. An empty map leaves it unchanged.
                    String key = entry.getKey();

                    if (Intrinsics.areEqual(key, "android.permission.CALL_PHONE")) {
                        manager.permissionState = 1;
                    } else if (Intrinsics.areEqual(key, "android.permission.READ_PHONE_STATE")) {
                        manager.permissionState = 2;
                    } else {
                        manager.permissionState = 0;
                    }
                }

                if (manager.permissionState == 1) {
                    // If granted, ask next for READ_PHONE_STATE through the same launcher, so that
                    // result comes back here as state 2.
                    if (Intrinsics.areEqual(permissions.get("android.permission.CALL_PHONE"), true)) {
                        manager.launchPermissionRequest(
                                manager.readPhoneStateRequestCode
                        );
                    }
                    else if (Intrinsics.areEqual(permissions.get("android.permission.CALL_PHONE"), false)) {
                        // If denied, log it, then keep a PermissionRequester for READ_PHONE_STATE
                        // in pendingDialog and pass it the read_call_phone rationale text.
                        AnalyticsLogger.logEvent(null, manager.messagePrefix + manager.activity.getResources().getString(R.string.HOME_DONT_ALLOW_MANAGE_CALL));

                        manager.pendingDialog =

                                new PermissionRequester(
                                        manager.activity,
                                        CollectionsKt.listOf("android.permission.READ_PHONE_STATE"),
                                        manager.readPhoneStateRequestCode,
                                        1
                                );

                        // App-open ads are allowed again before the dialog step.
                        if (!GalleryUtils.isAdFree2(manager.activity) && GalleryUtils.isInternetAvailable(manager.activity)) {
                            AdModuleController.Companion.with().setCanShowOpenAd(true);
                        }

                        PermissionRequester requester = manager.pendingDialog;
                        if (requester != null) {
                            String message = manager.activity.getResources().getString(R.string.read_call_phone);
                            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                            String rationale = message;
                            requester.showDialogIfDenied(rationale);
                        }
                    }
                    else {
                        // With no true or false entry for CALL_PHONE, go straight to the overlay
                        // step.
                        manager.requestOverlayPermission();
                    }
                }
                else if (manager.permissionState == 2) {
                    if (Intrinsics.areEqual(permissions.get("android.permission.READ_PHONE_STATE"), true)) {

                        // Analytics event names are messagePrefix followed by a string resource.
                        AnalyticsLogger.logEvent(null, manager.messagePrefix + manager.activity.getResources().getString(R.string.HOME_ALLOW_MANAGE_CALL));

                        // If READ_PHONE_STATE is granted, move to the overlay step after logging.
                        manager.requestOverlayPermission();
                    }
                    else if (Intrinsics.areEqual(permissions.get("android.permission.READ_PHONE_STATE"), false)) {
                        // A denial ends the flow here, with only app-open ads switched back on.
                        BaseActivity context = manager.activity;
                        Intrinsics.checkNotNullParameter(context, "context");
                        if (!GalleryUtils.isAdFree2(context) && GalleryUtils.isInternetAvailable(context)) {
                            AdModuleController.Companion.with().setCanShowOpenAd(true);
                        }
                    }
                }

                break;
            default:

                // This is the StartActivityForResult result. Its content is not used, and the
                // permission state is checked directly instead.
                ActivityResult activityResult = (ActivityResult) result;

                Intrinsics.checkNotNullParameter(manager, "this$0");
                Intrinsics.checkNotNullParameter(activityResult, "<anonymous parameter 0>");

                // Non-zero means at least one phone permission is denied, checked afresh rather
                // than taken from any result.
                int permissionsGranted = manager.checkRequiredPermissions();

                // A phone permission is missing: allow ads again and log the overlay as not
                // allowed.
                if (permissionsGranted != 0) {

                    BaseActivity context = manager.activity;
                    Intrinsics.checkNotNullParameter(context, "context");
                    if (!GalleryUtils.isAdFree2(context) && GalleryUtils.isInternetAvailable(context)) {
                        AdModuleController.Companion.with().setCanShowOpenAd(true);
                    }

                    AnalyticsLogger.logEvent(null, manager.messagePrefix + manager.activity.getResources().getString(R.string.HOME_DONT_ALLOW_DISPLAY_OVERLAY));
                }
                else {
                    // Back from settings without overlay permission, only app-open ads are
                    // switched back on.
                    if (!Settings.canDrawOverlays(manager.activity)) {
                        BaseActivity context = manager.activity;
                        Intrinsics.checkNotNullParameter(context, "context");
                        if (!GalleryUtils.isAdFree2(context) && GalleryUtils.isInternetAvailable(context)) {
                            AdModuleController.Companion.with().setCanShowOpenAd(true);
                        }
                    }
                    else {

                        if (Settings.canDrawOverlays(manager.activity)) {

                            BaseActivity context = manager.activity;
                            Intrinsics.checkNotNullParameter(context, "context");
                            if (!GalleryUtils.isAdFree2(context) && GalleryUtils.isInternetAvailable(context)) {
                                AdModuleController.Companion.with().setCanShowOpenAd(true);
                            }

                            // When the overlay is allowed, the manager's callback runs before the
                            // allow event is logged.
                            Function0 callback = manager.overlayCallback;
                            callback.invoke();

                            AnalyticsLogger.logEvent(null, manager.messagePrefix + manager.activity.getResources().getString(R.string.HOME_ALLOW_DISPLAY_OVERLAY));
                        }
                    }
                }

                break;
        }
    }
}
