package app.prefs2;

import android.content.SharedPreferences;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.gallery.task.GalleryUtils;

public final class BooleanPreference {
    public String key;
    public SharedPreferences preferences;

    /**
     * The preferences and key fields must be set before use. A missing key returns defaultValue.
     */
    /** The stored value, or null when none is stored. */
    public final Boolean get() {
        return preferences.contains(key) ? Boolean.valueOf(preferences.getBoolean(key, false)) : null;
    }

    public final boolean getBoolean(boolean defaultValue) {
        return this.preferences.getBoolean(this.key, defaultValue);
    }

    public final void setBoolean(boolean value) {
        // The write runs as a coroutine in the IO scope instead of on the calling thread.
        BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BoolPrefSaver(this, value, null));
    }
}
