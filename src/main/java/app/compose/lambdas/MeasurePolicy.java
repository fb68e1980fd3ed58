/*
 * A singleton measure function. It reads the width and height out of the packed constraints long
 * through ConstraintValues, ignores the measurables list, and hands layout the shared AdIdRegistry
 * value and the no-op LongLambda.
 */
package app.compose.lambdas;

import java.util.List;

import app.constraint.ConstraintValues;
import app.measure.MeasureFunction;
import app.measure.MeasureResult;
import app.measure.MeasureScope;
import app.registry.AdIdRegistry;

public final class MeasurePolicy implements MeasureFunction {
    public static final MeasurePolicy instance = new MeasurePolicy();

    // Sizes the layout from the constraints; the placement block places nothing
    @Override
    public final MeasureResult measure(MeasureScope measureScope, List list, long j) {
        // Nothing in list is ever measured, so the sizes of any children never affect the reported
        // size.
        int width = ConstraintValues.widthOf(j);
        int height = ConstraintValues.heightOf(j);
        LongLambda longLambda = LongLambda.instance;
        return measureScope.layout(width, height, AdIdRegistry.INSTANCE, longLambda);
    }
}
