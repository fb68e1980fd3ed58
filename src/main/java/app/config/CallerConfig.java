package app.config;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Configuration of the caller screens: the banner image (the app icon when unset), the action of the
 * current after-call screen, and an optional hook run when that screen is destroyed.
 */
public final class CallerConfig {
    public static final CallerConfig INSTANCE = new CallerConfig();

    public Integer resId;
    public Function0<?> callEndAction;
    public Function1<? super Activity, Unit> exitFactory;

    private CallerConfig() {
    }
}
