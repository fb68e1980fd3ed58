/*
 * Builds coroutine contexts when the class loads: one from the default dispatcher, whose result is
 * not kept, and provider from the main dispatcher.
 */
package app.remoteconfig.init;

import kotlin.coroutines.CoroutineContext;
import app.context.MainDispatcherHolder;
import app.dispatchers.AdDispatchers;
import miretix.util.NotificationUtils;

public abstract class RemoteConfigInitializer {
    public static final CoroutineContext provider;

    static {
        NotificationUtils.createWithDefaultContext(AdDispatchers.defaultDispatcher);
        provider = NotificationUtils.createWithDefaultContext(MainDispatcherHolder.main);
    }
}
