/* Stand-in for the push SDK's facade (the SDK and its servers are not served): initialize keeps
   the builder, user properties and the subscription flag are kept in memory; nothing is sent and
   no token ever arrives, so the app's own notification code is the only source of pushes. */
package shared.izooto;

import java.util.HashMap;
import java.util.Map;

import shared.push.IzootoBuilder;

public final class IzootoHelper {
    public static boolean isInitialized;
    private static IzootoBuilder builder;
    private static final Map<String, Object> userProperties = new HashMap<>();
    private static boolean subscribed = true;

    private IzootoHelper() {}

    public static void initialize(IzootoBuilder setup) {
        if (setup == null || setup.context == null) {
            throw new IllegalArgumentException("IzootoBuilder with a context is required");
        }
        builder = setup;
    }

    public static void addUserProperties(Map<String, ?> properties) {
        if (properties != null) {
            userProperties.putAll(properties);
        }
    }

    public static void setSubscription(boolean enable) {
        subscribed = enable;
    }

    public static boolean isSubscribed() { return subscribed; }

    public static Map<String, Object> getUserProperties() { return new HashMap<>(userProperties); }

    public static IzootoBuilder getBuilder() { return builder; }
}
