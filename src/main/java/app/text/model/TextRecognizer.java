package app.text.model;

import com.google.android.gms.common.api.OptionalModuleApi;

import app.detector.LifecycleObserver;
import app.lifecycle.LifecycleEvent;
import app.lifecycle.OnLifecycleEvent;

/**
 * close is annotated to run on the ON_DESTROY lifecycle event.
 */
public interface TextRecognizer extends LifecycleObserver, OptionalModuleApi {
    @Override
    @OnLifecycleEvent(LifecycleEvent.ON_DESTROY)
    void close();
}
