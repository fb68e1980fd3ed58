/*
 * Firebase component factory that creates a LabelerInstanceCache around the container's
 * ClickHandler, which that cache later asks for the Android Context.
 */
package labeling.impl;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import labeling.common.ClickHandler;

public final class LabelerFactoryComponentFactory implements ComponentFactory {
    public final static LabelerFactoryComponentFactory INSTANCE = new LabelerFactoryComponentFactory();

    @Override
    public final Object create(ComponentContainer componentContainer) {
        return new LabelerInstanceCache(componentContainer.get(ClickHandler.class));
    }
}
