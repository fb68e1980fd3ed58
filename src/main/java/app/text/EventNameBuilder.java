package app.text;

/**
 * Builds analytics event names from their parts, e.g. API + "_" + FEEDBACK_CATEGORY_EVENT + "_" +
 * SUCCESS_EVENT.
 */
public final class EventNameBuilder {
    private EventNameBuilder() {
    }

    public static String buildEventName(String... parts) {
        StringBuilder name = new StringBuilder();
        for (String part : parts) {
            name.append(part);
        }
        return name.toString();
    }
}
