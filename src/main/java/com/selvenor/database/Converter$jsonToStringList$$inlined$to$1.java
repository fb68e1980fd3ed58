/*
 * Gson TypeToken capturing ArrayList<String> so the element type survives erasure.
 */
package com.selvenor.database;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class Converter$jsonToStringList$$inlined$to$1 extends TypeToken<ArrayList<String>> {
}
