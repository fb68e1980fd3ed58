/*
 * Lazily starts one handler thread and wraps its Looper in a handler; BackgroundExecutor posts
 * every runnable through that handler, and submit sends a Callable the same way, returning the
 * Task of a fresh completion source.
 */
package mlkit.common.internal;

import android.os.HandlerThread;
import android.os.Looper;

import com.google.android.gms.internal.mlkit_common.zza;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;

/**
 * Executors to provide common lightweight threads for executing CPU intensive non-blocking tasks.
 */
public final class MainExecutor {

  public static MainExecutor instance;

  public static final Object LOCK = new Object();
  public final zza handler;

  public MainExecutor(Looper mlLooper) {
    this.handler = new zza(mlLooper);
  }

  public static MainExecutor getInstance() {
    synchronized (LOCK) {
      if (instance == null) {
        // Runs under LOCK, so concurrent first calls start only one thread and build one instance.
        HandlerThread handlerThread = new HandlerThread("MLHandler", 9);
        handlerThread.start();
        // getLooper returns null for an unstarted thread, so start must come before this call.
        Looper looper = handlerThread.getLooper();
        instance = new MainExecutor(looper);
      }

      return instance;
    }
  }

  public static Task submit(Callable callable) {
    TaskCompletionSource completionSource = new TaskCompletionSource();
    BackgroundExecutor.INSTANCE.execute(new app.tasks.CallableRunnable(callable, completionSource, 26));
    return completionSource.getTask();
  }
}
