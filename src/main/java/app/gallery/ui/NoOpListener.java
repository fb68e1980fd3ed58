/*
 * An AnimationListener whose start and end callbacks ignore the TransformState and do nothing.
 */
package app.gallery.ui;

import app.gesture.AnimationListener;
import fullview.gesture.TransformState;

public final class NoOpListener implements AnimationListener {
    @Override
    public final void onAnimationEnd(TransformState transformState) {
    }

    @Override
    public final void onAnimationStart(TransformState transformState) {
    }
}
