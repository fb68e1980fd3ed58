/* Stand-in for the Google Mobile Ads SDK (the served play-services-ads 19.x lacks this newer API); it serves no ads: every load answers "no fill" through the caller's failure callback. */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();

    private MobileAds() {}

    /** No adapters are started; the listener hears of an empty adapter map. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) NoAd.post(() -> listener.onInitializationComplete(new InitializationStatus()));
    }

    public static void initialize(Context context) {}

    public static RequestConfiguration getRequestConfiguration() { return requestConfiguration; }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    public static void openAdInspector(Context context, OnAdInspectorClosedListener listener) {
        if (listener != null) NoAd.post(() -> listener.onAdInspectorClosed(new AdInspectorError(0, "Ad inspector is not available.", AdError.UNDEFINED_DOMAIN)));
    }
}
