/*
 * Animates a ZoomageView's image matrix away from a start matrix. On each frame of a float
 * ValueAnimator it adds a fraction of fixed translation and scale deltas.
 */
package app.gallery.result;

import android.animation.ValueAnimator;
import android.graphics.Matrix;

import com.belvinix.commons.utils.ZoomageView;

public final class ZoomAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final ZoomageView view;
    public final Matrix startMatrix;
    public final float translateX;
    public final float translateY;
    public final float scaleX;
    public final float scaleY;
    public final Matrix matrix;
    public final float[] values;

    public ZoomAnimationListener(ZoomageView view, Matrix currentMatrix, final float translateX, final float translateY, final float scaleX, final float scaleY) {
        this.view = view;
        this.startMatrix = currentMatrix;
        this.translateX = translateX;
        this.translateY = translateY;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.matrix = new Matrix(this.view.getImageMatrix());
        this.values = new float[9];
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator animation) {
        Object animatedValue = animation.getAnimatedValue();
        // The animated value must be a Float, as from ValueAnimator.ofFloat. It is the fraction
        // applied to every delta.
        float fFloatValue = ((Float) animatedValue).floatValue();
        Matrix matrix = this.matrix;
        // Resetting to the start matrix each frame keeps deltas from piling up. With a start scale
        // of 1, scaleX 0.5 and value 0.4, the frame's X scale is 1.2, not the previous frame's
        // value plus 0.2.
        matrix.set(this.startMatrix);
        float[] fArr = this.values;
        matrix.getValues(fArr);
        fArr[2] = fArr[2] + (this.translateX * fFloatValue);
        fArr[5] = fArr[5] + (this.translateY * fFloatValue);
        fArr[0] = fArr[0] + (this.scaleX * fFloatValue);
        fArr[4] = fArr[4] + (this.scaleY * fFloatValue);
        matrix.setValues(fArr);
        this.view.setImageMatrix(matrix);
    }
}
