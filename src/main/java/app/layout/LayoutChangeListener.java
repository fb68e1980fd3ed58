package app.layout;

import android.view.View;

/** Kind 2: the viewer's text overlay is drawn again whenever its layout changes. */
public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final View view;
    public final int kind;

    public LayoutChangeListener(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        view.postInvalidate();
    }
}
