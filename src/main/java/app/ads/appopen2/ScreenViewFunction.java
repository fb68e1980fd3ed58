package app.ads.appopen2;

import android.app.Activity;

import java.util.Locale;

import app.ads.analytics.AnalyticsConfig;
import app.checks.NullChecks;
import app.core.Unit;
import app.lambdas.LambdaBase;
import app.functions.Function6;
import app.text.StringUtils;

/**
 * Default app-open sink: derives a screen name from the activity class and forwards everything to
 * AnalyticsConfig.eventFunction, with an empty string as the fifth argument.
 */
public final class ScreenViewFunction extends LambdaBase implements Function6 {
    public static final ScreenViewFunction instance = new ScreenViewFunction(6);

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
        String eName = (String) obj;
        String pName = (String) obj2;
        Activity act = (Activity) obj3;
        String value = (String) obj4;
        String result = (String) obj5;
        String params = (String) obj6;
        NullChecks.checkNotNullParam(eName, "eName");
        NullChecks.checkNotNullParam(pName, "pName");
        NullChecks.checkNotNullParam(act, "act");
        String name = act.getClass().getName();
        Locale locale = Locale.ROOT;
        NullChecks.checkNotNullWithName(locale, "ROOT");
        // Locale.ROOT keeps the result the same whatever the device language.
        String attempt = name.toLowerCase(locale);
        NullChecks.checkNotNullWithName(attempt, "toLowerCase(...)");
        // A name with no '.' is kept whole; "com.ex.MainActivity" becomes "mainactivity".
        String pathSeparator = StringUtils.substringAfterLast('.', attempt, attempt);
        AnalyticsConfig.eventFunction.invoke(eName, pName, pathSeparator, value, "", result, params);
        return Unit.INSTANCE;
    }

    public ScreenViewFunction(int arity) {
        super(arity);
    }
}
