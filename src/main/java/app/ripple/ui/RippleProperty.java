/*
 * Android Property adapter for animating three kinds of value, chosen by an action code. Action 0
 * reads through MaterialRippleLayout.HISPj7KHQ7 and writes a Float with setRadius. Action 1 reads
 * and writes the ripple alpha as an Integer. Any other code, such as the 2 set by the no-argument
 * constructor, reads and writes an ImageView's image matrix.
 */
package app.ripple.ui;

import android.graphics.Matrix;
import android.util.Property;
import android.widget.ImageView;

import com.balysv.materialripple.MaterialRippleLayout;

public final class RippleProperty extends Property {
    public final int action;
    /**
     * Holds a Matrix when action is 2, or the layout passed to the second constructor.
     */
    public final Object matrix;

    public RippleProperty() {
        super(Matrix.class, "imageMatrixProperty");
        this.action = 2;
        this.matrix = new Matrix();
    }

    public RippleProperty(MaterialRippleLayout materialRippleLayout, Class cls, String str, int i) {
        super(cls, str);
        this.action = i;
        this.matrix = materialRippleLayout;
    }

    @Override
    public final Object get(Object obj) {
        switch (this.action) {
            case 0:
                return MaterialRippleLayout.HISPj7KHQ7((MaterialRippleLayout) obj);
            case 1:
                return Integer.valueOf(((MaterialRippleLayout) obj).getRippleAlpha());
            default:
                ImageView imageView = (ImageView) obj;
                // The same Matrix is refilled and returned on every get, so no new object is
                // allocated per read. A caller that keeps the result will see it overwritten by
                // the next get.
                Matrix matrix = (Matrix) this.matrix;
                matrix.set(imageView.getImageMatrix());
                return matrix;
        }
    }

    @Override
    public final void set(Object obj, Object obj2) {
        switch (this.action) {
            // The value must be a Float here; any other Number type throws ClassCastException.
            case 0:
                ((MaterialRippleLayout) obj).setRadius(((Float) obj2).floatValue());
                return;
            case 1:
                ((MaterialRippleLayout) obj).setRippleAlpha(((Integer) obj2).intValue());
                return;
            default:
                ((ImageView) obj).setImageMatrix((Matrix) obj2);
                return;
        }
    }
}
