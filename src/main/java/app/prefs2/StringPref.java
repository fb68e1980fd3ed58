package app.prefs2;

import android.content.SharedPreferences;

public final class StringPref {
    public SharedPreferences prefs;
    public String key;

    /**
     * Returns null when the key is absent.
     */
    public final String getValue() {
        String str = this.key;
        return this.prefs.getString(str, null);
    }

    public final String getOrDefault(String defaultValue) {
        String str = this.key;
        return this.prefs.getString(str, defaultValue);
    }

    public final void setValue(String value) {
        String str = this.key;
        // Storing null removes the key.
        this.prefs.edit().putString(str, value).apply();
    }

    /** getOrDefault under the name the feedback screen reads the language code by. */
    public final String get(String defaultValue) {
        return getOrDefault(defaultValue);
    }

    /** setValue under the name the screenshot-path save calls. */
    public final void set(String value) {
        setValue(value);
    }
}
