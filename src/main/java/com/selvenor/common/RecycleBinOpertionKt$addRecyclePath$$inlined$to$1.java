package com.selvenor.common;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * Keeps the HashMap<String, String> type arguments at runtime for Gson deserialization.
 */
public final class RecycleBinOpertionKt$addRecyclePath$$inlined$to$1 extends TypeToken<HashMap<String, String>> {
}
