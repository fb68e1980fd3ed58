/*
 * Gson type token for Object, yielding plain maps, lists and primitives.
 */
package com.selvevo.utils;

import com.google.gson.reflect.TypeToken;

public final class IsOreoPlusKt$fromJson$1 extends TypeToken<Object> {
}
