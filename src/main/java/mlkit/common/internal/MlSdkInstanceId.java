/*
 * Keeps one random UUID string per app install in private shared preferences and reads it back on
 * later calls. COMPONENT declares the class to the component runtime, requiring MlKitContext and
 * Context and building it through InstanceIdComponentFactory.
 */
package mlkit.common.internal;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

import java.util.UUID;

/** Provides an installation-scoped id stored in shared preferences. */
public final class MlSdkInstanceId {

  public static final Component COMPONENT =
      Component.builder(MlSdkInstanceId.class)
          .add(Dependency.required(MlKitContext.class))
          .add(Dependency.required(Context.class))
          .factory(InstanceIdComponentFactory.INSTANCE)
          .build();

  public final Context appContext;

  public MlSdkInstanceId(Context appContext) {
    this.appContext = appContext;
  }

  /** Returns the stored id, generating and storing a random one on first use. */
  public final synchronized String getOrCreateInstanceId() {
    String key = "ml_sdk_instance_id";
    String instanceId =
        this.appContext
            .getSharedPreferences("com.google.mlkit.internal", Context.MODE_PRIVATE)
            .getString(key, null);
    // Any stored value is returned as is; only an absent key leads to generating a new id.
    if (instanceId != null) {
      return instanceId;
    }

    // The synchronized method stops two calls on this object from each storing a different id;
    // apply writes to disk later, but the in-memory preferences see the value at once.
    instanceId = UUID.randomUUID().toString();
    this.appContext
        .getSharedPreferences("com.google.mlkit.internal", Context.MODE_PRIVATE)
        .edit()
        .putString(key, instanceId)
        .apply();
    return instanceId;
  }
}
