package app.math;

/** Rounding for the brush's sizes and opacity (app.touch.BrushStrokeController). */
public final class MathUtils {
    private MathUtils() {
    }

    /** Rounds to the nearest int, halves up; NaN gives 0 (as Kotlin's roundToInt throws on NaN, the callers never pass it). */
    public static int roundFloat(float value) {
        return Math.round(value);
    }
}
