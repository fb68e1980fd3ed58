/*
 * Checks that the home drawer's rows start their screens and that the create-album row reacts only
 * while the drawer is open. tapRow opens the drawer sheet, lays its window out at phone size,
 * clicks a row and returns the class name of the activity it started, checking both plain starts
 * and starts for result. The create-album row starts nothing and shows a name dialog instead. Each
 * test builds its own HomeActivity, with frames paused and the Play Store set as the installer.
 */
package com.syvitec.gallery.photoeditor.photo.album.presentation.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;

import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.HomeActivity;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The home drawer's rows open their screens (the settings row: SettingsFromHomeTest). */
@RunWith(RobolectricTestRunner.class)
public class HomeDrawerRowsTest {

    /**
     * Points the app's remote base URLs at a local address through a temporary properties file
     * named by a system property, once before the class runs.
     */
    @BeforeClass
    public static void localServers() throws Exception {
        java.nio.file.Path config = java.nio.file.Files.createTempFile("remote-config", ".properties");
        java.nio.file.Files.writeString(config, "base_url=http://127.0.0.1:9/\nnews_base_url=http://127.0.0.1:9/\n");
        System.setProperty("gallery.remote.config", config.toString());
    }

    /**
     * Stops the global Koin context after each test, so that the next test's activity can start it
     * again.
     */
    @After
    public void stopKoin() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        int rounds = 0; // 400 rounds of at least 25 ms: 10 s of real time (System.currentTimeMillis is the device's clock here)
        while (!condition.getAsBoolean() && rounds++ < 400) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25));
            Thread.sleep(25);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Opens the drawer, taps the row and gives the screen the row started. */
    private static String tapRow(HomeActivity home, int row) throws Exception {
        // Cleared so that the await below waits for the sheet this click opens, not one left over
        // from an earlier row.
        home.drawerSheet = null;
        home.binding.homeDrawerBtn.performClick();
        await(() -> home.drawerSheet != null && home.drawerSheet.isAdded());
        android.view.View sheet = ((DialogFragment) home.drawerSheet).requireDialog().getWindow().getDecorView(); // laid out at a phone's size (frames wait for the clock here)
        sheet.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.AT_MOST));
        sheet.layout(0, 0, 1080, sheet.getMeasuredHeight());
        android.view.View tapped = ((DialogFragment) home.drawerSheet).requireDialog().findViewById(row);
        // A click lands even on a view that was never laid out, so this asserts that the row was
        // really given a size.
        assertTrue("the drawer row has no size", tapped.getWidth() > 0 && tapped.getHeight() > 0);
        ((DialogFragment) home.drawerSheet).requireDialog().findViewById(row).performClick();
        Intent[] started = new Intent[1];
        // The create-album row opens a dialog and starts no activity, so the looper is only run
        // once; any other row must start an activity within await's limit or the test fails.
        if (row == R.id.createAlbumsLay) shadowOf(Looper.getMainLooper()).idle();
        else await(() -> (started[0] = shadowOf(home).getNextStartedActivity()) != null
                || (started[0] = nextForResult(home)) != null);
        // Null when nothing started, which is the value the create-album case expects.
        return started[0] == null ? null : started[0].getComponent().getClassName();
    }

    /** The paywall starts through the screen's result launcher. */
    private static Intent nextForResult(HomeActivity home) {
        // Consumes the next start for result if there is one, and returns null when there is none.
        org.robolectric.shadows.ShadowActivity.IntentForResult next = shadowOf(home).getNextStartedActivityForResult();
        return next == null ? null : next.intent;
    }

    @Test
    public void drawerRowsOpenTheirScreens() throws Exception {
        // Frames are held, so layout happens only through the explicit measure and layout calls.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setInstallSourceInfo(app.getPackageName(), "com.android.vending", "com.android.vending");
        android.content.pm.PackageInfo store = new android.content.pm.PackageInfo();
        store.packageName = "com.android.vending"; // the Play Store is there (the paywall needs it)
        shadowOf(app.getPackageManager()).installPackage(store);
        shadowOf(Looper.getMainLooper()).idle();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Drops the starts made while the home set up, so the first tapRow sees only its own row's
        // start.
        shadowOf(home).clearNextStartedActivities();

        assertEquals("com.syvitec.gallery.photoeditor.photo.album.presentation.recycle.view.activity.RecycleActivity",
                tapRow(home, R.id.recycleBinLay));
        assertEquals("com.selrabex.common.utilities.feedback.presentation.feedback.view.activity.FeedBackActivity",
                tapRow(home, R.id.feedBackLay));
        // a free user's premium row opens the paywall
        assertEquals("com.selvenor.presentation.paywall.activity.PaywallActivity", tapRow(home, R.id.premiumLay));
        // the create-album row asks for the new album's name
        assertEquals(null, tapRow(home, R.id.createAlbumsLay));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.albumName) != null);
    }

    /** A create-album tap that reaches the row after the drawer has closed is ignored. */
    @Test
    public void aCreateAlbumTapAfterTheDrawerClosedIsIgnored() throws Exception {
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setInstallSourceInfo(app.getPackageName(), "com.android.vending", "com.android.vending");
        shadowOf(Looper.getMainLooper()).idle();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.binding.homeDrawerBtn.performClick();
        await(() -> home.drawerSheet != null && home.drawerSheet.isAdded());
        DialogFragment sheet = (DialogFragment) home.drawerSheet;
        // The row is taken before the cancel so that it can still be clicked once its sheet is
        // gone.
        android.view.View row = sheet.requireDialog().findViewById(R.id.createAlbumsLay);
        sheet.requireDialog().cancel(); // the drawer is closed (back or a tap outside)
        // Waits until the sheet fragment is detached and has no context left.
        await(() -> !sheet.isAdded() && sheet.getContext() == null);
        // This is the latest dialog before the click; the stale tap must not show a newer one.
        android.app.Dialog before = ShadowDialog.getLatestDialog();

        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() == before);
    }
}
