package app.animation;

import android.view.View;

/** Animates a view between its place and another place (an opening or closing transition). */
public final class PositionAnimator {
    public final View view;

    public PositionAnimator(View view) {
        this.view = view;
    }
}
