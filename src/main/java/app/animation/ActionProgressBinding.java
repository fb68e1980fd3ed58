package app.animation;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.dalrarix.rateusexitdialog.utils.CustomRatingBar;
import com.selvenor.utility.AutoZoomRippleButton;

/**
 * Views of the rate-us dialog's layout (rate_us_dialog), as RateUsDialog looks them up: the root,
 * the rate button, the close icon, the picture, the stars' container, the stars and the title.
 */
public final class ActionProgressBinding {
    public final LinearLayoutCompat linearLayout;
    public final AutoZoomRippleButton btnRateUs;
    public final AppCompatImageView closeButton;
    public final AppCompatImageView imageView;
    public final LinearLayoutCompat llContainer;
    public final CustomRatingBar ratingBar;
    public final AppCompatTextView tvTitle;

    public ActionProgressBinding(LinearLayoutCompat linearLayout, AutoZoomRippleButton btnRateUs,
            AppCompatImageView closeButton, AppCompatImageView imageView, LinearLayoutCompat llContainer,
            CustomRatingBar ratingBar, AppCompatTextView tvTitle) {
        this.linearLayout = linearLayout;
        this.btnRateUs = btnRateUs;
        this.closeButton = closeButton;
        this.imageView = imageView;
        this.llContainer = llContainer;
        this.ratingBar = ratingBar;
        this.tvTitle = tvTitle;
    }
}
