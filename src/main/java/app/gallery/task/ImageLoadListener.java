/*
 * Glide request listener that turns each load outcome into a single callback, with the payload
 * chosen by index. Index 0 passes the loaded Bitmap, or null on failure. Any other index passes
 * Boolean.TRUE on success or Boolean.FALSE on failure. Both methods return false, so Glide still
 * hands the resource or error to its target as usual.
 */
package app.gallery.task;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ImageLoadListener implements RequestListener {
    /**
     * 0 selects Bitmap mode; every other value selects success-flag mode.
     */
    public final int index;
    public final Function1 callback;

    public ImageLoadListener(int i, Function1 function1) {
        this.index = i;
        this.callback = function1;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object obj, Target target, boolean z) {
        int i = index;
        Function1 function1 = callback;
        switch (i) {
            case 0:
                // The target is null-checked before the callback, so a null target throws instead
                // of reporting failure.
                Intrinsics.checkNotNullParameter(target, "target");
                function1.invoke(null);
                return false;
            default:
                Intrinsics.checkNotNullParameter(target, "target");
                function1.invoke(Boolean.FALSE);
                return false;
        }
    }

    @Override
    public final boolean onResourceReady(Object obj, Object obj2, Target target, DataSource dataSource, boolean z) {
        int i = index;
        Function1 function1 = callback;
        switch (i) {
            case 0:
                // This cast assumes the request was built for a Bitmap. Any other resource type
                // throws ClassCastException here.
                Bitmap bitmap = (Bitmap) obj;
                Intrinsics.checkNotNullParameter(obj2, "model");
                Intrinsics.checkNotNullParameter(dataSource, "dataSource");
                function1.invoke(bitmap);
                return false;
            default:
                Drawable drawable = (Drawable) obj;
                Intrinsics.checkNotNullParameter(obj2, "model");
                Intrinsics.checkNotNullParameter(dataSource, "dataSource");
                function1.invoke(Boolean.TRUE);
                return false;
        }
    }
}
