/*
 * Holds the title, price and icon views of a header layout for direct access. The constructor
 * keeps ten distinct views; rootView, the five LinearLayoutCompat containers and variant are
 * accepted but not stored. centerText and strikePriceText are two names for one view.
 */
package app.binding3;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

public final class HeaderViews {
    @NonNull
    public final AppCompatImageView favoriteIcon;
    @NonNull
    public final AppCompatImageView closeIcon;
    @NonNull
    public final AppCompatTextView discountText;
    @NonNull
    public final AppCompatImageView shareIcon;
    @NonNull
    public final AppCompatImageView coverImage;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView priceText;
    @NonNull
    public final AppCompatTextView strikePriceText;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatImageView moreIcon;
    /** The third label under the viewer's speed popup's name (the same view as strikePriceText). */
    @NonNull
    public final AppCompatTextView centerText;
    
    /**
     * Five AppCompatTextView and six AppCompatImageView parameters sit in one positional list,
     * with icons and containers alternating after coverImage. Passing two arguments of the same
     * type in the wrong order compiles and binds the wrong field.
     */
    public HeaderViews(@NonNull final RelativeLayout rootView, @NonNull final AppCompatTextView titleText, @NonNull final AppCompatTextView subtitleText, @NonNull final AppCompatTextView priceText, @NonNull final AppCompatTextView discountText, @NonNull final AppCompatTextView strikePriceText, @NonNull final AppCompatImageView coverImage, @NonNull final LinearLayoutCompat leftContainer, @NonNull final AppCompatImageView favoriteIcon, @NonNull final LinearLayoutCompat rightContainer, @NonNull final AppCompatImageView shareIcon, @NonNull final LinearLayoutCompat centerContainer, @NonNull final AppCompatImageView moreIcon, @NonNull final LinearLayoutCompat bottomContainer, @NonNull final AppCompatImageView closeIcon, @NonNull final LinearLayoutCompat endContainer, final int variant) {
        this.favoriteIcon = favoriteIcon;
        this.closeIcon = closeIcon;
        this.discountText = discountText;
        this.shareIcon = shareIcon;
        this.coverImage = coverImage;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.strikePriceText = strikePriceText;
        // centerText receives the same reference as strikePriceText, so text or visibility set
        // through either name shows on that one view.
        this.centerText = strikePriceText;
        this.titleText = titleText;
        this.moreIcon = moreIcon;
    }
    
}
