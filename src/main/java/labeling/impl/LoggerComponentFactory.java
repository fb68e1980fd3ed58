/*
 * Firebase component factory that wraps the container's Provider of LabelerComponent, not an
 * instance of it, in a Holder.
 */
package labeling.impl;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import labeling.shared.Holder;

public final class LoggerComponentFactory implements ComponentFactory {
    public final static LoggerComponentFactory INSTANCE = new LoggerComponentFactory();
    
    @Override
    public final Object create(ComponentContainer componentContainer) {
        return new Holder(componentContainer.getProvider(LabelerComponent.class));
    }
}
