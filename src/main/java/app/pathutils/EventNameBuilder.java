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
}
