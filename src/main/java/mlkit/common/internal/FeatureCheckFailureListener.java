/*
 * Shared failure listener that logs, under the OptionalModuleUtils tag, any exception raised by a
 * feature availability check; it holds no state.
 */
package mlkit.common.internal;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/** Automatic failure listener for feature check. */
public final class FeatureCheckFailureListener implements OnFailureListener {

  public static final FeatureCheckFailureListener INSTANCE = new FeatureCheckFailureListener();

  @Override
  public final void onFailure(Exception e) {
    Log.e("OptionalModuleUtils", "Failed to check feature availability", e);
  }
}
