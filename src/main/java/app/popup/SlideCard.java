package app.popup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding2.MultiLayoutBinding;

/**
 * The call popup's view binding (MediaUtilsKt.callPopupView): the overlay's root and the views of
 * its card (the logo in cropCloseView, the close icon in cropSaveView, the duration in
 * rotateButton, the app name in cropTextView, the number in verticalSwapButton).
 */
public final class SlideCard {
    private final ConstraintLayout cardView;
    public final MultiLayoutBinding binding;

    public SlideCard(ConstraintLayout cardView, MultiLayoutBinding binding) {
        this.cardView = cardView;
        this.binding = binding;
    }

    public ConstraintLayout getCardView() {
        return cardView;
    }
}
