/*
 * Component factory that builds an MlSdkInstanceId from the Context its container resolves;
 * MlSdkInstanceId.COMPONENT registers this shared INSTANCE as its factory.
 */
package mlkit.common.internal;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

/** Component factory creating {@link MlSdkInstanceId} from the container's {@link Context}. */
public final class InstanceIdComponentFactory implements ComponentFactory {

  public static final InstanceIdComponentFactory INSTANCE = new InstanceIdComponentFactory();

  @Override
  public final Object create(ComponentContainer componentContainer) {
    // The cast relies on the container resolving a Context, which COMPONENT declares as a required
    // dependency.
    return new MlSdkInstanceId((Context) componentContainer.get(Context.class));
  }
}
