/*
 * Shared failure listener that logs, under the OptionalModuleUtils tag, any exception raised when
 * requesting a module install; it holds no state.
 */
package mlkit.common.internal;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/** Automatic failure listener for module download. */
public final class ModuleInstallFailureListener implements OnFailureListener {

  public static final ModuleInstallFailureListener INSTANCE = new ModuleInstallFailureListener();

  @Override
  public final void onFailure(Exception e) {
    Log.e("OptionalModuleUtils", "Failed to request modules install request", e);
  }
}
