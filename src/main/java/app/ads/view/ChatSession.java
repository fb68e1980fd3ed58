package app.ads.view;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The push SDK's stored state (device id "pid", push tokens, sync flags, the push history "Add",
 * saved payloads, badge count...), one shared-preferences file for the app. Missing text reads as
 * "", a missing flag as false and a missing number as 0.
 */
public final class ChatSession {
    private static final String PREFS_NAME = "mireTix_session";
    private static ChatSession instance;

    private final SharedPreferences preferences;

    private ChatSession(Context context) {
        this.preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized ChatSession getInstance(Context context) {
        if (instance == null) {
            instance = new ChatSession(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    /** The news hub's names for the reads and the flag write below (NewsHubActivity). */
    public String getString(String key) {
        return getStringValue(key);
    }

    public int getInt(String key) {
        return getIntValue(key);
    }

    public boolean getBoolean(String key) {
        return getBooleanValue(key);
    }

    public void setBoolean(String key, boolean value) {
        setBooleanValue(key, value);
    }

    public String getStringValue(String key) {
        String value = preferences.getString(key, "");
        return value == null ? "" : value;
    }

    public void setStringValue(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBooleanValue(String key) {
        return preferences.getBoolean(key, false);
    }

    public void setBooleanValue(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /** The same write under the name the notification-id clean-up worker calls. */
    public void putBoolean(String key, boolean value) {
        setBooleanValue(key, value);
    }

    public int getIntValue(String key) {
        return preferences.getInt(key, 0);
    }

    /** Note the order: the value first, then its key. */
    public void setIntValue(int value, String key) {
        preferences.edit().putInt(key, value).apply();
    }

    /** The device id the SDK registered under ("" before registration). */
    public String readPid() {
        return getStringValue("pid");
    }

    public boolean containsKey(String key) {
        return preferences.contains(key);
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
