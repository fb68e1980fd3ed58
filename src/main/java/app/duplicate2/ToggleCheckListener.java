package app.duplicate2;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.selrabex.lockscreencompose.locksettingScreen;
import com.selrabex.lockscreencompose.service.LockScreenService;
import com.syvitec.gallery.photoeditor.photo.album.presentation.setting.view.activity.SettingActivity;

import app.analytics.AnalyticsLogger;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.gallery.settings.ActivitySuspendAction;
import app.gallery.task.GalleryUtils;
import app.prefs2.BooleanPreference;
import app.prefs3.ServicePrefs;

/**
 * Checked-change listener shared by several screens; {@code kind} selects
 * which screen's handling runs for {@code target}.
 */
public final class ToggleCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * 0 handles a DuplicatePhotoActivity, 1 a Chip (those two kinds wait in pending/ as
     * ToggleCheckListener2), 2 a locksettingScreen, and any other value a SettingActivity. The target must be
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
            case 2:
                locksettingScreen locksettingscreen = (locksettingScreen) callback;
                if (z) {
                    String string4 = locksettingscreen.getResources().getString(com.syvitec.gallery.photoeditor.photo.album.R.string.CUSTOM_LOCK_ENABLE);
                    AnalyticsLogger.logEvent(null, string4);
                    // The service is started or stopped before the preference is written. The flag
                    // records the switch state whether or not the call had any effect.
                    locksettingscreen.startService(new Intent(locksettingscreen, (Class<?>) LockScreenService.class));
                } else {
                    String string5 = locksettingscreen.getResources().getString(com.syvitec.gallery.photoeditor.photo.album.R.string.CUSTOM_LOCK_DISABLE);
                    AnalyticsLogger.logEvent(null, string5);
                    locksettingscreen.stopService(new Intent(locksettingscreen, (Class<?>) LockScreenService.class));
                }
                ServicePrefs servicePrefs = locksettingscreen.preferenceManager;
                SharedPreferences prefs = servicePrefs.prefs;
                SharedPreferences.Editor editor = prefs.edit();
                // apply() writes asynchronously, so a read straight after may still see the old
                // value on disk but not in memory.
                editor.putBoolean("service_enabled", z);
                editor.apply();
                return;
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
