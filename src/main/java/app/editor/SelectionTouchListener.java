package app.editor;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

/**
 * The colour picker's selector (mode 0): a press on a selector makes it the picker's current one
 * and hands the touch to the picker. The list screens' modes (1 to 4 and the default) wait in
 * pending/ as SelectionTouchListener2.
 */
public final class SelectionTouchListener implements View.OnTouchListener {
    public final int mode;
    public final Object owner;
    public final Object target;

    public SelectionTouchListener(int mode, Object owner, Object target) {
        this.mode = mode;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        ColorPickerView colorPickerView = (ColorPickerView) owner;
        CenteredViewPositioner selector = (CenteredViewPositioner) target;
        // Only the press is handled; moves and releases pass through untouched.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The selector is chosen and stored before the synthetic event is sent, so the
            // picker already sees it as current while handling that event.
            colorPickerView.selectSelector(selector);
            colorPickerView.setCurrentSelector(selector);
            Matrix matrix = new Matrix();
            ImageView paletteView = colorPickerView.getPalette();
            // Throws if the palette view is not set; the listener must only be attached
            // once it exists.
            Intrinsics.checkNotNull(paletteView);
            paletteView.getImageMatrix().invert(matrix);
            matrix.mapPoints(new float[]{event.getX(), event.getY()});
            // Hand the touch over to the picker as a fresh down event
            colorPickerView.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, 0, event.getX(), event.getY(), 0));
        }
        // Returning false leaves the event unconsumed, so the touched view still handles
        // it normally.
        return false;
    }
}
