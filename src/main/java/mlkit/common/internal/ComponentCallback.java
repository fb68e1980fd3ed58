/*
 * Abstract base on StatementPool whose subclasses turn a BitmapInput into a result through apply.
 */
package mlkit.common.internal;

import app.imaging.BlurProcessor;
import app.input.BitmapInput;

public abstract class ComponentCallback extends app.pool.StatementPool {

    public abstract Object apply(BitmapInput input);

    public ComponentCallback() {
    }

    public ComponentCallback(BlurProcessor blurProcessor) {
        super(blurProcessor);
    }
}
