package app.prefs2;

import android.content.SharedPreferences;

import app.core.CoreUtils;
import app.gallery.task.GalleryUtils;

public final class BooleanPreference {
    public String key;
    public SharedPreferences preferences;

    /**
     * The preferences and key fields must be set before use. A missing key returns defaultValue.
     */
    public final boolean getBoolean(boolean defaultValue) {
        return this.preferences.getBoolean(this.key, defaultValue);
    }

    public final void setBoolean(boolean value) {
        // The write runs as a coroutine in the IO scope instead of on the calling thread.
        CoreUtils.startCoroutineInContext(GalleryUtils.ioScope, null, null, new BoolPrefSaver(this, value, null), 3);
    }
}
