/*
 * Completion callback for Mobile Ads initialization. It first applies any configured test device
 * ids, then launches InitCompletionCoroutine on the main dispatcher, so the caller's listener is
 * invoked on the main thread.
 */
package app.ads.core;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.List;

import app.ads.analytics.AnalyticsConfig;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class MobileAdsInitListener implements OnInitializationCompleteListener {

    public final Function1 callback;

    public MobileAdsInitListener(Function1 callback) {
        this.callback = callback;
    }

    public final void onInitializationComplete(InitializationStatus status) {
        // When the list is empty, the request configuration is left as it is.
        if (!AnalyticsConfig.testDeviceAdIds.isEmpty()) {
            // Starting from the current configuration keeps its other settings. Only the test
            // device ids are replaced.
            RequestConfiguration.Builder builder = MobileAds.getRequestConfiguration().toBuilder();
            List testDeviceIds = AnalyticsConfig.testDeviceAdIds;
            MobileAds.setRequestConfiguration(builder.setTestDeviceIds(testDeviceIds).build());
        }
        InitCompletionCoroutine coroutineSpec = new InitCompletionCoroutine(callback, status, null);
        // A new scope is created for each completion and is not tied to any lifecycle. The
        // null-continuation instance serves only as a template that launch copies through create.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, coroutineSpec);
    }

}
