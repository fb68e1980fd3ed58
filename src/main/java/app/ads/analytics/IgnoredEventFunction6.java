package app.ads.analytics;

import app.core.Unit;
import app.lambdas.LambdaBase;
import app.functions.Function6;
import app.checks.NullChecks;

/**
 * No-op default for AnalyticsConfig.eventSink: discards every value, but null strings and a null
 * or non-Number third or fifth argument still throw.
 */
public final class IgnoredEventFunction6 extends LambdaBase implements Function6 {
    public static final IgnoredEventFunction6 instance = new IgnoredEventFunction6(6);

    @Override // app.functions.Function6
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
        NullChecks.checkNotNullParam((String) obj, "<anonymous parameter 0>");
        NullChecks.checkNotNullParam((String) obj2, "<anonymous parameter 1>");
        ((Number) obj3).longValue();
        NullChecks.checkNotNullParam((String) obj4, "<anonymous parameter 3>");
        ((Number) obj5).intValue();
        NullChecks.checkNotNullParam((String) obj6, "<anonymous parameter 5>");
        return Unit.INSTANCE;
    }

    public IgnoredEventFunction6(int i) {
        super(i);
    }
}
