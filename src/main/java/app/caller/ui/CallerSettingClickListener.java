/*
 * Handles clicks on the caller settings screen, with the stored type choosing the action. Four of
 * the types share one pattern on a preference flag that defaults to true. If the flag is on, the
 * click opens the matching caller dialog instead of changing it; if it is off, the click sets it
 * on and checks the box. The reminder type flips its flag and box directly. Other types set a call
 * option, launch a save coroutine, or start the permission launcher.
 */
package app.caller.ui;

import android.view.View;

import com.example.demoapp.caller.activity.CallerSettingActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.permission.UiUtils;

public final class CallerSettingClickListener implements View.OnClickListener {
    public final int type;
    public final CallerSettingActivity activity;

    public CallerSettingClickListener(CallerSettingActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        CallerSettingActivity activity = this.activity;
        switch (type) {
            case 0:
                int i = CallerSettingActivity.requestCode;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Type 0 sets call option 0 to true without reading any stored flag first.
                activity.setCallOption(0, true);
                return;
            case 1:
                int i3 = CallerSettingActivity.requestCode;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Because the default is true, a key that was never stored counts as on. A first
                // click therefore opens dialog 1 rather than writing anything.
                if (activity.getPreferenceStore().getBoolean("isMissCall", true)) {
                    activity.showCallerDialog(1);
                    return;
                }
                // Turning the option on is immediate and keeps the stored flag and the checkbox in
                // step.
                activity.getPreferenceStore().putBoolean("isMissCall", true);
                activity.getBinding().missCallCheckBox.setChecked(true);
                return;
            case 2:
                int i4 = CallerSettingActivity.requestCode;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Same pattern as the missed-call type, with key isCompletedCall and dialog 2.
                if (activity.getPreferenceStore().getBoolean("isCompletedCall", true)) {
                    activity.showCallerDialog(2);
                    return;
                }
                activity.getPreferenceStore().putBoolean("isCompletedCall", true);
                activity.getBinding().completedCallCheckBox.setChecked(true);
                return;
            case 3:
                int i5 = CallerSettingActivity.requestCode;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Same pattern, with key isNoAnswerCall and dialog 3.
                if (activity.getPreferenceStore().getBoolean("isNoAnswerCall", true)) {
                    activity.showCallerDialog(3);
                    return;
                }
                activity.getPreferenceStore().putBoolean("isNoAnswerCall", true);
                activity.getBinding().noAnswerCallCheckBox.setChecked(true);
                return;
            case 4:
                int i6 = CallerSettingActivity.requestCode;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Same pattern, with key isUnKnownCall and dialog 4.
                if (activity.getPreferenceStore().getBoolean("isUnKnownCall", true)) {
                    activity.showCallerDialog(4);
                    return;
                }
                activity.getPreferenceStore().putBoolean("isUnKnownCall", true);
                activity.getBinding().unknownCallCheckBox.setChecked(true);
                return;
            case 5:
                int i7 = CallerSettingActivity.requestCode;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Unlike types 1 to 4, the reminder flag toggles both ways on click with no
                // dialog, writing the preference and the checkbox together.
                if (activity.getPreferenceStore().getBoolean("isNotificationForReminder", true)) {
                    activity.getPreferenceStore().putBoolean("isNotificationForReminder", false);
                    activity.getBinding().reminderCheckBox.setChecked(false);
                } else {
                    activity.getPreferenceStore().putBoolean("isNotificationForReminder", true);
                    activity.getBinding().reminderCheckBox.setChecked(true);
                }
                return;
            case 6:
                int i8 = CallerSettingActivity.requestCode;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Starts CallerSettingSaver on the shared main scope with the default start mode.
                // onClick returns without waiting for it.
                BuildersKt.launch(UiUtils.mainScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CallerSettingSaver(activity, null));
                return;
            default:
                int i9 = CallerSettingActivity.requestCode;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Every type above 6, or below 0, starts the activity's permission launcher.
                activity.permissionLauncher.launch();
                return;
        }
    }
}
