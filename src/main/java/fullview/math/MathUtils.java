package fullview.math;

/** Number helpers of the gesture views. */
public final class MathUtils {
    private MathUtils() {
    }

    /** Rounds to two decimals, so float noise does not tell two zooms apart. */
    public static float round(float value) {
        return Math.round(value * 100f) / 100f;
    }
}
