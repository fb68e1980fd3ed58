/*
 * One listener class serves both buttons of LockPermissionDialog, chosen by an integer type. Type
 * 0, the close icon, logs a cancel event and answers the dialog callback with false. Any other
 * type, the set-up button, logs a click event and answers true. Each branch logs the dialog's
 * source joined with a resource string, dismisses the dialog, and only then invokes the callback.
 */
package app.dialog2;

import android.view.View;

import com.syvitec.gallery.photoeditor.photo.album.R;

import kotlin.jvm.internal.Intrinsics;
import app.analytics.AnalyticsLogger;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final int type;
    public final LockPermissionDialog lockPermissionDialog;

    public DialogButtonClickListener(LockPermissionDialog lockPermissionDialog, int i) {
        this.type = i;
        this.lockPermissionDialog = lockPermissionDialog;
    }

    @Override
    public final void onClick(View v) {
        // Only 0 takes the cancel branch; every other value, including the 1 the dialog passes,
        // accepts.
        switch (this.type) {
            case 0: {
                Intrinsics.checkNotNullParameter(this.lockPermissionDialog, "this$0");
                String resourceName = this.lockPermissionDialog.activity.getResources().getString(R.string.HOME_CALLER_DIALOG_SETUP_CANCEL);
                AnalyticsLogger.log(null, this.lockPermissionDialog.source + resourceName);
                this.lockPermissionDialog.dismiss();
                this.lockPermissionDialog.callback.invoke(Boolean.FALSE);
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(this.lockPermissionDialog, "this$0");
                String resourceName = this.lockPermissionDialog.activity.getResources().getString(R.string.HOME_CALLER_DIALOG_SETUP_CLICK);
                AnalyticsLogger.log(null, this.lockPermissionDialog.source + resourceName);
                this.lockPermissionDialog.dismiss();
                this.lockPermissionDialog.callback.invoke(Boolean.TRUE);
                break;
            }
        }
    }
}
