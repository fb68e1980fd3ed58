package app.remoteconfig2;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import miretix.util2.MiretixEncoderUtil;
import app.core.Lazy;

public abstract class RemoteConfigProvider {
    /**
     * getRemoteConfig returns whatever this Lazy yields from RemoteConfigInstance.invoke.
     */
    public static final Lazy remoteConfigLazy = MiretixEncoderUtil.createLazy(RemoteConfigInstance.instance);
    public static boolean fetchFailed = false;

    public static FirebaseRemoteConfig getRemoteConfig() {
        return (FirebaseRemoteConfig) remoteConfigLazy.getValue();
    }
}
