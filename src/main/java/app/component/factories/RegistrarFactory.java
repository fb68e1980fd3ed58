/*
 * Implements Firebase's ComponentFactory as one class that covers eleven creation functions. The
 * int given to the constructor picks which registrar's static method builds the component when the
 * container calls create, and the container is passed through unchanged. Each instance keeps one
 * choice for its whole life, so every distinct factory needs its own instance with its own number.
 */
package app.component.factories;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;

public final class RegistrarFactory implements ComponentFactory {
    /**
     * Set once in the constructor and never changed. The numbers 0 to 9 map to the cases below.
     */
    public final int kind;

    public RegistrarFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        switch (this.kind) {
            case 0:
                return AbtRegistrar.HISPj7KHQ7(componentContainer);
            case 1:
                return ExecutorsRegistrar.cWbN6pumKk(componentContainer);
            case 2:
                return ExecutorsRegistrar.BsUTWEAMAI(componentContainer);
            case 3:
                return ExecutorsRegistrar.HISPj7KHQ7(componentContainer);
            case 4:
                return ExecutorsRegistrar.DxDJysLV5r(componentContainer);
            case 5:
                return TransportRegistrar.eyd3OXAZgV(componentContainer);
            case 6:
                return TransportRegistrar.Wja3o2vx62(componentContainer);
            case 7:
                return TransportRegistrar.HISPj7KHQ7(componentContainer);
            case 8:
                return FirebaseInstallationsRegistrar.HISPj7KHQ7(componentContainer);
            case 9:
                return FirebasePerfRegistrar.HISPj7KHQ7(componentContainer);
            // Any number outside 0 to 9, negative ones included, lands here. An unexpected number
            // does not throw; it builds the user-agent publisher.
            default:
                return DefaultUserAgentPublisher.HISPj7KHQ7(componentContainer);
        }
    }
}
