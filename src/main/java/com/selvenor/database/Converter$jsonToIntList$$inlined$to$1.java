/*
 * Gson TypeToken capturing ArrayList<Integer> so the element type survives erasure.
 */
package com.selvenor.database;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class Converter$jsonToIntList$$inlined$to$1 extends TypeToken<ArrayList<Integer>> {
}
