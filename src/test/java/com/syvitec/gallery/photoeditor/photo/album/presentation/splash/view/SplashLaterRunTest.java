/*
 * Runs the splash with the language already chosen and checks where it goes: the open count kept
 * in PreferenceStore decides between the paywall and Home, and notification extras on the launch
 * intent pick the target screen. Before any splash starts, setUp clears ActivityProvider's static
 * store, grants all-files access and installs a Play Store package. nextScreen then drives the
 * splash's clock until it starts an activity.
 */
package com.syvitec.gallery.photoeditor.photo.album.presentation.splash.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.selvenor.presentation.paywall.activity.PaywallActivity;
import com.selvenor.utility.PreferenceStore;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.HomeActivity;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.ads.launch.ActivityProvider;
import shared.navigation.CursorUtil;

/**
 * Splash on later runs (the language was chosen before): the paywall on the open counts that
 * remote config lists (default [3]), otherwise Home; a tapped notification opens its target.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashLaterRunTest {
    private Application app;
    private PreferenceStore prefs;

    @BeforeClass
    public static void keepTheJvm() {
        // An exception that escapes a background thread is printed and goes no further than that
        // thread.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> error.printStackTrace());
    }

    @Before
    public void setUp() throws ReflectiveOperationException {
        // Reflection sets the static field store to null before each test, so a value left by an
        // earlier test in this JVM is not reused. setAccessible lets the write through whatever
        // the field's access modifier is.
        java.lang.reflect.Field store = ActivityProvider.class.getDeclaredField("store");
        store.setAccessible(true);
        store.set(null, null);
        app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageDirectory(ShadowEnvironment.addExternalDir("sdcard").toPath());
        // All-files access was granted during onboarding; the Play Store is there.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode("android:manage_external_storage",
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        PackageInfo store2 = new PackageInfo();
        store2.packageName = "com.android.vending";
        shadowOf(app.getPackageManager()).installPackage(store2);
        // The store is fetched only after the reset above. False written to this flag is the state
        // these tests use for a run after the language choice.
        prefs = ActivityProvider.getPreferenceStore(app);
        prefs.isLanguageScreenNotShownFromSplash().setBoolean(false);
    }

    @After
    public void tearDown() {
        // Stops Koin, which the application started, so the next test's application can start it
        // again.
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    /** Starts the splash and waits (up to 20 s of the splash's clock) for the screen it opens. */
    private Intent nextScreen(Intent launch) throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        Intent next = null;
        for (int second = 0; next == null && second < 20; second++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            // The splash's own started activities are checked first, then the application's, since
            // the intent can be recorded on either.
            next = shadowOf(splash).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(app).getNextStartedActivity();
            }
        }
        assertNotNull("the splash opened no screen", next);
        return next;
    }

    @Test
    public void thirdOpenShowsThePaywall() throws Exception {
        // With 2 stored, the splash's open makes the count 3, which is one of the listed counts
        // (default [3]). The paywall therefore opens with the from-splash extra set to true.
        prefs.getAppOpenCount().write(2);
        // Preferences are written on the IO scope: poll (real time) for up to 10 s.
        for (int rounds = 0; prefs.getAppOpenCount().read(0) != 2 && rounds++ < 500; ) {
            Thread.sleep(20);
        }
        Intent next = nextScreen(new Intent(app, SplashActivity.class));
        // 500 rounds of at least 20 ms: 10 s of real time (System.currentTimeMillis is the device's clock here)
        for (int rounds = 0; prefs.getAppOpenCount().read(0) != 3 && rounds++ < 500; ) {
            Thread.sleep(20);
        }
        assertEquals(3, prefs.getAppOpenCount().read(0));
        assertEquals(PaywallActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(true, next.getBooleanExtra(app.getString(R.string.intent_key_for_paywall_screen_From_Splash), false));
    }

    @Test
    public void unlistedOpenGoesHome() throws Exception {
        // With 3 stored, the open makes 4, which is not listed, so Home opens.
        prefs.getAppOpenCount().write(3);
        Intent next = nextScreen(new Intent(app, SplashActivity.class));
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void notificationOpensItsArticle() throws Exception {
        // The target extra names the news screen, and article_id carries the article to open.
        Intent launch = new Intent(app, SplashActivity.class)
                .putExtra(CursorUtil.EXTRA_TARGET, app.getString(R.string.ACTIVITY_MAIN_NEWS))
                .putExtra(CursorUtil.EXTRA_PAYLOAD, "")
                .putExtra("title", "A title")
                .putExtra("article_id", "42");
        Intent next = nextScreen(launch);
        // NEWS_SCREEN is a class-name string, so the test checks the news screen without referring
        // to its class.
        assertEquals(CursorUtil.NEWS_SCREEN, next.getComponent().getClassName());
        assertEquals("42", next.getStringExtra(app.getString(R.string.NEWS_ARTICLE_ID)));
    }
}
