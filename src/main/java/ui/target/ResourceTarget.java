/*
 * A fixed-size target that ignores clears. When a resource arrives, it passes itself to a shared
 * main-thread Handler only if its Request exists and reports complete. The Handler's
 * ReadyCallback(1) then processes it.
 */
package ui.target;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import app.loader.ImageLoader;
import lib.request.Request;
import lib.source.DataSource;
import lib.callback.ReadyCallback;

public final class ResourceTarget extends SizeTarget {
    /**
     * Because it is static, all instances share one Handler on the main looper, so queued messages
     * are handled on the main thread.
     */
    public static final Handler readyHandler = new Handler(Looper.getMainLooper(), new ReadyCallback(1));
    public final ImageLoader imageLoader;

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onResourceReady(Object obj, DataSource dataSource) {
        Request request = getRequest();
        // Only hand the target off once the request it holds has fully completed.
        if (request == null || !request.isComplete()) {
            return;
        }
        // The message has what = 1 and carries this target as obj, so the callback receives the
        // target itself.
        readyHandler.obtainMessage(1, this).sendToTarget();
    }

    public ResourceTarget(ImageLoader imageLoader, int i, int i2) {
        super(i, i2);
        this.imageLoader = imageLoader;
    }
}
