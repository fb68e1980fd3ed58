/*
 * Reads a long setting by key from shared preferences, with a caller-given default when it is
 * absent.
 */
package app.prefs2;

import android.content.SharedPreferences;

public final class LongPreference {
    public String key;
    public SharedPreferences preferences;

    public final long getLong(long defaultValue) {
        return this.preferences.getLong(this.key, defaultValue);
    }
}
