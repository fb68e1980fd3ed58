/*
 * Immutable range of min, max and default floats with a fixed 0.01 step size. The step is not
 * stored but appears in equality, the hash and the text form.
 */
package app.model5;

import app.callbacks2.AnalyticsSetup;
import kotlin.jvm.internal.Intrinsics;

public final class SliderValue {
    public final float defaultVal;
    public final float maxVal;
    public final float minVal;

    public SliderValue(float minVal, float maxVal, float defaultVal) {
        this.minVal = minVal;
        this.maxVal = maxVal;
        this.defaultVal = defaultVal;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SliderValue)) return false;
        SliderValue sliderValue = (SliderValue) other;
        // Each bound is checked with Float.compare, so NaN equals NaN and 0.0 differs from -0.0;
        // the first mismatch returns false.
        if (Float.compare(this.minVal, sliderValue.minVal) != 0) return false;
        if (Float.compare(this.maxVal, sliderValue.maxVal) != 0) return false;
        if (Float.compare(this.defaultVal, sliderValue.defaultVal) != 0) return false;
        // The step size is the same constant on both sides.
        return Intrinsics.areEqual(Float.valueOf(0.01f), Float.valueOf(0.01f));
    }

    @Override
    public int hashCode() {
        // Hashes min, then folds in max and default through AnalyticsSetup.combineHash with 31,
        // then adds the step's constant hash so the result stays consistent with equals.
        return Float.valueOf(0.01f).hashCode() + AnalyticsSetup.combineHash(this.defaultVal, AnalyticsSetup.combineHash(this.maxVal, Float.hashCode(this.minVal) * 31, 31), 31);
    }

    @Override
    public String toString() {
        return "SliderVal(minVal=" + this.minVal + ", maxVal=" + this.maxVal + ", defaultVal=" + this.defaultVal + ", stepSize=" + Float.valueOf(0.01f) + ')';
    }

    /** The value a reset goes back to (defaultVal). */
    public final float getOnItemClick() {
        return defaultVal;
    }
}
