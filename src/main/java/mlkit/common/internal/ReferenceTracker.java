package mlkit.common.internal;

import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Holds a {@link ReferenceQueue} and a synchronized set of tracked references. */
public final class ReferenceTracker {

  public final ReferenceQueue referenceQueue = new ReferenceQueue();
  /**
   * Synchronized so references can be added and removed from different threads without a separate
   * lock.
   */
  public final Set trackedSet = Collections.synchronizedSet(new HashSet());
}
