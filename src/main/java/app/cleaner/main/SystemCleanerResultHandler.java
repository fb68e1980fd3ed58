/*
 * Handles results returned to the system cleaner screen after asking for file access: index 0
 * takes an ActivityResult, and any other index takes a permission map. Both ignore the payload and
 * re-check all-files access through SdCardUtils. Only when access is granted do they dismiss the
 * activity's open dialog and start RemoveJunkActivity; otherwise they do nothing.
 */
package app.cleaner.main;

import android.app.Dialog;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

import com.syvitec.gallery.photoeditor.photo.album.presentation.systemcleaner.main.activity.SystemCleanerActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.systemcleaner.removeJunk.view.activity.RemoveJunkActivity;

import java.util.Map;

import androidx.activity.result.ActivityResultCallback;
import app.gallery.task.SdCardUtils;
import kotlin.jvm.internal.Intrinsics;

public final class SystemCleanerResultHandler implements ActivityResultCallback {
    public final int caseIndex;
    public final SystemCleanerActivity activity;

    public SystemCleanerResultHandler(SystemCleanerActivity activity, int i) {
        caseIndex = i;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        int i = caseIndex;
        SystemCleanerActivity systemCleanerActivity = this.activity;
        switch (i) {
            case 0:
                ActivityResult activityResult = (ActivityResult) obj;
                int i2 = SystemCleanerActivity.requestCode;
                Intrinsics.checkNotNullParameter(systemCleanerActivity, "this$0");
                // The result is checked for null, but its result code and data are never read.
                Intrinsics.checkNotNullParameter(activityResult, "<anonymous parameter 0>");
                if (SdCardUtils.hasAllFilesPermission(systemCleanerActivity)) {
                    Dialog dialog = systemCleanerActivity.dialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    systemCleanerActivity.startActivity(new Intent(systemCleanerActivity, RemoveJunkActivity.class));
                    return;
                }
                return;
            default:
                // Permission map from a multiple-permissions request; its grant entries are not
                // consulted.
                Map map = (Map) obj;
                int i3 = SystemCleanerActivity.requestCode;
                Intrinsics.checkNotNullParameter(systemCleanerActivity, "this$0");
                Intrinsics.checkNotNullParameter(map, "<anonymous parameter 0>");
                if (SdCardUtils.hasAllFilesPermission(systemCleanerActivity)) {
                    Dialog dialog2 = systemCleanerActivity.dialog;
                    if (dialog2 != null) {
                        dialog2.dismiss();
                        // Unlike index 0, this branch also clears the activity's dialog reference
                        // after dismissing it, so later null checks see no dialog.
                        systemCleanerActivity.dialog = null;
                    }
                    systemCleanerActivity.startActivity(new Intent(systemCleanerActivity, RemoveJunkActivity.class));
                    return;
                }
                return;
        }
    }
}
