/*
 * Runnable that makes a CustomRatingBar request a new layout pass when run; the id picks a switch
 * branch, and each branch makes the same requestLayout call.
 */
package app.rating;

import com.dalrarix.rateusexitdialog.utils.CustomRatingBar;

public final class RatingBarLayoutRunnable implements Runnable {
    public final int id;
    public final CustomRatingBar ratingBar;

    public RatingBarLayoutRunnable(CustomRatingBar customRatingBar, int i) {
        this.id = i;
        this.ratingBar = customRatingBar;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Any id besides 0 and 1 falls to the default branch.
        switch (this.id) {
            case 0:
                this.ratingBar.requestLayout();
                break;
            case 1:
                this.ratingBar.requestLayout();
                break;
            default:
                this.ratingBar.requestLayout();
                break;
        }
    }
}
