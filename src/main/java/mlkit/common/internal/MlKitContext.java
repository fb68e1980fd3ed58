package mlkit.common.internal;

import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.components.ComponentRuntime;

/** Global context giving access to the {@link ComponentRuntime}. */
public final class MlKitContext {
  /** Lock used for accessing shared mutable state. */
  public static final Object LOCK = new Object();

  public static MlKitContext instance;

  public ComponentRuntime componentRuntime;

  /** Returns the initialized {@link MlKitContext} */
  public static MlKitContext getInstance() {
    synchronized (LOCK) {
      // Throws IllegalStateException until instance has been set.
      Preconditions.checkState(instance != null, "MlKitContext has not been initialized");
      return Preconditions.checkNotNull(instance);
    }
  }

  /** Returns the service instance from the current {@link MlKitContext}. */
  public final Object get(Class clzService) {

    // Once instance points elsewhere or is cleared, older contexts reject every lookup.
    Preconditions.checkState(instance == this, "MlKitContext has been deleted");
    Preconditions.checkNotNull(componentRuntime);
    return componentRuntime.get(clzService);
  }

  /** Returns the application context used to initialize the current {@link MlKitContext}. */
  public final Context getApplicationContext() {
    // Goes through get(), so it fails the same way on a deleted context.
    return (Context) get(Context.class);
  }
}
