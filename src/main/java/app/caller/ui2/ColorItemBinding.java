package app.caller.ui2;

import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of one colour swatch (single_color_caller): the root, the mCLColor layout, the mCVColor
 * card that shows the colour (callback) and the mIVColor border image of the chosen swatch
 * (colorView). The last argument is the layout's binding kind (11), kept as the callers pass it.
 */
public final class ColorItemBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout layout;
    public final CardView callback;
    public final ImageView colorView;
    public final int kind;

    public ColorItemBinding(ConstraintLayout root, ConstraintLayout layout, CardView card, ImageView border, int kind) {
        this.root = root;
        this.layout = layout;
        this.callback = card;
        this.colorView = border;
        this.kind = kind;
    }
}
