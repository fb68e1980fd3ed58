package app.cache;

/**
 * Steps of the generated data-class hashCode: each adds one field's hash to the running result and
 * multiplies by the factor (31).
 */
public final class HashUtils {
    private HashUtils() {
    }

    public static int combineInt(int value, int result, int factor) {
        return (result + Integer.hashCode(value)) * factor;
    }

    public static int hashInt(int value, int result, int factor) {
        return combineInt(value, result, factor);
    }

    public static int combineString(String value, int result, int factor) {
        return (result + value.hashCode()) * factor;
    }

    public static int combineHash(String value, int result, int factor) {
        return combineString(value, result, factor);
    }

    public static int hashString(String value, int result, int factor) {
        return combineString(value, result, factor);
    }

    public static int hashLong(long value, int result, int factor) {
        return (result + Long.hashCode(value)) * factor;
    }
}
