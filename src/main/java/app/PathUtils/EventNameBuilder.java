package app.PathUtils;

/**
 * String-building steps of the data classes' toString and of event names. Only the members that
 * compiling callers use are here.
 */
public final class EventNameBuilder {

    private EventNameBuilder() {
    }

    /** Appends a field's value and the text after it, and returns the whole string. */
    public static String appendField(StringBuilder sb, Object value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * The step from start toward end by fraction, added to base; callers pass start as base, so
     * fraction 0 gives start and 1 gives end.
     */
    public static float interpolate(float end, float start, float fraction, float base) {
        return (end - start) * fraction + base;
    }
}
