/*
 * Firebase component factory that builds a LabelerComponent from the LabelerInstanceCache and
 * Holder already registered in the container; the single stateless INSTANCE can be reused.
 */
package labeling.impl;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import labeling.common.Holder;

public final class LabelerComponentFactory implements ComponentFactory {
    public final static LabelerComponentFactory INSTANCE = new LabelerComponentFactory();
    
    @Override
    public final Object create(ComponentContainer componentContainer) {
        return new LabelerComponent(componentContainer.get(LabelerInstanceCache.class), componentContainer.get(Holder.class));
    }
}
