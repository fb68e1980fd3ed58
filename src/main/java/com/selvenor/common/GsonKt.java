/*
 * Shared JSON and display helpers. One static Gson instance backs both parsing and serialization,
 * and a separate method converts a value to pixels using the system display density.
 */
package com.selvenor.common;

import kotlin.jvm.internal.Intrinsics;
import android.content.res.Resources;

import androidx.annotation.Keep;

import com.google.gson.Gson;


public final class GsonKt {

    @Keep
    private static final Gson gson = new Gson();

    public static final Gson getGson() {
        return gson;
    }

    @Keep
    public static final int toPx(int i) {
        // The product is truncated toward zero. For example, 10 at density 2.625 gives 26.25,
        // which becomes 26.
        return (int) (i * Resources.getSystem().getDisplayMetrics().density);
    }

    // Only usable when inlined with a reified type; the plain call always fails.
    @Keep
    public static final <T> T to(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        Intrinsics.throwUndefinedForReified();
        throw null;
    }

    @Keep
    public static final <T> T toAny(String str, Class<T> cls) {
        Intrinsics.checkNotNullParameter(cls, "cls");
        // Null or empty input returns null without calling Gson.
        if (str == null || str.length() == 0) {
            return null;
        }
        Gson gsonInstance = gson;
        T t = (T) gsonInstance.fromJson(str, cls);
        return t;
    }

    @Keep
    public static final <T> String toJson(T t) {
        Gson gsonInstance = gson;
        String json = gsonInstance.toJson(t);
        Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
        return json;
    }
}
