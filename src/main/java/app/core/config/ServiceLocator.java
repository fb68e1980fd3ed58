/*
 * A zero-argument function that holds a Context and, on each invoke, fetches the ServiceRegistry
 * for that context and returns its PlatformService, so the lookup waits until the function is
 * called.
 */
package app.core.config;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.platform.PlatformService;
import app.services.ServiceRegistry;

public final class ServiceLocator extends Lambda implements Function0 {
    final Context $context;

    public ServiceLocator(Context context) {
        super(0);
        this.$context = context;
    }

    @Override
    public final Object invoke() {
        return ServiceRegistry.Companion.getInstance(this.$context).getService(PlatformService.class);
    }
}
