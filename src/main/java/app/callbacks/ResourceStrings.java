package app.callbacks;

import android.view.Gravity;

/** The gravity values an XML attribute picks by index. */
public final class ResourceStrings {
    private ResourceStrings() {
    }

    /** Kind 5: the gravity constants, in the order of the attribute's indices. */
    public static int[] gravityValues(int kind) {
        return new int[]{Gravity.START, Gravity.TOP, Gravity.END, Gravity.BOTTOM, Gravity.CENTER_HORIZONTAL, Gravity.CENTER_VERTICAL};
    }

    /** The attribute index of a gravity constant (0 when it has none). */
    public static int gravityIndex(int gravity) {
        int[] values = gravityValues(5);
        for (int i = 0; i < values.length; i++) {
            if (values[i] == gravity) {
                return i;
            }
        }
        return 0;
    }

    /** A string resource (RemoteStringResolver's form of DialogManager.getString). */
    public static String getString(android.content.Context context, int id, String message) {
        return app.dialogs.DialogManager.getString(context, id, message);
    }

    /** first, the separator and second appended to the builder, as one string (a file name and its extension). */
    /** The camera's shot name: prefix, the number, suffix (face_<millis>.jpg). */
    public static String format(String prefix, long value, String suffix) {
        return prefix + value + suffix;
    }

    public static String joinWithSeparator(StringBuilder builder, String first, String separator, String second) {
        return builder.append(first).append(separator).append(second).toString();
    }
}
