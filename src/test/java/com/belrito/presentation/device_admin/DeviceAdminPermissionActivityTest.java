/*
 * Walks uninstall protection from the vault screen to device-admin activation and back. The
 * vault's admin strip starts DeviceAdminPermissionActivity, and the screen is built from that
 * started intent. Its enable button asks the system for device-admin activation. The test marks
 * the admin active on the shadow DevicePolicyManager and returns RESULT_OK, and the screen then
 * swaps enable for deactivate. Deactivate opens a confirming dialog, and its positive button
 * removes the admin and swaps the buttons back.
 */
package com.belrito.presentation.device_admin;

import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.belrito.presentation.device_admin.activity.DeviceAdminPermissionActivity;
import com.belrito.presentation.vaultmedia.view.activity.VaultMediaActivity;
import com.belrito.presentation.vaultmedia.view.activity.VaultMediaViewsKt;
import com.syvitec.gallery.photoeditor.photo.album.R;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import app.ads.launch.ActivityProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Uninstall protection: the vault's top strip opens it; it activates the app as device admin and deactivates it. */
@RunWith(RobolectricTestRunner.class)
public class DeviceAdminPermissionActivityTest {

    /** See VaultLockActivityTest: Crashlytics' handler would end the JVM on a Firebase thread's error. */
    @BeforeClass
    public static void keepTheJvm() {
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> error.printStackTrace());
    }

    @Before
    public void setUp() throws ReflectiveOperationException {
        // ActivityProvider's static store is reset to null through reflection, so each test starts
        // with nothing left in it by an earlier one.
        java.lang.reflect.Field store = ActivityProvider.class.getDeclaredField("store");
        store.setAccessible(true);
        store.set(null, null);
        keepTheJvm();
        // Points external storage at a fresh sdcard directory before the vault screen is built.
        ShadowEnvironment.setExternalStorageDirectory(ShadowEnvironment.addExternalDir("sdcard").toPath());
    }

    @After
    public void tearDown() {
        // Stops the Koin context that the activities started, since a context that is still
        // running would block the next test from starting its own.
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    @Test
    public void theSystemGrantActivatesProtectionAndTheConfirmedDeactivationRemovesIt() {
        VaultMediaActivity vault = Robolectric.buildActivity(VaultMediaActivity.class).setup().get();
        VaultMediaViewsKt.getConAdminPermission(vault.activityBinding).performClick();
        // The strip's click starts an activity, and the recorded intent names the protection
        // screen.
        Intent open = shadowOf(vault).getNextStartedActivity();
        assertEquals(DeviceAdminPermissionActivity.class.getName(), open.getComponent().getClassName());

        // The screen is built with the intent the vault sent, so it receives whatever extras the
        // vault passed.
        DeviceAdminPermissionActivity screen = Robolectric.buildActivity(DeviceAdminPermissionActivity.class, open).setup().get();
        View enable = screen.findViewById(R.id.deviceAdminEnable);
        View deactivate = screen.findViewById(R.id.deviceAdminDeactivate);
        assertEquals(View.VISIBLE, enable.getVisibility());

        // The system's activation screen is asked for this app's receiver; the user grants it.
        enable.performClick();
        // The enable click is recorded as a for-result request carrying ACTION_ADD_DEVICE_ADMIN.
        // Nothing runs the system screen, so the test plays the user's grant.
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, request.intent.getAction());
        DevicePolicyManager policies = screen.getSystemService(DevicePolicyManager.class);
        // Marking screen.componentName active before the result arrives means the screen finds the
        // admin active when RESULT_OK comes back.
        shadowOf(policies).setActiveAdmin(screen.componentName);
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, null);
        // Idling the main looper lets the work posted by the result update the buttons.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, enable.getVisibility());
        assertEquals(View.VISIBLE, deactivate.getVisibility());

        // Deactivation asks first; its confirmation removes the admin.
        deactivate.performClick();
        // The confirmation is the latest dialog, and its positive button carries out the removal.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogPositive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The shadow policy manager now reports the admin gone, and the buttons are back in their
        // starting state.
        assertFalse(policies.isAdminActive(screen.componentName));
        assertTrue(enable.getVisibility() == View.VISIBLE && deactivate.getVisibility() == View.GONE);
    }
}
