package app.layer;

import android.graphics.Canvas;
import android.graphics.Matrix;

import kotlin.jvm.internal.Intrinsics;

public final class MatrixLayer implements Layer {
    public final Matrix matrix;
    public final Layer layer;

    public MatrixLayer(Matrix matrix, LayerGroup t) {
        Intrinsics.checkNotNullParameter(matrix, "matrix");
        this.matrix = matrix;
        this.layer = t;
    }

    @Override
    public final void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // setMatrix replaces the canvas transform rather than concatenating it. save/restore keeps
        // that transform from reaching later drawing.
        canvas.save();
        canvas.setMatrix(this.matrix);
        this.layer.draw(canvas);
        canvas.restore();
    }
}
