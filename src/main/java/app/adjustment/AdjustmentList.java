package app.adjustment;

import java.util.ArrayList;
import java.util.List;

/** The adjustments to apply, in order. */
public final class AdjustmentList {
    public final List<Object> adjustments;

    public AdjustmentList(List<?> adjustments) {
        this.adjustments = new ArrayList<>(adjustments);
    }
}
