/*
 * One Provider class serving several roles. get reads only kind and returns the result of a
 * no-argument static call, except kind 6, which returns a newly created single-thread scheduled
 * executor.
 */
package app.platform.notify;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.inject.Provider;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.perf.session.gauges.GaugeManager;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

import java.util.concurrent.Executors;

/*
 * Single provider class whose behaviour is selected by 'kind'.
 */
public final class SwitchProvider implements Provider {
    public final int kind;

    public SwitchProvider(int k) { this.kind = k; }

    @Override public Object get() {
        // Each get with kind 6 creates a new executor whose thread the caller owns and must shut
        // down. Kinds 0 to 8 are explicit, and any other value reaches the RemoteConfigComponent
        // default.
        return switch (this.kind) {
            case 0 -> ExecutorsRegistrar.R7N8DF4OVS();
            case 1 -> ExecutorsRegistrar.eyd3OXAZgV();
            case 2 -> ExecutorsRegistrar.SJowARcXwM();
            case 3 -> ExecutorsRegistrar.Wja3o2vx62();
            case 4 -> FirebaseMessaging.OooO0O0();
            case 5 -> FirebaseMessaging.SJowARcXwM();
            case 6 -> Executors.newSingleThreadScheduledExecutor();
            case 7 -> GaugeManager.eyd3OXAZgV();
            case 8 -> GaugeManager.Wja3o2vx62();
            default -> RemoteConfigComponent.HISPj7KHQ7();
        };
    }
}
