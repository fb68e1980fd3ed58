/*
 * Reads an int flag from a private SharedPreferences file.
 */
package app.redirect;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class AppRedirector {
    public AppRedirector() {
        super();
    }

    /**
     * Returns the int stored under mKey in AppRedirectorPrefs, or 0 when the key is absent; a null
     * context throws.
     */
    public static int readRedirectFlag(Context mContext, String mKey) {

        Intrinsics.checkNotNull(mContext);
        SharedPreferences preferences = mContext.getSharedPreferences("AppRedirectorPrefs", Context.MODE_PRIVATE);
        Intrinsics.checkNotNull(preferences);
        return preferences.getInt(mKey, 0);
    }

}
