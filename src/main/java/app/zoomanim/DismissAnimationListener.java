package app.zoomanim;

import android.animation.ValueAnimator;

import com.example.inshortnews.features.languageselection.alleria.custom.ZoomImageView;

/**
 * Moves a news image that was dragged less than the dismiss distance back into place: the drag's
 * offset and its dismiss progress both fall to zero over the animation.
 */
public final class DismissAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final float startY;
    public final ZoomImageView view;
    public final Float progress;

    public DismissAnimationListener(float startY, ZoomImageView view, Float progress) {
        this.startY = startY;
        this.view = view;
        this.progress = progress;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        float left = 1f - animator.getAnimatedFraction();
        view.setTranslation(0f, startY * left, true);
        view.dismissProgressListener.invoke(progress * left);
    }
}
