/*
 * Reacts to two switches in VaultSettingActivity, chosen by the index given at construction. Index
 * 0 writes the isShowPattern preference, and every other index writes the isFinger preference.
 * Each change first logs an analytics event whose ACTION value is ENABLE or DISABLE. It then
 * stores the new state in the matching BooleanPreference from the view model and calls
 * PlaceholderUtil.onSettingChanged with the activity. The two branches differ only in the event
 * name and the preference written.
 */
package app.settings.listeners;

import android.os.Bundle;
import android.widget.CompoundButton;

import com.syvitec.gallery.photoeditor.photo.album.R;
import com.belrito.presentation.vaultsetting.view.VaultSettingActivity;

import app.analytics.AnalyticsLogger;
import app.media.tasks.PlaceholderUtil;
import app.prefs2.BooleanPreference;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int caseIndex;
    public final VaultSettingActivity activity;

    public SettingsToggleListener(VaultSettingActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (caseIndex) {
            case 0: {
                int i = VaultSettingActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String string = activity.getResources().getString(R.string.PR_VAULT_SET_SHOW_PATTERN_EVENT);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                Bundle bundle = new Bundle();
                // Both the key and the value are resource strings, so a checked switch logs a
                // bundle mapping the ACTION string to ENABLE, and an unchecked one maps it to
                // DISABLE.
                if (isChecked) {
                    bundle.putString(activity.getResources().getString(R.string.ACTION), activity.getResources().getString(R.string.ENABLE));
                } else {
                    bundle.putString(activity.getResources().getString(R.string.ACTION), activity.getResources().getString(R.string.DISABLE));
                }
                // The event is logged before the preference is written, so it is sent even when
                // the preference is null and nothing is saved.
                AnalyticsLogger.logEvent(bundle, string);
                BooleanPreference isShowPattern = activity.getViewModel().isShowPattern();
                if (isShowPattern != null) {
                    isShowPattern.setBoolean(isChecked);
                }
                // Runs after the write, and also when no write happened.
                PlaceholderUtil.onSettingChanged(activity);
                return;
            }
            default: {
                int i2 = VaultSettingActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String string2 = activity.getResources().getString(R.string.PR_VAULT_SET_UNLOCK_WITH_FINGERPRINT_EVENT);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                Bundle bundle2 = new Bundle();
                if (isChecked) {
                    bundle2.putString(activity.getResources().getString(R.string.ACTION), activity.getResources().getString(R.string.ENABLE));
                } else {
                    bundle2.putString(activity.getResources().getString(R.string.ACTION), activity.getResources().getString(R.string.DISABLE));
                }
                // Same order as the first branch: the event goes out before the isFinger write is
                // attempted.
                AnalyticsLogger.logEvent(bundle2, string2);
                BooleanPreference isFinger = activity.getViewModel().isFinger();
                if (isFinger != null) {
                    isFinger.setBoolean(isChecked);
                }
                PlaceholderUtil.onSettingChanged(activity);
                return;
            }
        }
    }
}
