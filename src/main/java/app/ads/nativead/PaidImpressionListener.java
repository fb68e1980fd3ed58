/*
 * Reports the revenue of a paid ad event to analytics. When AdMob delivers an AdValue, the
 * listener sends it to AnalyticsConfig.eventSink with the stored event name, the paid-impression
 * event name from string resources, the value in micros, the ISO currency code, the precision type
 * and the ad id.
 */
package app.ads.nativead;

import android.content.Context;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.ads.analytics.AnalyticsConfig;
import app.callbacks2.AnalyticsSetup;

public final class PaidImpressionListener implements OnPaidEventListener {
    // Tells which call site created the listener; both branches log the same way.
    public final int kind;
    public final String eventName;
    /**
     * Used only to resolve the paid-impression event name from resources each time an event
     * arrives.
     */
    public final Context context;
    public final String adId;

    public PaidImpressionListener(Context context, String eventName, String adId, int kind) {
        this.kind = kind;
        this.eventName = eventName;
        this.context = context;
        this.adId = adId;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        int i = this.kind;
        String adId = this.adId;
        Context context = this.context;
        String eventName = this.eventName;
        switch (i) {
            case 0:
                // The value is sent raw in micros, millionths of the currency unit. For example,
                // 1500 means 0.0015 of the currency. The precision type is boxed to an Integer for
                // the sink.
                AnalyticsConfig.eventSink.invoke(eventName, AnalyticsSetup.getStringResource(context, R.string.ADLIB_CONST_PAID_AD_IMPRESSION, "getString(...)"), adValue.getValueMicros(), adValue.getCurrencyCode(), Integer.valueOf(adValue.getPrecisionType()), adId);
                return;
            default:
                AnalyticsConfig.eventSink.invoke(eventName, AnalyticsSetup.getStringResource(context, R.string.ADLIB_CONST_PAID_AD_IMPRESSION, "getString(...)"), adValue.getValueMicros(), adValue.getCurrencyCode(), Integer.valueOf(adValue.getPrecisionType()), adId);
                return;
        }
    }
}
