package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

/** Binding of the home screen's card container (the stripe and ad cards above the bottom bar). */
public final class CardContainerBinding {
    public final RelativeLayout root;

    public CardContainerBinding(RelativeLayout root) {
        this.root = root;
    }

    public static CardContainerBinding bind(View view) {
        return new CardContainerBinding((RelativeLayout) view);
    }
}
