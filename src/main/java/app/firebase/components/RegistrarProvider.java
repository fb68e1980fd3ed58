/*
 * Wraps a ComponentRegistrar as a Provider whose get defers to one of two static methods, one on
 * ComponentRuntime and one on its Builder, chosen by kind.
 */
package app.firebase.components;

import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.inject.Provider;

/*
 * Single provider class whose behaviour is selected by 'kind'.
 */
public final class RegistrarProvider implements Provider {
    public final int kind;
    public final ComponentRegistrar r;

    public RegistrarProvider(ComponentRegistrar c, int k) {
        this.kind = k;
        this.r = c;
    }

    @Override public Object get() {
        // Kind 0 uses the ComponentRuntime method; every other value uses the Builder one.
        return switch (this.kind) {
            case 0 -> ComponentRuntime.eyd3OXAZgV(this.r);
            default -> ComponentRuntime.Builder.HISPj7KHQ7(this.r);
        };
    }
}
