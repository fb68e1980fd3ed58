package mlkit.common.internal;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

/** PhantomReference that carries a cleanup action and the set it is tracked in. */
public final class CleanupReference extends PhantomReference {

  public final Set referenceSet;

  public final Runnable cleanupAction;

  /**
   * Creates a new PhantomReference registered with {@code referenceQueue}.
   *
   * @param referent The object being tracked.
   * @param referenceQueue Queue the reference is registered with.
   * @param referenceSet Set that keeps the tracked references reachable.
   */
  public CleanupReference(
      ReferenceTracker referent, ReferenceQueue referenceQueue, Set referenceSet) {
    // A phantom reference never returns its referent; it is only enqueued on referenceQueue once
    // the referent is unreachable.
    super(referent, referenceQueue);
    // Always the no-op; the constructor takes no other action.
    this.cleanupAction = NoOpRunnable.INSTANCE;
    this.referenceSet = referenceSet;
  }
}
