package app.resource.close;

/**
 * Small shared helpers; the ruler view clamps its value with {@link #clamp}.
 */
public final class SurfaceFactory {
    private SurfaceFactory() {
    }

    /** The value, held within min..max (min wins when the range is empty). */
    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }
}
