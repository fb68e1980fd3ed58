/*
 * Gson type token capturing Map<String, ? extends Object> for generic deserialization.
 */
package com.selvenor.ads;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class AutoIntAdController$setValueForAutoIntTapCountJson$1$map$1 extends TypeToken<Map<String, ? extends Object>> {
}
