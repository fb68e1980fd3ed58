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
}
