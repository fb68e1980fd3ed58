package app.executor;

import android.os.Handler;

import java.util.concurrent.Executor;

/** Stand-in for CameraX's handler executor: runs each task on the given handler's thread. */
public final class MainThreadExecutor implements Executor {
    private final Handler handler;

    public MainThreadExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
