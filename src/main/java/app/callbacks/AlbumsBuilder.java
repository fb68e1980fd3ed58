package app.callbacks;

/**
 * Helpers of the enums the build keeps as plain ints: each value is stored as its ordinal plus one
 * (SelectionHelper's mode, SplitIterator's state).
 */
public final class AlbumsBuilder {
    private AlbumsBuilder() {
    }

    /** The ordinal of an enum value stored as an int, for example 2 gives 1. */
    public static int ordinal(int value) {
        return value - 1;
    }

    /** Appends four parts and returns the whole string (a data class's toString). */
    public static String appendParts(StringBuilder sb, String first, String second, String third, String fourth) {
        return sb.append(first).append(second).append(third).append(fourth).toString();
    }
}
