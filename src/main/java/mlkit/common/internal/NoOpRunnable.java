package mlkit.common.internal;

/** A {@link Runnable} that doesn't do anything. */
public final class NoOpRunnable implements Runnable {

  /**
   * Shared stateless instance, used as CleanupReference's cleanup action.
   */
  public static final NoOpRunnable INSTANCE = new NoOpRunnable();

  @Override
  public final void run() {}
}
