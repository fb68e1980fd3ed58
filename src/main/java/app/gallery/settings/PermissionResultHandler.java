/*
 * Receives activity results for the settings screen, where type picks how the result is read. Type
 * 0 gets a Boolean grant flag, logs an allow or don't-allow event and calls onLockAllowed or
 * onLockDenied. Type 1 ignores the returned ActivityResult and decides by checking the CALL_PHONE
 * permission again. Other types handle the return from overlay settings: they check
 * Settings.canDrawOverlays and then choose between granting directly and a Xiaomi guide path.
 */
package app.gallery.settings;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.activity.result.ActivityResult;

import com.selvenor.presentation.activity.GuideActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.setting.view.activity.SettingActivity;

import java.util.Locale;

import app.analytics.AnalyticsLogger;
import androidx.activity.result.ActivityResultCallback;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import app.screenshot.ScreenshotController;

public final class PermissionResultHandler implements ActivityResultCallback {

   public final int type;
   public final SettingActivity activity;

   public PermissionResultHandler(SettingActivity settingActivity, int i13) {
      this.type = i13;
      this.activity = settingActivity;
   }

   @Override
   public final void onActivityResult(Object obj) {
      switch (this.type) {
         case 0:
            // Unboxing throws if the result is not a non-null Boolean.
            boolean booleanValue = ((Boolean) obj).booleanValue();
            SettingActivity settingActivity = this.activity;
            int i13 = SettingActivity.ACTIVITY_ID;
            Intrinsics.checkNotNullParameter(settingActivity, "this$0");
            if (booleanValue) {
                String string = settingActivity.getResources().getString(R.string.SET_LOCK_CALLER_POPUP_ALLOW);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                AnalyticsLogger.logEvent((Bundle) null, string);
                settingActivity.onLockAllowed();
                return;
            }
            String string2 = settingActivity.getResources().getString(R.string.SET_LOCK_CALLER_POPUP_DONT_ALLOW);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            AnalyticsLogger.logEvent((Bundle) null, string2);
            settingActivity.onLockDenied();
            return;
         case 1:
            ActivityResult activityResult = (ActivityResult) obj;
            SettingActivity settingActivity2 = this.activity;
            int i14 = SettingActivity.ACTIVITY_ID;
            Intrinsics.checkNotNullParameter(settingActivity2, "this$0");
            Intrinsics.checkNotNullParameter(activityResult, "<anonymous parameter 0>");
            // checkSelfPermission returns 0 (PERMISSION_GRANTED) only when granted, so any other
            // value, including a refusal made on the settings screen, counts as denied.
            if (ContextCompat.checkSelfPermission(settingActivity2, "android.permission.CALL_PHONE") != 0) {
                settingActivity2.onLockDenied();
                return;
            } else {
                settingActivity2.onLockAllowed();
                return;
            }
        default:
            ActivityResult activityResult2 = (ActivityResult) obj;
            SettingActivity settingActivity3 = this.activity;
            int i15 = SettingActivity.ACTIVITY_ID;
            Intrinsics.checkNotNullParameter(settingActivity3, "this$0");
            Intrinsics.checkNotNullParameter(activityResult2, "result");
            // If the user came back without granting overlay permission, only the don't-allow
            // event is logged and no callback on the activity runs.
            if (Settings.canDrawOverlays(settingActivity3)) {
                // A pending overlay request, or no screenshot controller, skips the manufacturer
                // check and grants at once.
                if (settingActivity3.overlayPending || settingActivity3.screenshotController == null) {
                    String string3 = settingActivity3.getResources().getString(R.string.SET_CUSTOM_LOCK_OVERLAY_ALLOW);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                    AnalyticsLogger.logEvent((Bundle) null, string3);
                    settingActivity3.onOverlayGranted();
                    return;
                }
                String str = Build.MANUFACTURER;
                Intrinsics.checkNotNullExpressionValue(str, "MANUFACTURER");
                // Locale.ROOT keeps the lowercasing the same whatever the device locale is, so the
                // compare with "xiaomi" does not vary by language.
                String lowerCase = str.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                // On Xiaomi, onOverlayGranted is not called here; the controller is asked for the
                // overlay and a guide screen is opened instead.
                if (Intrinsics.areEqual(lowerCase, "xiaomi")) {
                    String string4 = settingActivity3.getResources().getString(R.string.SET_CUSTOM_LOCK_OVERLAY_ALLOW);
                    Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                    AnalyticsLogger.logEvent((Bundle) null, string4);
                    ScreenshotController controller = settingActivity3.screenshotController;
                    // The field is read again and checked for null before use, even though the
                    // earlier test already passed.
                    if (controller != null) {
                        controller.requestOverlay(settingActivity3);
                    }
                    Intent intent = new Intent(settingActivity3, GuideActivity.class);
                    intent.putExtra("guide_type", 3);
                    // setFlags replaces all flags on the intent with this exact value, and nothing
                    // is OR-ed with it.
                    intent.setFlags(1342177280);
                    settingActivity3.startActivity(intent);
                    return;
                }
                // Devices from other makers get the same allow event and the direct grant as the
                // pending case above.
                String string5 = settingActivity3.getResources().getString(R.string.SET_CUSTOM_LOCK_OVERLAY_ALLOW);
                Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                AnalyticsLogger.logEvent((Bundle) null, string5);
                settingActivity3.onOverlayGranted();
                return;
            }
            String string6 = settingActivity3.getResources().getString(R.string.SET_CUSTOM_LOCK_OVERLAY_DONT_ALLOW);
            Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
            AnalyticsLogger.logEvent((Bundle) null, string6);
            return;
    }
   }
}
