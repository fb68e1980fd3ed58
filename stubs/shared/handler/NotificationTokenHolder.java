/* Stand-in for the push SDK's token handler (the SDK is not served): it keeps the device token the
   SDK hands it, in memory and in the app's preferences, so the app can read it back. */
package shared.handler;

import android.content.Context;

public class NotificationTokenHolder {
    private static final String PREFS = "push_sdk";
    private static final String KEY_TOKEN = "device_token";
    private final Context context;

    public NotificationTokenHolder(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Called with the token once the SDK has registered the device. */
    public void onTokenReceived(String token) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_TOKEN, token).apply();
    }

    public String getToken() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_TOKEN, null);
    }
}
