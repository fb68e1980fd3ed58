/*
 * Builds an analytics event name from a screen label, an event name, a parameter name and an
 * optional suffix, and logs it with a bundle that may carry an ad id. The screen label comes from
 * the injected provider, which is called with the activity, so the same logger yields different
 * event names on different screens.
 */
package ad.display;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.syvitec.gallery.photoeditor.photo.album.R;

import app.analytics.AnalyticsLogger;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AnalyticsEventLogger3 extends Lambda implements Function6 {
    public final Context $context;
    public final Function1 $screenNameProvider;

    public AnalyticsEventLogger3(Context context, Function1 $screenNameProvider) {
        super(6);
        this.$screenNameProvider = $screenNameProvider;
        this.$context = context;
    }

    @Override
    public final Object invoke(Object eventNameValue, Object paramNameValue, Object activityValue, Object adIdValue,
                               Object extraValue, Object suffixValue) {
        String eventName = (String) eventNameValue;
        String paramName = (String) paramNameValue;
        Activity activity = (Activity) activityValue;
        String adId = (String) adIdValue;
        String extra = (String) extraValue;
        String suffix = (String) suffixValue;
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(paramName, "paramName");
        Intrinsics.checkNotNullParameter(activity, "activity");
        String screenLabel = (String) this.$screenNameProvider.invoke(activity);
        // For example, label "home", event "banner", param "click" and suffix "2" give
        // "home_banner_click_2"; a null suffix drops the last part, giving "home_banner_click".
        String firebaseEventName = screenLabel + "_" + eventName + "_" + paramName + (suffix == null ? "" : "_" + suffix);
        Bundle bundle = new Bundle();
        // A null or empty ad id leaves the bundle with no entries, and the event is still logged.
        if (adId != null && adId.length() != 0) {
            bundle.putString(this.$context.getResources().getString(R.string.AD_ID_EVENT), adId);
        }
        AnalyticsLogger.logEvent(bundle, firebaseEventName);
        return Unit.INSTANCE;
    }
}
