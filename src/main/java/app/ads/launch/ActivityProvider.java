package app.ads.launch;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.selvenor.utility.PreferenceStore;

import java.lang.reflect.Proxy;

import app.prefs2.PreferenceProxy;

/**
 * Hands out the app's one {@link PreferenceStore}: a dynamic proxy whose {@link PreferenceProxy}
 * turns each {@code @PrefKey} getter into a holder over one SharedPreferences file. The store is
 * made on the first call and kept for the life of the process. Every method name below is one
 * the callers use for that same store.
 */
public class ActivityProvider {
    /** Name of the SharedPreferences file behind the store. */
    public static final String PREFERENCES_NAME = "gallery_preferences";

    private static volatile PreferenceStore store;

    protected ActivityProvider() {
    }

    public static PreferenceStore getPreferenceStore(Context context) {
        PreferenceStore current = store;
        if (current == null) {
            synchronized (ActivityProvider.class) {
                current = store;
                if (current == null) {
                    Context appContext = context.getApplicationContext() != null
                            ? context.getApplicationContext() : context;
                    SharedPreferences preferences =
                            appContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
                    PreferenceProxy handler = new PreferenceProxy();
                    handler.setPreferences(preferences);
                    handler.setGson(new Gson());
                    current = (PreferenceStore) Proxy.newProxyInstance(
                            PreferenceStore.class.getClassLoader(),
                            new Class<?>[]{PreferenceStore.class},
                            handler);
                    store = current;
                }
            }
        }
        return current;
    }

    public static PreferenceStore getInstance(Context context) {
        return getPreferenceStore(context);
    }

    public static PreferenceStore providePreferenceStore(Context context) {
        return getPreferenceStore(context);
    }

    public static PreferenceStore provide(Context context) {
        return getPreferenceStore(context);
    }

    public static PreferenceStore getPreferences(Context context) {
        return getPreferenceStore(context);
    }

    public static PreferenceStore providePreferences(Context context) {
        return getPreferenceStore(context);
    }

    public static PreferenceStore preferenceStoreFor(Context context) {
        return getPreferenceStore(context);
    }

    public static PreferenceStore preferenceStore(Context context) {
        return getPreferenceStore(context);
    }

    public static PreferenceStore get(Context context) {
        return getPreferenceStore(context);
    }

    public static PreferenceStore from(Context context) {
        return getPreferenceStore(context);
    }

    /** Makes sure the store exists before the activity's purchase check reads it. */
    public static PreferenceStore register(Activity activity) {
        return getPreferenceStore(activity);
    }

    public static PreferenceStore setCurrentActivity(Activity activity) {
        return getPreferenceStore(activity);
    }
}
