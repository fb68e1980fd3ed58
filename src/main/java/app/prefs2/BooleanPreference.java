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
        // The write starts on the caller's thread (SharedPreferences.apply keeps the value at once
        // and stores it in the background), so a read right after it sees the new value.
        BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED, new BoolPrefSaver(this, value, null));
    }
}
