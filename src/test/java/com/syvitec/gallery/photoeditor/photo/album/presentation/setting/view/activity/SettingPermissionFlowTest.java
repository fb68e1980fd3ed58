/*
 * Drives the settings screen's lock-screen row through its permission steps, feeding results back
 * by hand. askForCallPhone opens the row's dialog and taps set-up, leaving a pending CALL_PHONE
 * request. Each test answers it with onRequestPermissionsResult, using the recorded request code
 * and permissions. A grant is followed by the overlay settings screen and then the lock settings;
 * a refusal is followed by a dialog that opens the app's details page.
 */
package com.syvitec.gallery.photoeditor.photo.album.presentation.setting.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.selrabex.lockscreencompose.locksettingScreen;
import com.syvitec.gallery.photoeditor.photo.album.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

/**
 * The lock-screen row without the phone and overlay permissions: the permission dialog asks for
 * CALL_PHONE, then the overlay setting, and only then opens the lock-screen settings; a refused
 * CALL_PHONE offers the app's system settings instead.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingPermissionFlowTest {
    @Test
    public void grantedPermissionsLeadToTheLockSettings() {
        SettingActivity settings = askForCallPhone();
        ShadowActivity shadow = shadowOf(settings);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        // Granting in the shadow application as well keeps later permission checks in line with
        // the granted result array delivered next.
        shadowOf(settings.getApplication()).grantPermissions("android.permission.CALL_PHONE");
        settings.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});

        ShadowActivity.IntentForResult overlay = shadow.getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.intent.getAction());
        // The overlay flag is set before the result arrives; the result code is RESULT_CANCELED,
        // yet the lock settings are expected next, so the flag is what differs between the two
        // steps.
        ShadowSettings.setCanDrawOverlays(true);
        shadow.receiveResult(overlay.intent, Activity.RESULT_CANCELED, null);
        assertEquals(locksettingScreen.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusedCallPhoneOffersTheAppSettings() {
        SettingActivity settings = askForCallPhone();
        ShadowActivity.PermissionsRequest request = shadowOf(settings).getLastRequestedPermission();
        // Nothing is granted in the shadow application here, so its state agrees with the denied
        // result.
        settings.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});

        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the button's posted work before the started intent is read.
        ShadowLooper.idleMainLooper();
        Intent details = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:" + settings.getPackageName(), details.getData().toString());
    }

    /** Taps the lock-screen row, then the permission dialog's set-up button: CALL_PHONE is asked for. */
    private static SettingActivity askForCallPhone() {
        ShadowEnvironment.setExternalStorageDirectory(ShadowEnvironment.addExternalDir("sdcard").toPath());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.rowLayout).performClick();
        // The dialog from the row's click is the latest one shown; its set-up button leads to the
        // CALL_PHONE request asserted below, and the returned activity keeps that request for the
        // tests to answer.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSetUpNow).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("android.permission.CALL_PHONE", shadowOf(settings).getLastRequestedPermission().requestedPermissions[0]);
        return settings;
    }

    @After
    public void stopKoin() {
        // Stops the global Koin context after each test, so a later test in this JVM does not find
        // one still running.
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }
}
