/*
 * Produces a value on demand from one stored object, with kind deciding both which static factory
 * is called and what type t is cast to.
 */
package app.firebase.components;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.ComponentDiscovery;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.ml.modeldownloader.internal.DataTransportMlEventSender;

/*
 * Single provider class whose behaviour is selected by 'kind'.
 */
public final class DiscoveryProvider implements Provider {
    public final int kind;
    public final Object t;

    public DiscoveryProvider(Object o, int k) {
        this.kind = k;
        this.t = o;
    }

    @Override public Object get() {
        // Kind 0 needs t to be a String, kind 1 a FirebaseApp and any other kind a Provider. The
        // constructor accepts any Object, so a mismatched t throws ClassCastException only when
        // get runs.
        return switch (this.kind) {
            case 0 -> ComponentDiscovery.HISPj7KHQ7((String) this.t);
            case 1 -> FirebaseInstallations.BsUTWEAMAI((FirebaseApp) this.t);
            default -> DataTransportMlEventSender.HISPj7KHQ7((Provider) this.t);
        };
    }
}
