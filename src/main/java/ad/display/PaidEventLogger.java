/*
 * Turns a paid-ad callback's six arguments into an analytics event. It builds a Bundle of value,
 * currency, precision and ad unit id under keys read from string resources, then logs it with the
 * impression string as the event name.
 */
package ad.display;

import android.content.Context;
import android.os.Bundle;

import com.syvitec.gallery.photoeditor.photo.album.R;

import app.analytics.AnalyticsLogger;
import kotlin.Unit;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PaidEventLogger
    extends Lambda
    implements Function6 {

    public final Context context;

    public PaidEventLogger(Context context) {
        super(6);
        this.context = context;
    }

    @Override

    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5,
            Object obj6) {
        // The first argument is only null-checked and never used.
        String ignored = (String) obj;
        String impression = (String) obj2;
        // Any Number is accepted and narrowed, the value to long and the precision to int; a null
        // here fails on the unboxing call.
        long valueMicros = ((Number) obj3).longValue();
        String currencyCode = (String) obj4;
        int precision = ((Number) obj5).intValue();
        String adUnitId = (String) obj6;
        // Each null-checked string throws on null before any Bundle work begins.
        Intrinsics.checkNotNullParameter(ignored, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(impression, "impression");
        Intrinsics.checkNotNullParameter(currencyCode, "currencyCode");
        Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
        Bundle bundle = new Bundle();
        Context context = this.context;
        bundle.putLong(context.getString(R.string.EVENT_VALUE_MICROS), valueMicros);
        bundle.putString(context.getString(R.string.EVENT_CURRENCY_MODE), currencyCode);
        bundle.putInt(context.getString(R.string.EVENT_PRECISION), precision);
        bundle.putString(context.getString(R.string.EVENT_AD_UNIT_ID), adUnitId);
        AnalyticsLogger.logEvent(bundle, impression);
        return Unit.INSTANCE;
    }
}
