/*
 * Glide calls one of the two callbacks for each request, and both run the same settle step, so a
 * row leaves its loading look whether or not the thumbnail arrived.
 */
package app.ai.avatar.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.media3.ui.PlayerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.selvenor.custom.shimmer.ShimmerFrameLayout;

/**
 * A video pack row's thumbnail load: once it is shown or has failed, the shimmer and the Lottie
 * view go; the player stays hidden until its video is ready (PackVideoPreview).
 */
public final class ThumbnailLoadListener implements RequestListener<Drawable> {
    public final LottieAnimationView lottieView;
    public final PlayerView playerView;
    public final AppCompatImageView imageView;
    public final ShimmerFrameLayout shimmer;

    public ThumbnailLoadListener(LottieAnimationView lottieView, PlayerView playerView, AppCompatImageView imageView, ShimmerFrameLayout shimmer) {
        this.lottieView = lottieView;
        this.playerView = playerView;
        this.imageView = imageView;
        this.shimmer = shimmer;
    }

    /**
     * Changes visibility only and never the drawable, so running it on either path, or more than
     * once, leaves the same end state.
     */
    private void settle() {
        this.shimmer.setVisibility(View.GONE);
        this.lottieView.setVisibility(View.GONE);
        this.imageView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        settle();
        // Returning false lets Glide go on with its normal failure handling on the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        settle();
        // Returning false lets Glide still put the drawable into the target; returning true would
        // leave the image view visible but empty.
        return false;
    }
}
