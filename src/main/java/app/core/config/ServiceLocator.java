package app.core.config;

import android.content.Context;

import app.functions.Function0;
import app.platform.PlatformService;
import app.runtime.LambdaBase;
import app.services.ServiceRegistry;

public final class ServiceLocator extends LambdaBase implements Function0 {
    final Context $context;

    public ServiceLocator(Context context) {
        super(0);
        this.$context = context;
    }

    @Override
    public final Object invoke() {
        // Asks the registry for the service on every call. This class keeps no copy of the result.
        return ServiceRegistry.Companion.getInstance(this.$context).getService(PlatformService.class);
    }
}
