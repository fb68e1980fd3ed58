package app.PathUtils;

/**
 * String-building steps of the data classes' toString and of event names. Only the members that
 * compiling callers use are here.
 */
public final class EventNameBuilder {

    private EventNameBuilder() {
    }

    /** Appends a field's value and the text after it, and returns the whole string. */
    /** A builder that already holds the two parts, for a caller to append more. */
    public static StringBuilder newBuilder(String first, String second) {
        return new StringBuilder(first).append(second);
    }

    public static String appendField(StringBuilder sb, Object value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /** appendField for a text value (FiltersNavItemData's toString). */
    public static String appendTextField(StringBuilder sb, String value, String suffix) {
        return appendField(sb, value, suffix);
    }

    /**
     * The step from start toward end by fraction, added to base; callers pass start as base, so
     * fraction 0 gives start and 1 gives end.
     */
    public static float interpolate(float end, float start, float fraction, float base) {
        return (end - start) * fraction + base;
    }

    /** The parts one after another, each as String.valueOf gives it (a null part reads "null"). */
    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    /** An event name from its pieces (prefix, event, separator, id, suffix). */
    public static String concatAll(Object... parts) {
        return concat(parts);
    }

    /** A value, its separator and the next value, e.g. a price, "/" and its period. */
    public static String joinParts(Object first, String separator, Object second) {
        return concat(first, separator, second);
    }

    /** A text followed by the given spacing. */
    public static String joinWithSpace(Object text, String space) {
        return concat(text, space);
    }

    /** An event-name suffix: the separator, then the value. */
    public static String buildSuffix(String separator, Object value) {
        return concat(separator, value);
    }

    /** A screen event name: main event, screen event, separator, product id, suffix. */
    public static String buildScreenEventName(String mainEvent, String screenEvent, String separator, Object productId, String suffix) {
        return concat(mainEvent, screenEvent, separator, productId, suffix);
    }
}
