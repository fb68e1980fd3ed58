/*
 * Handles taps on the settings screen, where type picks the action. Type 0 stops the promotion
 * animation, logs a promotion event with the selected app's name and opens that app's link. Type 1
 * asks the activity's permission helper to request the permission. Other types flip the toggle
 * switch in the bound layout.
 */
package app.gallery.settings;

import android.animation.Animator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.setting.view.activity.SettingActivity;

import app.analytics.AnalyticsLogger;
import kotlin.jvm.internal.Intrinsics;
import app.gallery.task.GalleryUtils;
import app.ui.binding2.SettingsBinding;

public final class SettingClickListener implements View.OnClickListener {

   public final int type;
   public final SettingActivity activity;

   public SettingClickListener(SettingActivity settingActivity, int i13) {
      this.type = i13;
      this.activity = settingActivity;
   }

   @Override
   public final void onClick(View view) {
       switch (this.type) {
           case 0:
               int i13 = SettingActivity.ACTIVITY_ID;
               SettingActivity settingActivity = this.activity;
               Intrinsics.checkNotNullParameter(settingActivity, "this$0");
               // The animation is cancelled before leaving the screen, and both fields are cleared
               // so the activity no longer treats it as running.
               Animator animator = settingActivity.animator;
               if (animator != null) {
                   animator.cancel();
               }
               settingActivity.animator = null;
               settingActivity.isAnimating = false;
               String string2 = settingActivity.getResources().getString(R.string.SETTING_APP_PRAMOTION_EVENT);
               Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
               Bundle bundle = new Bundle();
               // appNames and urls are read at the same selectedIndex, so the two lists must stay
               // the same length and in the same order. This read is outside the try, so an index
               // out of range throws here and is not caught.
               bundle.putString(settingActivity.getResources().getString(R.string.APP_NAME_EVENT), (String) settingActivity.appNames.get(settingActivity.selectedIndex));
               AnalyticsLogger.logEvent(bundle, string2);
               try {
                   Intent intent = new Intent("android.intent.action.VIEW", Uri.parse((String) settingActivity.urls.get(settingActivity.selectedIndex)));
                   // resolveActivity returns null when no installed app handles the URL, and that
                   // case shows a toast instead of calling startActivity.
                   if (intent.resolveActivity(settingActivity.getPackageManager()) != null) {
                       settingActivity.startActivity(intent);
                       return;
                   }
                   GalleryUtils.showToast(settingActivity, "No application found to open the link");
                   return;
               } catch (Exception e) {
                   GalleryUtils.showToast(settingActivity, "Failed to open the link");
                   return;
               }
           case 1:
               int i14 = SettingActivity.ACTIVITY_ID;
               SettingActivity settingActivity2 = this.activity;
               Intrinsics.checkNotNullParameter(settingActivity2, "this$0");
               // The request goes through getPermissionHelper, so how the prompt is shown is left
               // to the helper.
               settingActivity2.getPermissionHelper().requestPermission();
               return;
           default:
               int i15 = SettingActivity.ACTIVITY_ID;
               SettingActivity settingActivity3 = this.activity;
               Intrinsics.checkNotNullParameter(settingActivity3, "this$0");
               SettingsBinding settingBinding = settingActivity3.binding;
               if (settingBinding != null) {
                   // The new state is the opposite of the current one, so each tap flips the
                   // switch. setChecked also runs any listener the switch has for checked changes.
                   settingBinding.toggleSwitch.setChecked(!settingBinding.toggleSwitch.isChecked());
                   return;
               } else {
                   Intrinsics.throwUninitializedPropertyAccessException("binding");
                   throw null;
               }
       }
   }
}
