package app.picture;

import android.graphics.drawable.PictureDrawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;

/**
 * Listener of the activity's PictureDrawable (vector picture) requests: a picture is drawn in a
 * software layer, so the target view switches to one when it arrives and back when a load fails.
 * Neither callback consumes the event.
 */
public final class PictureDrawableListener implements RequestListener<PictureDrawable> {

	@Override
	public boolean onLoadFailed(GlideException e, Object model, Target<PictureDrawable> target, boolean isFirstResource) {
		setLayerType(target, View.LAYER_TYPE_NONE);
		return false;
	}

	@Override
	public boolean onResourceReady(PictureDrawable resource, Object model, Target<PictureDrawable> target, DataSource dataSource, boolean isFirstResource) {
		setLayerType(target, View.LAYER_TYPE_SOFTWARE);
		return false;
	}

	private static void setLayerType(Target<PictureDrawable> target, int layerType) {
		if (target instanceof ImageViewTarget) {
			ImageView view = ((ImageViewTarget<?>) target).getView();
			view.setLayerType(layerType, null);
		}
	}
}
