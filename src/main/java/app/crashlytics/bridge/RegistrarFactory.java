/*
 * Builds a component from a container by handing the container, together with the registrar held
 * here, to a static method on one of three registrar types.
 */
package app.crashlytics.bridge;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.crashlytics.CrashlyticsRegistrar;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingRegistrar;
import com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplayRegistrar;

// Component factory that delegates to the registrar selected by 'kind'
public final class RegistrarFactory implements ComponentFactory {
    public final int kind;
    public final ComponentRegistrar r;

    public RegistrarFactory(ComponentRegistrar registrar, int k) {
        this.kind = k;
        this.r = registrar;
    }

    /**
     * The kind chosen at construction picks the target. Kind 0 casts r to CrashlyticsRegistrar and
     * kind 1 to FirebaseInAppMessagingRegistrar. Any other value, including negative ones, casts r
     * to FirebaseInAppMessagingDisplayRegistrar. If r is not of the chosen type, the cast throws
     * ClassCastException when create runs, not at construction.
     */
    @Override public Object create(ComponentContainer c) {
        return switch (this.kind) {
            case 0 -> CrashlyticsRegistrar.HISPj7KHQ7((CrashlyticsRegistrar) this.r, c);
            case 1 -> FirebaseInAppMessagingRegistrar.HISPj7KHQ7((FirebaseInAppMessagingRegistrar) this.r, c);
            default -> FirebaseInAppMessagingDisplayRegistrar.HISPj7KHQ7((FirebaseInAppMessagingDisplayRegistrar) this.r, c);
        };
    }
}
