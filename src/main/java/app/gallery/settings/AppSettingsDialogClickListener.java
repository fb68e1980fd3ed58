/*
 * Handles dialog button clicks with one class, where type picks the action and decides what target
 * must be. Type 0 needs a SettingActivity: it dismisses the dialog and opens the system
 * app-details screen for this app through the activity's launcher. Every other type casts target
 * to DialogCompat and forwards the click unchanged.
 */
package app.gallery.settings;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.syvitec.gallery.photoeditor.photo.album.presentation.setting.view.activity.SettingActivity;

import kotlin.jvm.internal.Intrinsics;
import app.dialog.DialogCompat;

public final class AppSettingsDialogClickListener implements DialogInterface.OnClickListener {

   public final int type;
   public final Object target;

   /**
    * The target must match the type, a SettingActivity for 0 and a DialogCompat otherwise, or the
    * cast fails only when the user clicks.
    */
   public AppSettingsDialogClickListener(Object obj, int i13) {
      this.type = i13;
      this.target = obj;
   }

   @Override
   public final void onClick(DialogInterface dialogInterface, int i13) {
      switch (this.type) {
         case 0:
            int activityId = SettingActivity.ACTIVITY_ID;
            Object obj = this.target;
            Intrinsics.checkNotNullParameter((SettingActivity) obj, "this$0");
            dialogInterface.dismiss();
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            // Builds a package-scheme Uri from this app's own package name, so the settings screen
            // opens on this app's details.
            intent.setData(Uri.fromParts("package", ((SettingActivity) obj).getPackageName(), (String) null));
            try {
                ((SettingActivity) obj).launcher.launch(intent, null);
            } catch (Exception e) {
                // A failed launch is only printed to standard output, and the dialog stays
                // dismissed.
                String message = e.getMessage();
                System.out.println(message);
            }
            break;
        default:
            DialogCompat.handleClick((DialogCompat) this.target, dialogInterface, i13);
            return;
    }
}
}
