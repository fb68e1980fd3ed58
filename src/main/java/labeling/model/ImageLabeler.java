/*
 * Labeler contract that is both a lifecycle observer and an optional module API, with close bound
 * to ON_DESTROY.
 */
package labeling.model;

import com.google.android.gms.common.api.OptionalModuleApi;

import labeling.lifecycle.LifecycleEvent;
import labeling.lifecycle.OnLifecycleEvent;
import labeling.observer.LifecycleObserver;

public interface ImageLabeler extends LifecycleObserver, OptionalModuleApi {
   @Override
   @OnLifecycleEvent(value = LifecycleEvent.ON_DESTROY)
   void close();
}
