package app.gallery.task;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import kotlin.jvm.functions.Function1;

/**
 * Tells a caller how an image load of ImageUtils ended. Kind 0 (the viewer's print load) hands the
 * loaded resource to the callback and nothing on failure; every other kind (loadImageOrUri) hands
 * true when the image is ready and false when the load failed. Glide still sets the result on its
 * target either way.
 */
public final class GlideLoadListener implements RequestListener<Object> {
    public final int kind;
    public final Function1 callback;

    public GlideLoadListener(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Object> target, boolean isFirstResource) {
        if (kind != 0 && callback != null) {
            callback.invoke(Boolean.FALSE);
        }
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target<Object> target, DataSource dataSource, boolean isFirstResource) {
        if (callback != null) {
            callback.invoke(kind == 0 ? resource : Boolean.TRUE);
        }
        return false;
    }
}
