/*
 * Drives a phone-permission flow for an activity: CALL_PHONE, then READ_PHONE_STATE, then the
 * display-over-other-apps setting, ending in overlayCallback. The constructor registers two result
 * launchers whose callbacks are PermissionResultHandler instances. These read and write this
 * object's public fields, such as permissionState, pendingDialog and messagePrefix.
 * launchPermissionRequest starts a runtime request, and requestOverlayPermission opens the overlay
 * settings screen, switching app-open ads off while the user is away.
 */
package app.permission2;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.selrabex.common.utilities.ads.AdModuleController;

import androidx.activity.result.ActivityResultLauncher;
import app.ads.launch.OverlayPermissionHandler;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import kotlin.jvm.functions.Function0;
import app.gallery.task.GalleryUtils;
import app.permission.PermissionRequester;
import androidx.activity.result.contract.ActivityResultContracts;
import media.track.BaseActivity;

public final class PhonePermissionManager {
    public final BaseActivity activity;
    /**
     * Run once the overlay permission is granted, either directly or from the settings result.
     */
    public final Function0 overlayCallback;
    // 1 after a CALL_PHONE result, 2 after a READ_PHONE_STATE result, otherwise 0
    public int permissionState;
    /**
     * Prepended to every analytics event name logged by the result handler; it starts empty.
     */
    public String messagePrefix;
    /**
     * These codes only select which permission launchPermissionRequest asks for, and the read code
     * is also passed to PermissionRequester.
     */
    public final int callPhoneRequestCode;
    public final int readPhoneStateRequestCode;
    public final String[] requiredPermissions;
    public PermissionRequester pendingDialog;
    public final ActivityResultLauncher callPhoneLauncher;
    public final ActivityResultLauncher overlayLauncher;

    /**
     * registerForActivityResult must run before the activity reaches STARTED, so this object has
     * to be created during the activity's setup.
     */
    public PhonePermissionManager(BaseActivity activity, Function0 overlayCallback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        this.overlayCallback = overlayCallback;
        this.messagePrefix = "";
        this.requiredPermissions = new String[]{"android.permission.CALL_PHONE", "android.permission.READ_PHONE_STATE"};
        this.callPhoneRequestCode = 486;
        this.readPhoneStateRequestCode = 756;
        ActivityResultLauncher permissionsLauncher = (ActivityResultLauncher) activity.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new PermissionResultHandler(this, 0));
        this.callPhoneLauncher = permissionsLauncher;
        ActivityResultLauncher settingsLauncher = (ActivityResultLauncher) activity.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PermissionResultHandler(this, 1));
        this.overlayLauncher = settingsLauncher;
    }

    // Sum of the permission check results; 0 means every required permission is granted
    public final int checkRequiredPermissions() {
        String[] permissions = this.requiredPermissions;
        int total = 0;

        // With CALL_PHONE granted (0) and READ_PHONE_STATE denied (-1), the total is -1.
        for (String permission : permissions) {
            total += ContextCompat.checkSelfPermission(this.activity, permission);
        }

        return total;
    }

    public final void requestOverlayPermission() {
        BaseActivity context = this.activity;
        Intrinsics.checkNotNullParameter(context, "context");
        // Ads are switched off first. Each exit path below switches them back on, except a
        // successful launch, where the settings result handler does it.
        if (!GalleryUtils.isAdFree2(context) && GalleryUtils.isInternetAvailable(context)) {
            AdModuleController.Companion.with().setCanShowOpenAd(false);
        }
        // If already granted, skip the settings screen and run the callback at once.
        if (Settings.canDrawOverlays(context)) {
            if (!GalleryUtils.isAdFree2(context) && GalleryUtils.isInternetAvailable(context)) {
                AdModuleController.Companion.with().setCanShowOpenAd(true);
            }
            overlayCallback.invoke();
        } else {

            OverlayPermissionHandler callback = new OverlayPermissionHandler(context, 1);

            // The package: URI opens the overlay page for this app.
            Uri uri = Uri.parse("package:" + context.getPackageName());
            Intent sIntent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", uri);

            try {
                overlayLauncher.launch(sIntent, null);
                callback.checkAndRelaunch(false);
            } catch (Exception e) {
                // If launching fails, for example when no activity handles the intent, ads are
                // restored and the message is printed; overlayCallback is not run.
                if (!GalleryUtils.isAdFree2(context) && GalleryUtils.isInternetAvailable(context)) {
                    AdModuleController.Companion.with().setCanShowOpenAd(true);
                }
                String message = e.getMessage();
                System.out.println(message);
            }
        }

    }

    /**
     * Every request goes through the multiple-permissions launcher, so results return to handler
     * kind 0. An unknown code falls back to CALL_PHONE.
     */
    public final void launchPermissionRequest(int requestCode) {
        String[] callPhone = new String[]{"android.permission.CALL_PHONE"};
        String[] readPhoneState = new String[]{"android.permission.READ_PHONE_STATE"};

        ActivityResultLauncher launcher = this.callPhoneLauncher;

        if (requestCode == this.callPhoneRequestCode) {
            launcher.launch(callPhone, null);
        } else if (requestCode == this.readPhoneStateRequestCode) {
            launcher.launch(readPhoneState, null);
        }
        else {
            launcher.launch(callPhone, null);
        }
    }
}
