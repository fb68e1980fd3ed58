/*
 * A ComponentFactory that carries a Qualified key alongside the container. On create, kind picks
 * one of three static builders, and both the stored key and the container are passed to it. The
 * result is returned to the component runtime as is.
 */
package app.heartbeat.factories;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

public final class HeartBeatComponentFactory implements ComponentFactory {
    public final int kind;
    /**
     * Kept by reference and passed unchanged on every create call.
     */
    public final Qualified qualified;

    public HeartBeatComponentFactory(Qualified qualified, int i) {
        this.kind = i;
        this.qualified = qualified;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        switch (this.kind) {
            case 0:
                return DefaultHeartBeatController.eyd3OXAZgV(this.qualified, componentContainer);
            case 1:
                return FirebasePerfRegistrar.Wja3o2vx62(this.qualified, componentContainer);
            // Any kind other than 0 or 1 lands here, including negative values.
            default:
                return RemoteConfigRegistrar.HISPj7KHQ7(this.qualified, componentContainer);
        }
    }
}
