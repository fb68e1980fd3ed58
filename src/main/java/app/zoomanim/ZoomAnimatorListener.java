/*
 * Reacts to a ZoomImageView animation ending or being cancelled, with the behaviour fixed by kind.
 * Kind 0 acts only on cancel and puts the view back; every other kind acts only on a normal end
 * and clears isDismissing. Start and repeat events are ignored.
 */
package app.zoomanim;

import android.animation.Animator;

import com.example.inshortnews.features.languageselection.alleria.custom.ZoomImageView;

public final class ZoomAnimatorListener implements Animator.AnimatorListener {
    public final int kind;

    public final ZoomImageView view;

    public ZoomAnimatorListener(ZoomImageView zoomImageView, int i) {
        this.kind = i;
        this.view = zoomImageView;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        int i = this.kind;
        ZoomImageView zoomImageView = this.view;
        switch (i) {
            case 0:
                int noValue = ZoomImageView.NO_VALUE;
                // A cancelled kind-0 animation has its state undone: translation is set back
                // through setTranslation with zero offsets, and then the dismissing mark is
                // cleared.
                zoomImageView.setTranslation(0, 0, true);
                zoomImageView.isDismissing = false;
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                break;
            default:
                this.view.isDismissing = false;
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
