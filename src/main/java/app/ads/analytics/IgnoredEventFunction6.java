/*
 * No-op six-argument callback, the default for AnalyticsConfig.eventSink. It only checks argument
 * shapes. The first, second, fourth and sixth arguments must be non-null strings. The third and
 * fifth are unboxed as long and int and then discarded, so a null or wrong type in any checked
 * slot throws before Unit is returned.
 */
package app.ads.analytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IgnoredEventFunction6 extends Lambda implements Function6 {
    public static final IgnoredEventFunction6 instance = new IgnoredEventFunction6(6);

    @Override // Function6
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
        Intrinsics.checkNotNullParameter((String) obj, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter((String) obj2, "<anonymous parameter 1>");
        ((Number) obj3).longValue();
        Intrinsics.checkNotNullParameter((String) obj4, "<anonymous parameter 3>");
        ((Number) obj5).intValue();
        Intrinsics.checkNotNullParameter((String) obj6, "<anonymous parameter 5>");
        return Unit.INSTANCE;
    }

    public IgnoredEventFunction6(int i) {
        super(i);
    }
}
