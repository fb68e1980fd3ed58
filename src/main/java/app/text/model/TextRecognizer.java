/*
 * Combines OptionalModuleApi and Closeable with lifecycle observation: close() is annotated to run
 * on ON_DESTROY once the recognizer is added as an observer.
 */
package app.text.model;

import com.google.android.gms.common.api.OptionalModuleApi;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.io.Closeable;

public interface TextRecognizer extends LifecycleObserver, OptionalModuleApi, Closeable {
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void close();
}
