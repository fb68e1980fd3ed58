/*
 * Gson type token capturing ArrayList<String> for generic JSON list deserialization.
 */
package com.selvenor.common;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class CommonsKt$removeMyAlbums$$inlined$to$1 extends TypeToken<ArrayList<String>> {
}
