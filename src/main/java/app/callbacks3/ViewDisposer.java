/*
 * Shared instance whose dispose clears the given view's render effect through a compatibility
 * helper.
 */
package app.callbacks3;

import android.view.View;

import app.compat.AndroidApiCompat;
import app.view.DisposeListener;

public final class ViewDisposer {
    public static final ViewDisposer instance = new ViewDisposer();

    public final void dispose(View view, DisposeListener disposeListener) {
        AndroidApiCompat.clearViewRenderEffect(view);
    }
}
