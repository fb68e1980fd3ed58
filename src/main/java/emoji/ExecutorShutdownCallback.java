/*
 * Wraps a load callback so that the executor that ran the load shuts down after either outcome.
 * Both methods forward to the delegate first and shut the executor down in a finally block.
 * Shutdown therefore happens even when the delegate throws, and the delegate's exception still
 * propagates.
 */
package emoji;

import java.util.concurrent.ThreadPoolExecutor;

import app.loaders.LoadCallback;
import app.prefs2.CameraController2;

public final class ExecutorShutdownCallback extends LoadCallback {
    public final LoadCallback delegate;
    public final ThreadPoolExecutor executor;

    public ExecutorShutdownCallback(LoadCallback delegate, ThreadPoolExecutor executor) {
        this.delegate = delegate;
        this.executor = executor;
    }

    @Override
    public final void onInitialized(CameraController2 controller) {
        try {
            this.delegate.onInitialized(controller);
        } finally {
            this.executor.shutdown();
        }
    }

    @Override
    public final void onFailed(Throwable throwable) {
        try {
            this.delegate.onFailed(throwable);
        } finally {
            this.executor.shutdown();
        }
    }
}
