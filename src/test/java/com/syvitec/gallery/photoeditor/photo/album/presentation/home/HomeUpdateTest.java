/*
 * Drives the home screen's in-app update flow with Play Core's FakeAppUpdateManager standing in
 * for the store. The test builds the home, puts the fake into its appUpdateManager field, calls
 * checkForUpdate, then steps the fake through acceptance, download start and download completion.
 * Between steps, await idles the main looper in short real-time slices so callbacks and posted UI
 * work can run. withText then searches the content view tree for the downloaded message and its
 * restart action. Class setup sets the remote config URLs, each test starts from one MediaStore
 * photo and a store install source, and Koin is stopped after each test.
 */
package com.syvitec.gallery.photoeditor.photo.album.presentation.home;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home screen's in-app update, with Play's own fake update manager in place of the store. */
@RunWith(RobolectricTestRunner.class)
public class HomeUpdateTest {

    /**
     * Writes a temporary properties file with both base URLs on the local machine and names it in
     * the gallery.remote.config system property; this must happen before any activity or
     * application start reads that setting.
     */
    @BeforeClass
    public static void localServers() throws Exception {
        java.nio.file.Path config = java.nio.file.Files.createTempFile("remote-config", ".properties");
        java.nio.file.Files.writeString(config, "base_url=http://127.0.0.1:9/\nnews_base_url=http://127.0.0.1:9/\n");
        System.setProperty("gallery.remote.config", config.toString());
    }

    /**
     * Koin's global context outlives a test in the same JVM, so it is stopped here and the next
     * test's application can start it again.
     */
    @After
    public void stopKoin() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    /**
     * The rows are cleared before any are added and the provider is registered only after them, so
     * the home's first load sees exactly beach.jpg; the final idle lets the application's startup
     * posts run.
     */
    @Before
    public void media() throws Exception {
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(
                org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard").toPath());
        FakeMediaStore.ROWS.clear();
        FakeMediaStore.add("Trips", "beach.jpg");
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setInstallSourceInfo(app.getPackageName(), "com.android.vending", "com.android.vending");
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * rounds++ < 400 lets at most 400 rounds run, and the condition is read once more after the
     * loop so the assertion reports the final state rather than the loop's last check.
     */
    private static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        int rounds = 0; // 400 rounds of at least 25 ms: 10 s of real time (System.currentTimeMillis is the device's clock here)
        while (!condition.getAsBoolean() && rounds++ < 400) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25));
            Thread.sleep(25);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * Depth-first search that returns the first TextView whose text matches, or null if there is
     * none; contentEquals compares against any CharSequence, so styled text still matches, and a
     * button counts because it is a TextView.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void anAvailableUpdateDownloadsAndItsSnackbarRestarts() throws Exception {
        // The home is fully set up first and only then given the fake, so the manual
        // checkForUpdate call below is the one that talks to the fake.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        FakeAppUpdateManager store = new FakeAppUpdateManager(home);
        store.setUpdateAvailable(2);
        home.appUpdateManager = store;
        home.checkForUpdate();
        // the store's answer reaches the home screen's listener on the main thread
        await(store::isConfirmationDialogVisible);

        // These calls must come in this order, since the fake moves from accepted to downloading
        // to downloaded; only after completion does the downloaded message appear.
        store.userAcceptsUpdate();
        store.downloadStarts();
        store.downloadCompletes();
        View content = home.findViewById(android.R.id.content);
        await(() -> withText(content, home.getString(R.string.UPDATE_DOWNLOADED)) != null);
        // The fake shows its install splash only after the app asks it to complete the update, so
        // this shows that the restart action reached the update manager.
        withText(content, home.getString(R.string.RESTART)).performClick();
        assertTrue("the install starts", store.isInstallSplashScreenVisible());
    }
}
