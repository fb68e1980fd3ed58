/*
 * Handles button taps in a CallerSettingActivity's dialogs, with action choosing what a tap does.
 * Action 0, which the three-argument constructor sets, dismisses the current dialog and opens a
 * confirmation dialog. That dialog's confirm and cancel buttons get new listeners with actions 2
 * and 3, and each keeps the same position and the new dialog. Action 2 calls
 * updateSetting(position, false). Actions 1 and 3, and any value not handled explicitly, call
 * updateSetting(position, true). Each branch dismisses the dialog it holds.
 */
package app.caller.ui;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.reminder.PermissionDialogBinding;
import com.example.demoapp.caller.activity.CallerSettingActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * 0 opens the confirmation dialog, 2 passes false to updateSetting, and 1, 3 or any other
     * value passes true.
     */
    public final int action;
    public final CallerSettingActivity activity;
    public final AlertDialog dialog;
    /**
     * Passed unchanged to updateSetting and to the listeners of the confirmation dialog.
     */
    public final int position;

    /**
     * Always sets action 0, which opens the confirmation dialog.
     */
    public DialogClickListener(AlertDialog dialog, CallerSettingActivity callerSettingActivity, int position) {
        this.action = 0;
        this.dialog = dialog;
        this.activity = callerSettingActivity;
        this.position = position;
    }

    public DialogClickListener(CallerSettingActivity callerSettingActivity, int position, AlertDialog dialog, int action) {
        this.action = action;
        this.activity = callerSettingActivity;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        int position = this.position;
        // AlertDialog is an AppCompatDialog, so dismiss can be called through this wider type.
        AppCompatDialog dialog = this.dialog;
        CallerSettingActivity callerSettingActivity = this.activity;
        switch (action) {
            case 0: {
                int classInit = CallerSettingActivity.CLASS_INIT;
                // Kotlin null checks: a null dialog or activity throws NullPointerException here,
                // before anything is dismissed.
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(callerSettingActivity, "this$0");
                dialog.dismiss();
                // Replaces the first dialog with a confirmation dialog
                PermissionDialogBinding inflate = PermissionDialogBinding.inflate(callerSettingActivity.getLayoutInflater());
                // The confirmation dialog uses the inflated rootLayout as its view; the check that
                // follows requires create to be non-null.
                AlertDialog create = new AlertDialog.Builder(callerSettingActivity).setView((LinearLayout) inflate.rootLayout).create();
                Intrinsics.checkNotNullExpressionValue(create, "create(...)");
                ((TextView) inflate.titleText).setText(callerSettingActivity.getResources().getString(R.string.callercad_confirmDialogTitle));
                ((TextView) inflate.descriptionText).setText(callerSettingActivity.getResources().getString(R.string.callercad_confirmDialogDescription));
                ((TextView) inflate.confirmButton).setOnClickListener(new DialogClickListener(callerSettingActivity, position, create, 2));
                ((TextView) inflate.cancelButton).setOnClickListener(new DialogClickListener(callerSettingActivity, position, create, 3));
                // The new listeners hold the confirmation dialog, so either button dismisses that
                // dialog rather than the one already dismissed; confirm stores false and cancel
                // stores true for the same position.
                create.show();
                return;
            }
            case 1: {
                int classInit = CallerSettingActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(callerSettingActivity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // The setting is updated before the dialog is dismissed.
                callerSettingActivity.updateSetting(position, true);
                dialog.dismiss();
                return;
            }
            case 2: {
                int classInit = CallerSettingActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(callerSettingActivity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // Reached from the confirmation dialog's confirm button.
                callerSettingActivity.updateSetting(position, false);
                dialog.dismiss();
                return;
            }
            default: {
                int classInit = CallerSettingActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(callerSettingActivity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // Reached from the confirmation dialog's cancel button with action 3, and also for
                // any action value not listed above.
                callerSettingActivity.updateSetting(position, true);
                dialog.dismiss();
                return;
            }
        }
    }
}
