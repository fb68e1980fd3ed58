package app.collections;

import android.util.Log;

import kotlin.ranges.IntRange;

/** List helpers of the paywall's offer list. */
public final class ListUtils {

    private ListUtils() {
    }

    /** Logs the positions a list now holds (e.g. "0..2" for three offers, "0..-1" for none). */
    public static void logIndices(IntRange indices) {
        Log.d("Paywall", "offer positions: " + indices.getFirst() + ".." + indices.getLast());
    }
}
