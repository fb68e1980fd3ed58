package app.resources;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

/** Resource lookups of the recycle bin's actions. */
public final class DialogManager {
    private DialogManager() {
    }

    /** The string resource id in the context's language; message names the call when it is null. */
    public static String getString(Context context, int id, String message) {
        String value = context.getString(id);
        Intrinsics.checkNotNullExpressionValue(value, message);
        return value;
    }
}
