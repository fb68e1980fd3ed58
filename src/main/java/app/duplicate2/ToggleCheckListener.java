package app.duplicate2;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.syvitec.gallery.photoeditor.photo.album.presentation.setting.view.activity.SettingActivity;

import app.analytics.AnalyticsLogger;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.gallery.settings.ActivitySuspendAction;
import app.gallery.task.GalleryUtils;
import app.prefs2.BooleanPreference;

/**
 * Checked-change listener shared by several screens; {@code kind} selects
 * which screen's handling runs for {@code target}.
 */
public final class ToggleCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * 0 handles a DuplicatePhotoActivity, 1 a Chip, 2 a locksettingScreen (those three kinds wait in
     * pending/ as ToggleCheckListener2), and any other value a SettingActivity. The target must be
     * of the matching type, or the cast in onCheckedChanged throws ClassCastException.
     */
    public final int kind;
    public final KeyEvent.Callback target;

    public ToggleCheckListener(KeyEvent.Callback callback, int i) {
        this.kind = i;
        this.target = callback;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        KeyEvent.Callback callback = this.target;
        switch (this.kind) {
            default:
                SettingActivity settingActivity = (SettingActivity) callback;
                BooleanPreference isAutoDelete = settingActivity.getPrefs().isAutoDelete();
                if (isAutoDelete != null) {
                    // The preference is stored before the background action is launched, and that
                    // action is launched only when enabling.
                    isAutoDelete.setBoolean(z);
                }
                if (z) {
                    BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ActivitySuspendAction(settingActivity, null));
                }
                // This event is logged on both paths, with ENABLE or DISABLE as the action.
                String string6 = settingActivity.getResources().getString(com.syvitec.gallery.photoeditor.photo.album.R.string.SETTING_DELETE_MEDIA_AFTER_DAYS_EVENT);
                Bundle bundle3 = new Bundle();
                if (z) {
                    bundle3.putString(settingActivity.getResources().getString(com.syvitec.gallery.photoeditor.photo.album.R.string.ACTION), settingActivity.getResources().getString(com.syvitec.gallery.photoeditor.photo.album.R.string.ENABLE));
                } else {
                    bundle3.putString(settingActivity.getResources().getString(com.syvitec.gallery.photoeditor.photo.album.R.string.ACTION), settingActivity.getResources().getString(com.syvitec.gallery.photoeditor.photo.album.R.string.DISABLE));
                }
                AnalyticsLogger.logEvent(bundle3, string6);
                return;
        }
    }
}
