/*
 * Plain view that measures to its suggested minimum width and height, resolved against the
 * parent's measure specs.
 */
package app.segmented;

import android.content.Context;
import android.view.View;

public final class SpacerView extends View {
    @Override
    public final void onMeasure(int i, int i2) {
        setMeasuredDimension(View.resolveSize(getSuggestedMinimumWidth(), i), View.resolveSize(getSuggestedMinimumHeight(), i2));
    }

    public SpacerView(Context context) {
        super(context);
    }
}
