package app.ads.view;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the push SDK's facade (the mireTix push service: registering the device with the
 * SDK's servers, receiving FCM/HMS pushes and tokens). The service itself can't be had, so nothing
 * is registered and no push or token ever arrives from outside. What the app's own code relies on
 * is kept: initialize() records the application context that the SDK's helpers
 * (NotificationUtils, the notification tasks) use as {@link #appContext}, and the app's handler;
 * user properties and the subscription choice are kept in memory and in the SDK's ChatSession.
 * A payload the app's code dispatches is handed to the app's handler.
 */
public final class MiretixSdk {
    /** The application context, set by initialize(); null before. */
    public static Context appContext;
    /** Whether initialize() returned without throwing (the app sets it). */
    public static boolean isInitialized;
    public static Builder builder;
    public static final Map<String, Object> userProperties = new HashMap<>();

    private MiretixSdk() {
    }

    /** What the app hands the SDK: its context and its handler of tokens and received pushes. */
    public static final class Builder {
        public final Context context;
        public NotificationHandler notificationHandler;

        public Builder(Context context) {
            this.context = context;
        }
    }

    /** The app's side of the SDK: told of a push token and of each notification shown. */
    public interface NotificationHandler {
        void onTokenReceived(String token);

        void onNotificationReceived(AdMediationData payload);
    }

    public static void initialize(Builder sdkBuilder) {
        Context context = sdkBuilder.context.getApplicationContext();
        appContext = context != null ? context : sdkBuilder.context;
        builder = sdkBuilder;
        String token = ChatSession.getInstance(appContext).getStringValue("deviceToken");
        if (!token.isEmpty() && sdkBuilder.notificationHandler != null) {
            sdkBuilder.notificationHandler.onTokenReceived(token);
        }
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

    /** Tells the app's handler that a notification for payload was shown. */
    public static void dispatchNotification(AdMediationData payload) {
        if (builder != null && builder.notificationHandler != null && payload != null) {
            builder.notificationHandler.onNotificationReceived(payload);
        }
    }
}
