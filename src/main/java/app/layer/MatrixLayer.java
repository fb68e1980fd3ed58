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
        // concat combines this matrix with the current canvas transform. save/restore keeps
        // that transform from reaching later drawing.
        canvas.save();
        canvas.concat(this.matrix);
        this.layer.draw(canvas);
        canvas.restore();
    }
}
