/*
 * Handles the two buttons of the vault deactivation dialog, with the branch fixed at construction
 * deciding which button this is. Both paths first dismiss the dialog, then invoke a callback held
 * on the dialog, then log an analytics event named by the button's localized label.
 */
package app.vault.dialog;

import android.app.Activity;
import android.view.View;

import com.syvitec.gallery.photoeditor.photo.album.R;

import app.analytics.AnalyticsLogger;
import app.dialog.MultiTypeDialog;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DeactivateDialogClickListener implements View.OnClickListener {
    public final int branch;
    public final MultiTypeDialog dialog;

    public DeactivateDialogClickListener(MultiTypeDialog dialog, int branch) {
        this.branch = branch;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Branch 0 is the deactivate button and uses dialog.listener. Every other value is treated
        // as cancel and uses dialog.extra, which must hold a Function0 or the cast throws.
        switch (branch) {
            case 0: {
                int defaultType = MultiTypeDialog.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                dialog.listener.invoke();

                // The event name is the localized button text, so the logged name changes with the
                // device language. dialog.context must be an Activity for this cast to succeed.
                String clickButtonName = ((Activity) dialog.context).getResources().getString(R.string.PR_VAULT_DEACTIVE_DIALOG_DEACTIVATE);
                Intrinsics.checkNotNullExpressionValue(clickButtonName, "getString(...)");
                AnalyticsLogger.logEvent(null, clickButtonName);
                break;
            } default: {
                int defaultType = MultiTypeDialog.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                ((Function0)dialog.extra).invoke();

                String clickButtonName = ((Activity) dialog.context).getResources().getString(R.string.PR_VAULT_DEACTIVE_DIALOG_CANCLE);
                Intrinsics.checkNotNullExpressionValue(clickButtonName, "getString(...)");
                AnalyticsLogger.logEvent(null, clickButtonName);
            }
        }
    }
}
