/*
 * A Glide target that puts a loaded drawable into an ImageView and fades it in. When Glide calls
 * onResourceReady, the drawable is passed to showImage. showImage sets the image, makes the view
 * visible and runs a 500 ms alpha animation from 0 to 1 with a decelerating curve. The kind value
 * is kept but does not change what the user sees.
 */
package app.ads.nativead;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public final class FadeInImageTarget extends SimpleTarget<Drawable> {
    // Tells which call site created the target; both branches behave the same.
    public final int kind;
    /**
     * The view this target writes into; the target holds it for as long as Glide keeps the target.
     */
    public final ImageView imageView;

    public FadeInImageTarget(ImageView imageView, int kind) {
        this.kind = kind;
        this.imageView = imageView;
    }



    /**
     * The transition argument is accepted but never read, so any transition Glide supplies is
     * ignored in favour of the fixed fade below.
     */
    public final void showImage(Drawable drawable, Transition transition) {
        int i = this.kind;
        ImageView imageView = this.imageView;
        switch (i) {
            case 0:
                // The drawable is set before the animation starts, so the fade runs over the new
                // image rather than over whatever the view showed before.
                imageView.setImageDrawable(drawable);
                AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
                alphaAnimation.setInterpolator(new DecelerateInterpolator());
                alphaAnimation.setDuration(500L);
                // The view is made visible before startAnimation, so a view that was GONE or
                // INVISIBLE is drawn during the fade.
                imageView.setVisibility(View.VISIBLE);
                imageView.startAnimation(alphaAnimation);
                return;
            default:
                imageView.setImageDrawable(drawable);
                AlphaAnimation alphaAnimation2 = new AlphaAnimation(0.0f, 1.0f);
                alphaAnimation2.setInterpolator(new DecelerateInterpolator());
                alphaAnimation2.setDuration(500L);
                imageView.setVisibility(View.VISIBLE);
                imageView.startAnimation(alphaAnimation2);
                return;
        }
    }



    /**
     * Glide calls this once the drawable has loaded; each kind hands it straight to showImage on
     * the calling thread.
     */
    @Override
    public final void onResourceReady(Drawable resource, Transition transition) {
        switch (this.kind) {
            case 0:
                Drawable drawable = (Drawable) resource;
                showImage(drawable, transition);
                return;
            default:
                Drawable drawable2 = (Drawable) resource;
                showImage(drawable2, transition);
                return;
        }
    }
}
