/*
 * Implements ComponentFactory by passing an untyped payload t and the container to one of five
 * static Component methods, so one class can serve as several factories.
 */
package app.firebase.components;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

/*
 * Single component factory whose behaviour is selected by 'kind'.
 */
public final class ComponentSwitchFactory implements ComponentFactory {
    public final int kind;
    public final Object t;

    public ComponentSwitchFactory(Object d, int k) {
        this.kind = k;
        this.t = d;
    }

    @Override public Object create(ComponentContainer c) {
        // Kinds 0 to 3 each have their own branch; 4 and every value outside that range go to the
        // default. The payload is passed uncast, so only the callee checks its type.
        return switch (this.kind) {
            case 0 -> Component.eyd3OXAZgV(this.t, c);
            case 1 -> Component.BsUTWEAMAI(this.t, c);
            case 2 -> Component.DxDJysLV5r(this.t, c);
            case 3 -> Component.Wja3o2vx62(this.t, c);
            default -> Component.HISPj7KHQ7(this.t, c);
        };
    }
}
