/*
 * Animates one of the nine entries of a ZoomageView's image matrix. On each frame it copies the
 * view's current matrix, overwrites entry `index` with the animator's float value and sets the
 * matrix back. Other entries keep whatever they held on that frame. index must be 0..8 (for
 * example, 2 is Matrix.MTRANS_X, the horizontal offset).
 */
package app.gallery.result;

import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.widget.ImageView;

import com.belvinix.commons.utils.ZoomageView;

public final class MatrixAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final ZoomageView view;
    public final int index;
    public final float[] values;
    public final Matrix matrix;

    public MatrixAnimatorListener(ZoomageView zoomageView, int i) {
        this.view = zoomageView;
        this.index = i;
        // The scratch array and matrix are allocated once and reused on every frame.
        this.values = new float[9];
        this.matrix = new Matrix();
    }

    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        ImageView zoomageView = this.view;
        Matrix matrix2 = this.matrix;
        matrix2.set(zoomageView.getImageMatrix());
        float[] fArr = this.values;
        matrix2.getValues(fArr);
        // The animated value must be a Float, or the cast throws ClassCastException.
        fArr[this.index] = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        matrix2.setValues(fArr);
        zoomageView.setImageMatrix(matrix2);
    }
}
