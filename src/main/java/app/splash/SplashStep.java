/*
 * Three shared no-op Function0 callbacks; the constructor ignores its argument, so FIRST, SECOND
 * and THIRD behave identically and each invoke just returns Unit.
 */
package app.splash;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SplashStep extends Lambda implements Function0 {
    public static final SplashStep FIRST = new SplashStep(0);
    public static final SplashStep SECOND = new SplashStep(1);
    public static final SplashStep THIRD = new SplashStep(2);

    public SplashStep(int i) {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
