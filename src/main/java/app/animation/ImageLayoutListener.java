package app.animation;

import android.widget.ImageView;

import fullview.gesture.GestureTouchBase;
import fullview.gesture.TransformState;

/** Shows each new gesture state on the image view, through its image matrix. */
public final class ImageLayoutListener implements GestureTouchBase.StateListener {
    public final ImageView view;
    public final int kind;

    public ImageLayoutListener(ImageView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onStateChanged(TransformState state) {
        view.setImageMatrix(state.matrix);
    }
}
