package app.billing;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.syvitec.gallery.photoeditor.photo.album.R;

/**
 * The caller preferences ("prefsNameCaller"): the after-call switches (isMissCall, isCompletedCall,
 * isNoAnswerCall, isUnKnownCall), the reminder notification switch and the caller theme mode
 * (1 light, 2 dark, anything else follows the system).
 */
public final class TaggedWrapper {
    public static final String PREFS_NAME = "prefsNameCaller";
    public static final String KEY_CALLER_MODE = "callerMode";

    public final SharedPreferences prefs;

    public TaggedWrapper(Context context) {
        this.prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public final boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public final void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    /** The caller theme mode; 0 when none was chosen. */
    public final int getCallerThemeMode() {
        return prefs.getInt(KEY_CALLER_MODE, 0);
    }

    /** Same value as getCallerThemeMode, as the caller settings screen reads it. */
    public final int getCallerMode() {
        return getCallerThemeMode();
    }

    /** Same value as getCallerThemeMode, as the after-call screen reads it. */
    public final int getThemeSetting() {
        return getCallerThemeMode();
    }

    public final void setCallerMode(int mode) {
        prefs.edit().putInt(KEY_CALLER_MODE, mode).apply();
    }

    /** The empty row of the media lists (an ad slot with nothing loaded); payload is its root. */
    public static EmptyItem inflateEmptyItem(LayoutInflater inflater, ViewGroup parent) {
        return new EmptyItem((RelativeLayout) inflater.inflate(R.layout.item_empty_slot, parent, false));
    }

    /** The inflated empty row. */
    public static final class EmptyItem {
        public final RelativeLayout payload;

        public EmptyItem(RelativeLayout payload) {
            this.payload = payload;
        }
    }
}
