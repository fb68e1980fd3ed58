/*
 * Initializer for RemoteConfigProvider's lazy: invoke returns the default Firebase app's
 * FirebaseRemoteConfig, and the check throws NullPointerException if getInstance gave null.
 */
package app.remoteconfig2;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RemoteConfigInstance extends Lambda implements Function0 {
    public static final RemoteConfigInstance instance = new RemoteConfigInstance(0);

    @Override
    public final Object invoke() {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        Intrinsics.checkNotNullExpressionValue(remoteConfig, "getInstance(...)");
        return remoteConfig;
    }

    public RemoteConfigInstance(int i) {
        super(i);
    }
}
