/*
 * Runs tasks either on a fixed-size pool or, when the calling thread has put a Deque in
 * LOCAL_QUEUE, inline on that thread in the order they were added. zza and zzb both return the
 * same pool.
 */
package mlkit.common.internal;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.mlkit_common.zzbg;

import java.util.Deque;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Executor backed by a thread pool sized to the number of processors. When the current thread has
 * a local queue set, tasks are run inline through that queue instead.
 */
public final class ThreadPoolTaskExecutor extends zzbg {

  public static final ThreadLocal LOCAL_QUEUE = new ThreadLocal();
  public final ThreadPoolExecutor executorService;

  public ThreadPoolTaskExecutor() {
    ThreadFactory defaultThreadFactory = Executors.defaultThreadFactory();
    // Core and maximum size both equal the processor count, so 8 cores give 8 threads; the
    // unbounded queue makes extra tasks wait rather than add threads.
    int nThreads = Runtime.getRuntime().availableProcessors();
    ThreadPoolExecutor executorService = new ThreadPoolExecutor(
        nThreads,
        nThreads,
        60L,
        TimeUnit.SECONDS,
        new LinkedBlockingQueue(),
        new app.threading.ThreadFactoryWrapper(defaultThreadFactory, 2));
    this.executorService = executorService;
    executorService.allowCoreThreadTimeOut(true);
  }

  @Override
  public final void execute(Runnable runnable) {
    Deque localQueue = (Deque) LOCAL_QUEUE.get();
    // Inline only while at most one task is queued; with A running and B waiting, a call for C
    // goes to the pool.
    if (localQueue != null && localQueue.size() <= 1) {
      Preconditions.checkNotNull(localQueue);
      localQueue.add(runnable);
      // A second entry means a loop further up this thread's stack is draining the queue: A runs,
      // calls execute(B), B waits, then runs after A is removed.
      if (localQueue.size() > 1) {
        return;
      }

      do {
        runnable.run();
        localQueue.removeFirst();
        runnable = (Runnable) localQueue.peekFirst();
      } while (runnable != null);

      return;
    }

    this.executorService.execute(new app.runnables.RunnableWrapper(runnable, 1));
  }

  @Override
  public final Object zza() {
    return this.executorService;
  }

  @Override
  public final ExecutorService zzb() {
    return this.executorService;
  }
}
