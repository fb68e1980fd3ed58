package app.ads.core;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ads.analytics.AnalyticsConfig;
import kotlin.Unit;

/**
 * Mobile Ads start-up: once the SDK reports initialization, the configured test devices are applied
 * and the caller hears whether any mediation adapter came up (none with the no-ad stand-in, so the
 * app goes on without ads).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MobileAdsInitTest {

    @Test
    public void initializationAppliesTestDevicesAndReportsNoAdapters() {
        Context context = RuntimeEnvironment.getApplication();
        AnalyticsConfig.testDeviceAdIds = new ArrayList<>(Collections.singletonList("test-device-1"));
        List<Boolean> heard = new ArrayList<>();

        new MobileAdsInitCoroutine(context, ready -> {
            heard.add((Boolean) ready);
            return Unit.INSTANCE;
        }, null).invokeSuspend(Unit.INSTANCE);
        ShadowLooper.idleMainLooper();
        ShadowLooper.idleMainLooper();

        assertEquals(Collections.singletonList("test-device-1"), MobileAds.getRequestConfiguration().getTestDeviceIds());
        assertEquals(Collections.singletonList(false), heard);
    }
}
