package app.album.dialog;

import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.AppCompatImageView;

import com.selvenor.utility.PreferenceStore;

import app.prefs2.BooleanPreference;

/**
 * The home drawer's answer from the settings screen (kind 0): the sheet, if still shown, redraws
 * the settings row's red dot from the stored flag, which the settings screen may have changed.
 */
public final class ResultHandler2 implements ActivityResultCallback<ActivityResult> {
    public final DrawerBottomSheet sheet;
    public final int kind;

    public ResultHandler2(DrawerBottomSheet sheet, int kind) {
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        if (!this.sheet.isAdded() || this.sheet.binding == null || !(this.sheet.binding.grid instanceof AppCompatImageView)) {
            return;
        }
        BooleanPreference settingRedDot = ((PreferenceStore) this.sheet.preferenceStore.getValue()).getSettingRedDot();
        boolean showDot = settingRedDot != null && settingRedDot.getBoolean(true);
        ((AppCompatImageView) this.sheet.binding.grid).setVisibility(showDot ? View.VISIBLE : View.GONE);
    }
}
