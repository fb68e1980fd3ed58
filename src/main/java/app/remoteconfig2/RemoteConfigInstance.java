package app.remoteconfig2;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import miretix.util2.MiretixEncoderUtil;
import app.functions.Function0;
import app.lambda.LambdaBase;

/**
 * Supplier for RemoteConfigProvider's Lazy. Each invoke returns FirebaseRemoteConfig.getInstance()
 * after passing it through checkNotNullWithName.
 */
public final class RemoteConfigInstance extends LambdaBase implements Function0 {
    public static final RemoteConfigInstance instance = new RemoteConfigInstance(0);

    @Override
    public final Object invoke() {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        MiretixEncoderUtil.checkNotNullWithName(remoteConfig, "getInstance(...)");
        return remoteConfig;
    }

    public RemoteConfigInstance(int i) {
        super(i);
    }
}
