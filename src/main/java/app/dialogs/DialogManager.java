package app.dialogs;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

/** Resource lookups of the recycle bin's list updates and auto-delete switch. */
public final class DialogManager {
    private DialogManager() {
    }

    /** The string resource id in the context's language; message names the call when it is null. */
    public static String getString(Context context, int id, String message) {
        String value = context.getString(id);
        Intrinsics.checkNotNullExpressionValue(value, message);
        return value;
    }

    public static String getStringRes(Context context, int id, String message) {
        return getString(context, id, message);
    }
}
