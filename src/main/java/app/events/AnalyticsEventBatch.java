package app.events;

/** A data item's hash step for a boolean field, in the form HashUtils gives the other field types. */
public final class AnalyticsEventBatch {

    private AnalyticsEventBatch() {
    }

    public static int combineBoolHash(boolean value, int result, int factor) {
        return (result + Boolean.hashCode(value)) * factor;
    }
}
