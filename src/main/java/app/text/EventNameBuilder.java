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

    /** A name with a suffix (the magic eraser's mask file: the picture's name + "_mask"). */
    public static String withSuffix(String name, String suffix) {
        return name + suffix;
    }

    /** withSuffix under the remover's name for it. */
    public static String appendSuffix(String name, String suffix) {
        return withSuffix(name, suffix);
    }
}
