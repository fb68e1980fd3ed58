package mlkit.common.internal;

import java.util.concurrent.Executor;

/** Represents a task to be executed by an {@link Executor}. */
public final class ExecutorTask {
  /**
   * Pairs a runnable with the executor it should run on.
   */
  public final Executor executor;
  public final Runnable runnable;

  public ExecutorTask(Executor executor, Runnable runnable) {
    this.executor = executor;
    this.runnable = runnable;
  }
}
