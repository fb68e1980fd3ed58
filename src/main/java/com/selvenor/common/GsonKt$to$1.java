/*
 * Raw Gson type token subclass that captures no type argument.
 */
package com.selvenor.common;

import com.google.gson.reflect.TypeToken;

public final class GsonKt$to$1 extends TypeToken {
}
