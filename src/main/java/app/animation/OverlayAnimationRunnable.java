/*
 * Slides the overlay layout's Oooooo view: mode 0 moves it back to translationY 0, and any other
 * mode moves it up by its own height. SJowARcXwM is called first, then the new animator is stored
 * in oo0o0Oo with the layout's listener attached.
 */
package app.animation;

import androidx.appcompat.widget.ActionBarOverlayLayout;

public final class OverlayAnimationRunnable implements Runnable {
    public final int mode;
    public final ActionBarOverlayLayout layout;

    public OverlayAnimationRunnable(ActionBarOverlayLayout layout, int mode) {
        this.mode = mode;
        this.layout = layout;
    }

    @Override
    public final void run() {
        int n;
        ActionBarOverlayLayout layout;
        n = this.mode;
        layout = this.layout;
        switch (n) {
            case 0:
                layout.SJowARcXwM();
                layout.oo0o0Oo = layout.Oooooo.animate().translationY(0.0f).setListener(layout.o0O0O00);
                return;
            default:
                layout.SJowARcXwM();
                layout.oo0o0Oo = layout.Oooooo.animate().translationY((float)(-layout.Oooooo.getHeight())).setListener(layout.o0O0O00);
                break;
        }
    }
}
