package app.text;

/** Joins the parts of a file path, in order, as they are given (separators included by the caller). */
public final class PathJoiner {
    private PathJoiner() {
    }

    public static String join(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
