/*
 * Receives results from screens launched by VaultSettingActivity and shows a success toast when
 * they return RESULT_OK; any other result code is ignored silently. Index 0 picks between a
 * password message and a recovery-question message based on a boolean extra in the returned
 * intent. Every other index always reports a password change. The index comes from the
 * constructor, so whoever builds the callback for each launcher chooses which behavior it gets.
 */
package app.settings.listeners;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

import com.syvitec.gallery.photoeditor.photo.album.R;
import com.belrito.presentation.vaultsetting.view.VaultSettingActivity;

import app.gallery.task.GalleryUtils;
import androidx.activity.result.ActivityResultCallback;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsResultCallback implements ActivityResultCallback {
    public final int caseIndex;
    public final VaultSettingActivity activity;

    public SettingsResultCallback(VaultSettingActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (caseIndex) {
            case 0: {
                // The cast assumes the result comes from a launcher that yields ActivityResult,
                // and the null check that follows throws if the result itself is null.
                ActivityResult activityResult = (ActivityResult) obj;
                int i = VaultSettingActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                Intrinsics.checkNotNullParameter(activityResult, "result");
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    // The returned extra tells whether the password rather than the recovery question was changed.
                    Intent data = activityResult.getData();
                    // If no intent is returned or the extra is absent, the flag counts as false
                    // and the recovery-question message is shown.
                    if (data == null || !data.getBooleanExtra(this.activity.getResources().getString(R.string.ISPASS), false)) {
                        String string = this.activity.getResources().getString(R.string.recovery_question_changed_successfully);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        GalleryUtils.showToast(this.activity, string);
                    } else {
                        String string2 = this.activity.getResources().getString(R.string.password_changed_successfully);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                        GalleryUtils.showToast(this.activity, string2);
                    }
                }
                break;
            }
            default: {
                ActivityResult activityResult2 = (ActivityResult) obj;
                int i2 = VaultSettingActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                Intrinsics.checkNotNullParameter(activityResult2, "result");
                // This branch never reads the returned intent, so a result with no data still
                // produces the password message.
                if (activityResult2.getResultCode() == Activity.RESULT_OK) {
                    String string3 = this.activity.getResources().getString(R.string.password_changed_successfully);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                    GalleryUtils.showToast(this.activity, string3);
                }
                break;
            }
        }
    }
}
