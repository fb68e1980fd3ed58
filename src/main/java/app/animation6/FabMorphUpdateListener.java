/*
 * Drives a floating action button morph frame by frame. Each animator update reads the progress
 * value, then fades and scales the button between the captured start and end values. It also
 * pushes an interpolated matrix value into the owning AlbumsHelper, which rebuilds the shared
 * Matrix before that Matrix becomes the button's image matrix.
 */
package app.animation6;

import android.animation.ValueAnimator;
import android.graphics.Matrix;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.animation5.AnimationUtils2;

public final class FabMorphUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final AlbumsHelper helper;
    public final float alphaStart;
    public final float alphaEnd;
    public final float scaleXStart;
    public final float scaleXEnd;
    public final float scaleYStart;
    public final float matrixStartValue;
    public final float matrixEndValue;
    public final Matrix matrix;

    public FabMorphUpdateListener(AlbumsHelper helper, float alphaStart, float alphaEnd, float scaleXStart, float scaleXEnd, float scaleYStart, float matrixStartValue, float matrixEndValue, Matrix matrix) {
        this.helper = helper;
        this.alphaStart = alphaStart;
        this.alphaEnd = alphaEnd;
        this.scaleXStart = scaleXStart;
        this.scaleXEnd = scaleXEnd;
        this.scaleYStart = scaleYStart;
        this.matrixStartValue = matrixStartValue;
        this.matrixEndValue = matrixEndValue;
        this.matrix = matrix;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // The animator must produce Float values, or this cast throws a ClassCastException.
        float progress = (Float) animator.getAnimatedValue();
        AlbumsHelper owner = this.helper;
        // Alpha is interpolated against the 0 to 0.2 window passed to lerpInRange, so the fade is
        // keyed to the start of the progress rather than its whole span.
        owner.fab.setAlpha(AnimationUtils2.lerpInRange(alphaStart, alphaEnd, 0.0f, 0.2f, progress));
        FloatingActionButton fab = owner.fab;
        fab.setScaleX(AnimationUtils2.lerp(scaleXStart, scaleXEnd, progress));
        owner.fab.setScaleY(AnimationUtils2.lerp(scaleYStart, scaleXEnd, progress));
        // The stored value and the value handed to updateMatrix come from the same inputs, so both
        // agree on every frame.
        owner.currentMatrixValue = AnimationUtils2.lerp(matrixStartValue, matrixEndValue, progress);
        float matrixValue = AnimationUtils2.lerp(matrixStartValue, matrixEndValue, progress);
        Matrix currentMatrix = matrix;
        // The same Matrix instance is reused every frame. updateMatrix must run before
        // setImageMatrix so the button shows this frame's value.
        owner.updateMatrix(matrixValue, currentMatrix);
        owner.fab.setImageMatrix(currentMatrix);
    }
}
