package app.animation;

import android.view.MotionEvent;
import android.view.View;

import com.dalrarix.rateusexitdialog.utils.CustomRatingBar;

/**
 * Touch listener of a view, selected by kind. Kind 2 is CustomRatingBar's own: a press or a drag
 * sets the rating from the finger's position. Each star takes starSize plus a margin on each side;
 * the star under the finger counts in full when the bar selects the tapped star, otherwise as far
 * as the finger has crossed it. The bar then rounds to its step size and clamps to its range.
 */
public final class RatingTouchListener implements View.OnTouchListener {
    public final CustomRatingBar ratingBar;
    public final int kind;

    public RatingTouchListener(CustomRatingBar ratingBar, int kind) {
        this.ratingBar = ratingBar;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (kind != 2) {
            return false;
        }
        CustomRatingBar bar = ratingBar;
        int cell = bar.starSize + bar.starMargin * 2;
        if (bar.isIndicator || cell <= 0) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float stars = Math.max(0f, event.getX()) / cell;
            bar.updateRating(bar.shouldSelectTappedRating ? (float) Math.ceil(stars) : stars);
            if (action == MotionEvent.ACTION_UP) {
                view.performClick();
            }
        }
        return true;
    }
}
