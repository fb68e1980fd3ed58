/*
 * Handles the permission screen's buttons for a PermissionActivity, choosing the behavior by
 * actionId. Each branch first logs an analytics event whose name comes from string resources. Id 0
 * then opens a PermissionDialog. Ids 1, 2 and every other value all call requestPermission and
 * differ only in the event they log.
 */
package app.onboarding;

import android.view.View;

import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.permission.view.activity.PermissionActivity;

import app.analytics.AnalyticsLogger;
import app.gallery.result.PermissionResultCallback;
import kotlin.jvm.internal.Intrinsics;
import app.permission.dialog.PermissionDialog;

public final class PermissionClickListener implements View.OnClickListener {
    /**
     * 0, 1 and 2 have their own cases. Any other value, negative ones included, takes the default
     * branch.
     */
    public final int actionId;
    public final PermissionActivity activity;

    public PermissionClickListener(PermissionActivity context, int i) {
        this.actionId = i;
        this.activity = context;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        PermissionActivity activity = this.activity;
        switch (this.actionId) {
            case 0: {
                int i = PermissionActivity.PERMISSION_FLAG;
                // Catches a null activity before the resources are read.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String string = activity.getResources().getString(R.string.ONBOARD_ABOUT_PERMISSION_ACCESS_EVENT);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // Logged before the dialog is built, so the event is recorded even if the dialog
                // is closed without a choice.
                AnalyticsLogger.logEvent(null, string);
                // The dialog gets a PermissionResultCallback with id 25 as its callback.
                new PermissionDialog(activity, false, new PermissionResultCallback(activity, 25)).show();
                break;
            }
            case 1: {
                int i2 = PermissionActivity.PERMISSION_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String string2 = activity.getResources().getString(R.string.ONBOARD_GRANT_ACCESS_BTN_EVENT);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                AnalyticsLogger.logEvent(null, string2);
                // This is the same call made by id 2 and the default branch. Changing how the
                // request works here changes all three buttons.
                activity.requestPermission();
                break;
            }
            case 2: {
                int i3 = PermissionActivity.PERMISSION_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // This is the only difference from the default branch: a different resource name
                // for the logged event.
                String string3 = activity.getResources().getString(R.string.ONBOARD_MANAGE_ALL_LOTTIE_FILES_CLICK_EVENT);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                AnalyticsLogger.logEvent(null, string3);
                activity.requestPermission();
                break;
            }
            // This is a catch-all, not a case 3. Any id other than 0 to 2 logs the
            // manage-all-files event and requests permission.
            default: {
                int i4 = PermissionActivity.PERMISSION_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String string4 = activity.getResources().getString(R.string.ONBOARD_MANAGE_ALL_FILES_CLICK_EVENT);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                AnalyticsLogger.logEvent(null, string4);
                activity.requestPermission();
                break;
            }
        }
    }
}
