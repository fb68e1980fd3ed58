package app.paywall.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.android.billingclient.api.StandInStore;
import com.syvitec.gallery.photoeditor.photo.album.presentation.permission.view.activity.ObSecondActivity;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import app.ads.analytics.AnalyticsConfig;
import app.ads.launch.ActivityProvider;
import app.gallery.task.GalleryUtils;

/**
 * The purchase check each screen runs at its start: a purchase the store reports makes the user
 * ad-free (the stored state and the ad module's gate); without one both are cleared.
 */
@RunWith(RobolectricTestRunner.class)
public class OwnedPurchaseCheckTest {
    private Application app;

    @BeforeClass
    public static void keepTheJvm() {
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> error.printStackTrace());
    }

    @Before
    public void setUp() throws ReflectiveOperationException {
        // Process-wide state: the preference store (each test's application has its own file) and
        // the once-per-process purchase check.
        java.lang.reflect.Field store = ActivityProvider.class.getDeclaredField("store");
        store.setAccessible(true);
        store.set(null, null);
        GalleryUtils.isPaywallShown = false;
        app = RuntimeEnvironment.getApplication();
        ShadowChoreographer.setPaused(true);
        StandInStore.reset();
    }

    @After
    public void tearDown() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
        StandInStore.reset();
    }

    /** Starts a screen and lets its purchase check (300 ms after the start) reach the store and back. */
    private void startScreenAndWait(boolean expectAdFree) throws InterruptedException {
        Robolectric.buildActivity(ObSecondActivity.class).setup();
        for (int i = 0; i < 100 && GalleryUtils.isAdFree2(app) != expectAdFree; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void ownedSubscriptionMakesAdFree() throws Exception {
        StandInStore.addPurchase("gallery_premium", "subs");
        startScreenAndWait(true);
        assertTrue(GalleryUtils.isAdFree2(app));
        // The ad module's own gate, which every ad loader checks, follows the purchase.
        assertTrue(AnalyticsConfig.isAppAdFree);
    }

    @Test
    public void withoutAPurchaseTheStoredAdFreeStateIsCleared() throws Exception {
        GalleryUtils.setAdFree(app, true);
        // Written on the IO scope: wait (real time, up to 10 s) until it is stored.
        for (int rounds = 0; !GalleryUtils.isAdFree2(app) && rounds++ < 500; ) {
            Thread.sleep(20);
        }
        AnalyticsConfig.isAppAdFree = true;
        startScreenAndWait(false);
        assertFalse(GalleryUtils.isAdFree2(app));
        assertFalse(AnalyticsConfig.isAppAdFree);
    }
}
