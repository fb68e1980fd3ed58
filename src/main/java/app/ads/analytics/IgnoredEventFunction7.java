package app.ads.analytics;

import app.core.Unit;
import app.lambdas.LambdaBase;
import app.functions.AdEventLogger;
import app.checks.NullChecks;

/**
 * No-op default for AnalyticsConfig.eventFunction: only the first three arguments must be non-null
 * strings, and the last four may be null.
 */
public final class IgnoredEventFunction7 extends LambdaBase implements AdEventLogger {
    public static final IgnoredEventFunction7 instance = new IgnoredEventFunction7(7);

    @Override // app.functions.AdEventLogger
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7) {
        NullChecks.checkNotNullParam((String) obj, "<anonymous parameter 0>");
        NullChecks.checkNotNullParam((String) obj2, "<anonymous parameter 1>");
        NullChecks.checkNotNullParam((String) obj3, "<anonymous parameter 2>");
        return Unit.INSTANCE;
    }

    public IgnoredEventFunction7(int i) {
        super(i);
    }
}
