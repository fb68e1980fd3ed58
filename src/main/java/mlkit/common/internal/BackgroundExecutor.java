package mlkit.common.internal;

import java.util.concurrent.Executor;

/** Executes runnables on the common lightweight background thread. */
public enum BackgroundExecutor implements Executor {
  INSTANCE;

  @Override
  public final void execute(Runnable runnable) {
    // Posts to the single MLHandler thread, so runnables run one at a time in posting order.
    MainExecutor.getInstance().handler.post(runnable);
  }
}
