/*
 * Turns a six-argument event call that carries an Activity into a call to the seven-argument
 * AnalyticsConfig.eventFunction, replacing the activity with a short screen name and inserting an
 * empty string as the fifth argument. Only the event name, parameter name and activity are
 * null-checked. The other three strings pass through unchanged.
 */
package app.ads.appopen2;

import android.app.Activity;

import java.util.Locale;

import app.ads.analytics.AnalyticsConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class ScreenViewFunction extends Lambda implements Function6 {
    public static final ScreenViewFunction instance = new ScreenViewFunction(6);

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
        String eName = (String) obj;
        String pName = (String) obj2;
        Activity act = (Activity) obj3;
        String value = (String) obj4;
        String result = (String) obj5;
        String params = (String) obj6;
        Intrinsics.checkNotNullParameter(eName, "eName");
        Intrinsics.checkNotNullParameter(pName, "pName");
        Intrinsics.checkNotNullParameter(act, "act");
        String name = act.getClass().getName();
        Locale locale = Locale.ROOT;
        Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
        String attempt = name.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(attempt, "toLowerCase(...)");
        // Keeps the text after the last dot, or the whole name when there is none. For example,
        // app.ui.MainActivity becomes app.ui.mainactivity and then mainactivity. Locale.ROOT keeps
        // the lowercasing independent of the device language.
        String pathSeparator = StringsKt.substringAfterLast(attempt, '.', attempt);
        AnalyticsConfig.eventFunction.invoke(eName, pName, pathSeparator, value, "", result, params);
        return Unit.INSTANCE;
    }

    public ScreenViewFunction(int arity) {
        super(arity);
    }
}
