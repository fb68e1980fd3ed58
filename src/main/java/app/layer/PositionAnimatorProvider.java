package app.layer;

import app.animation.PositionAnimator;

/** A view that animates its position from and to another view. */
public interface PositionAnimatorProvider {
    PositionAnimator getPositionAnimator();
}
