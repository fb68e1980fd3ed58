/*
 * Holds a card view with its thumbnail and two text labels, all final and set once.
 */
package app.crop.binding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

public final class SquareCardBinding {
    public final CardView card;
    public final AppCompatTextView subtitle;
    public final AppCompatTextView title;
    public final AppCompatImageView thumbnail;

    /**
     * Arguments arrive as card, image, title and subtitle, an order that differs from the order
     * the fields are declared in.
     */
    public SquareCardBinding(CardView cardView, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, int i) {
        this.card = cardView;
        this.thumbnail = appCompatImageView;
        this.title = appCompatTextView;
        this.subtitle = appCompatTextView2;
    }
}
