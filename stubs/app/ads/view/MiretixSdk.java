package app.ads.view;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import shared.push.IzootoBuilder;

/**
 * Stand-in for the push SDK's facade (the mireTix push service: registering the device with the
 * SDK's servers, receiving FCM/HMS pushes and tokens). The service itself can't be had, so nothing
 * is registered and no push or token arrives from outside. What the app's own code relies on is
 * kept: initialize() records the application context that the SDK's code (NotificationUtils, the
 * notification tasks, the click receiver) reads as {@link #appContext}, and the app's builder;
 * user properties are kept in memory and the subscription choice in the SDK's ChatSession.
 * It has the members the splash screen calls on the facade (shared.izooto.IzootoHelper there).
 */
public final class MiretixSdk {
    /** The application context, set by initialize(); null before. */
    public static Context appContext;
    /** Whether initialize() returned without throwing (the app sets it). */
    public static boolean isInitialized;
    public static IzootoBuilder builder;
    public static final Map<String, Object> userProperties = new HashMap<>();

    private MiretixSdk() {
    }

    public static void initialize(IzootoBuilder setup) {
        if (setup == null || setup.context == null) {
            throw new IllegalArgumentException("IzootoBuilder with a context is required");
        }
        Context context = setup.context.getApplicationContext();
        appContext = context != null ? context : setup.context;
        PushSdkGlobals.TAG = appContext;
        builder = setup;
    }

    public static void addUserProperties(Map<String, ?> properties) {
        if (properties != null) {
            userProperties.putAll(properties);
        }
    }

    /** Turns notifications from the SDK on or off; the choice is stored as "isSubscribed". */
    public static void setSubscription(boolean enable) {
        if (appContext != null) {
            ChatSession.getInstance(appContext).setBooleanValue("isSubscribed", enable);
        }
    }
}
