/*
 * Singleton holding STEPS, the list of integers 0, 1, 2 and 3 in that order.
 */
package app.progress;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ProgressConstants {
    public static final ProgressConstants INSTANCE = new ProgressConstants();
    public static final List STEPS = CollectionsKt.listOf(new Integer[]{0, 1, 2, 3});
}
