/*
 * No-op seven-argument callback, the default for AnalyticsConfig.eventFunction. It requires its
 * first three arguments to be non-null strings and throws otherwise. It ignores the other four,
 * which may be anything, including null, and returns Unit.
 */
package app.ads.analytics;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function7;

public final class IgnoredEventFunction7 extends Lambda implements Function7 {
    public static final IgnoredEventFunction7 instance = new IgnoredEventFunction7(7);

    @Override // Function7
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7) {
        Intrinsics.checkNotNullParameter((String) obj, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter((String) obj2, "<anonymous parameter 1>");
        Intrinsics.checkNotNullParameter((String) obj3, "<anonymous parameter 2>");
        return Unit.INSTANCE;
    }

    public IgnoredEventFunction7(int i) {
        super(i);
    }
}
