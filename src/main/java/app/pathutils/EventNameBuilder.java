package app.pathutils;

/**
 * String-building steps of data classes' toString and of event names. Only the members that
 * compiling callers use are here.
 */
public final class EventNameBuilder {

    private EventNameBuilder() {
    }

    /** Appends a number and the text after it, and returns the whole string. */
    public static String appendWithSuffix(StringBuilder sb, int value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /** The parts joined in order (event names such as AI_API_EVENT_feature_SUCCESS_EVENT). */
    public static String build(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }
}
