package app.events;

/**
 * Builds analytics event names from their parts.
 */
public final class EventNameBuilder {
    private EventNameBuilder() {
    }

    /** The parts joined in order (AI_API_EVENT, "_", feature, "_", SUCCESS_EVENT...). */
    public static String buildEventName(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    /** A builder holding [first] then [second], for more parts to be appended (a name, ".", its extension). */
    public static StringBuilder joinWith(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }
}
