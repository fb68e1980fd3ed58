package app.progress;

import java.util.List;

import app.utils.AppUtilsKt;

public final class ProgressConstants {
    public static final ProgressConstants INSTANCE = new ProgressConstants();
    /**
     * The four step indices 0 to 3, in order.
     */
    public static final List STEPS = AppUtilsKt.listOfElements(new Integer[]{0, 1, 2, 3});
}
