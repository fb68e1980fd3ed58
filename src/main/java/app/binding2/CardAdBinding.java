/*
 * Holds the six views of a card layout. Two constructors store the same views and differ only in
 * where the plain View captionText sits among the arguments. Because the parameter lists differ
 * only there, a call in which every text argument is statically an AppCompatTextView matches both
 * constructors and does not compile. The caption argument must be typed or cast as View to choose
 * one.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

// View holder shared by two layouts; the constructors differ in where the plain view comes.
public final class CardAdBinding {

    @NonNull
    public final CardView cardView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView bodyText;

    @NonNull
    public final AppCompatTextView actionText;

    /**
     * Typed View rather than AppCompatTextView, so any view can fill this slot.
     */
    @NonNull
    public final View captionText;

    @NonNull
    public final AppCompatTextView divider;

    /**
     * Argument order is card, title, body, action, divider, with the caption last.
     */
    public CardAdBinding(@NonNull CardView cardView, @NonNull AppCompatTextView titleText,
                         @NonNull AppCompatTextView bodyText, @NonNull AppCompatTextView actionText,
                         @NonNull AppCompatTextView divider, @NonNull View captionText) {
        this.cardView = cardView;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.actionText = actionText;
        this.captionText = captionText;
        this.divider = divider;
    }

    /**
     * Argument order is card, title, body, then the caption, then action and divider.
     */
    public CardAdBinding(@NonNull CardView cardView, @NonNull AppCompatTextView titleText,
                         @NonNull AppCompatTextView bodyText, @NonNull View captionText,
                         @NonNull AppCompatTextView actionText, @NonNull AppCompatTextView divider) {
        this.cardView = cardView;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.captionText = captionText;
        this.actionText = actionText;
        this.divider = divider;
    }
}
