/*
 * Gives shared access to FirebaseRemoteConfig, created on the first getRemoteConfig call through
 * RemoteConfigInstance and reused after that.
 */
package app.remoteconfig2;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class RemoteConfigProvider {
    public static final Lazy remoteConfigLazy = LazyKt.lazy(RemoteConfigInstance.instance);
    /**
     * Public flag, false until some caller assigns it; nothing in this class reads or writes it.
     */
    public static boolean fetchFailed = false;

    public static FirebaseRemoteConfig getRemoteConfig() {
        return (FirebaseRemoteConfig) remoteConfigLazy.getValue();
    }

    /** The same instance under the name the AI result screens call. */
    public static FirebaseRemoteConfig getInstance() {
        return getRemoteConfig();
    }
}
