package app.animation;

import android.view.MotionEvent;
import android.view.View;

import com.dalrarix.rateusexitdialog.utils.CustomRatingBar;

/**
 * Touch handling of CustomRatingBar (kind 2): a touch sets the rating from the star under the finger
 * (whole star when the bar selects the tapped rating, else the touched fraction).
 */
public final class RatingTouchListener implements View.OnTouchListener {
    public final int kind;
    public final CustomRatingBar ratingBar;

    public RatingTouchListener(CustomRatingBar ratingBar, int kind) {
        this.kind = kind;
        this.ratingBar = ratingBar;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE && action != MotionEvent.ACTION_UP) {
            return false;
        }
        CustomRatingBar bar = ratingBar;
        float cell = bar.starSize + 2f * bar.starMargin;
        float stars = cell <= 0 ? 0 : event.getX() / cell;
        bar.updateRating(bar.shouldSelectTappedRating ? (float) Math.ceil(stars) : stars);
        if (action == MotionEvent.ACTION_UP) {
            view.performClick();
        }
        return true;
    }
}
