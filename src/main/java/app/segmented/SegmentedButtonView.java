/*
 * View sized from its linked SegmentedButton, minus the divider share that button carries, so it
 * tracks the button's measured size; with no linked button it falls back to the suggested minimum
 * size.
 */
package app.segmented;

import android.content.Context;
import android.view.View;

import com.selvenor.custom.segmentedbutton.SegmentedButton;

public final class SegmentedButtonView extends View {
    public SegmentedButton button;
    public int dividerWidth;

    @Override
    public final void onMeasure(int i, int i2) {
        int i3;
        int i4;
        SegmentedButton segmentedButton = this.button;
        if (segmentedButton != null) {
            // A divider is shared with each neighbour, so only half of it is taken per side
            int i5 = (segmentedButton.previousButton == null && segmentedButton.nextButton == null) ? 0 : (segmentedButton.previousButton == null || segmentedButton.nextButton == null) ? this.dividerWidth / 2 : this.dividerWidth;
            int measuredWidth = segmentedButton.getMeasuredWidth() - i5;
            i4 = View.resolveSize(measuredWidth, i);
            i3 = View.resolveSize(this.button.getMeasuredHeight(), i2);
        } else {
            i4 = View.resolveSize(getSuggestedMinimumWidth(), i);
            i3 = View.resolveSize(getSuggestedMinimumHeight(), i2);
        }
        setMeasuredDimension(i4, i3);
    }

    public SegmentedButtonView(Context context) {
        super(context);
    }
}
