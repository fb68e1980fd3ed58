/*
 * Walks the onboarding screens one at a time, from ObFirstActivity through to Home. Each activity
 * is built by Robolectric from the intent the screen before it started, one of its buttons is
 * clicked, and its shadow reports the next intent, so the chain is checked hop by hop. All-files
 * access is set through the AppOps shadow: refused in setUpDevice, then granted inside a test
 * before a result comes back from the settings page. Results reach PermissionActivity and
 * ObSecondActivity through receiveResult. The main looper is idled after each click or result so
 * posted work runs first.
 */
package com.syvitec.gallery.photoeditor.photo.album.presentation.permission.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Onboarding: ObFirstActivity, ObSecondActivity, PermissionActivity (all-files access), then Home. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingChainTest {

    /** Background threads of the app's start-up outlive a test; their failures must not end the JVM. */
    @BeforeClass
    public static void keepTheJvm() {
        // Set as the static default, the handler covers every thread in the JVM, including threads
        // started by later test classes.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> error.printStackTrace());
    }

    /**
     * The device's shared storage; and frames only as the clock moves (the next button's zoom
     * animation repeats forever).
     */
    @Before
    public void setUpDevice() {
        // addExternalDir makes a fresh sdcard folder, and it becomes the external storage root for
        // any code that checks shared storage.
        ShadowEnvironment.setExternalStorageDirectory(ShadowEnvironment.addExternalDir("sdcard").toPath());
        ShadowChoreographer.setPaused(true);
        // Every test starts with access refused, so a screen sees access only once the test grants
        // it.
        allowAllFilesAccess(false);
    }

    /** The user's choice on the system's all-files access page. */
    private static void allowAllFilesAccess(boolean allowed) {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The AppOps mode of the manage_external_storage op, keyed by this app's uid and package:
        // MODE_ALLOWED when granted, MODE_ERRORED when refused.
        shadowOf(app.getSystemService(android.app.AppOpsManager.class)).setMode("android:manage_external_storage",
                app.getApplicationInfo().uid, app.getPackageName(),
                allowed ? android.app.AppOpsManager.MODE_ALLOWED : android.app.AppOpsManager.MODE_ERRORED);
    }

    @After
    public void tearDown() {
        // Stops the Koin context so it does not carry into the next test.
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    @Test
    public void onboardingWalksToHomeOnceAccessIsGranted() {
        ObFirstActivity first = Robolectric.buildActivity(ObFirstActivity.class).setup().get();
        first.findViewById(R.id.btnNext).performClick();
        // Runs what the click posted so the started intent is recorded before it is read.
        ShadowLooper.idleMainLooper();
        Intent second = shadowOf(first).getNextStartedActivity();
        assertEquals(ObSecondActivity.class.getName(), second.getComponent().getClassName());

        // Built from the intent ObFirstActivity started, so whatever extras it carries reach the
        // second screen.
        ObSecondActivity obSecond = Robolectric.buildActivity(ObSecondActivity.class, second).setup().get();
        obSecond.findViewById(R.id.btnNext).performClick();
        ShadowLooper.idleMainLooper();
        // The permission screen is started for a result, so the for-result record is read; its
        // intent is reused later when the result is delivered.
        ShadowActivity.IntentForResult toPermission = shadowOf(obSecond).getNextStartedActivityForResult();
        assertNotNull("no permission screen was opened", toPermission);
        assertEquals(PermissionActivity.class.getName(), toPermission.intent.getComponent().getClassName());

        PermissionActivity permission = Robolectric.buildActivity(PermissionActivity.class, toPermission.intent).setup().get();
        permission.findViewById(R.id.btnAllow).performClick();
        ShadowLooper.idleMainLooper();
        // The allow button opens the system's all-files access page for a result.
        ShadowActivity.IntentForResult settings = shadowOf(permission).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.intent.getAction());

        // The user allows all-files access in the system screen and comes back.
        allowAllFilesAccess(true);
        // Access is granted first, then RESULT_OK comes back with the same intent, as when the
        // user returns from the settings page.
        shadowOf(permission).receiveResult(settings.intent, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
        // The permission screen closes itself and passes RESULT_OK back.
        assertTrue(permission.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(permission).getResultCode());

        // ObSecondActivity gets its result with the intent it started PermissionActivity with, so
        // the request matches.
        shadowOf(obSecond).receiveResult(toPermission.intent, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
        // With that result, the second screen starts Home and finishes.
        Intent home = shadowOf(obSecond).getNextStartedActivity();
        assertNotNull("Home was not opened", home);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(obSecond.isFinishing());
    }

    /** "About this permission" opens its dialog; the dialog's allow closes it and asks for all-files access. */
    @Test
    public void aboutPermissionDialogAsksForAccess() {
        PermissionActivity permission = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        permission.findViewById(R.id.tvAboutPermission).performClick();
        ShadowLooper.idleMainLooper();
        // getLatestDialog returns the dialog shown last, here the one the link opened.
        android.app.Dialog about = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(about instanceof app.permission.dialog.PermissionDialog && about.isShowing());

        about.findViewById(R.id.btnAllow).performClick();
        ShadowLooper.idleMainLooper();
        // The dialog's own allow closes it before the settings page opens.
        org.junit.Assert.assertFalse(about.isShowing());
        ShadowActivity.IntentForResult settings = shadowOf(permission).getNextStartedActivityForResult();
        assertNotNull("the all-files page was not opened", settings);
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.intent.getAction());
    }

    /** Two returns from the system screen without access: the skip is taken and onboarding goes on. */
    @Test
    public void twoRefusalsSkipThePermission() {
        PermissionActivity permission = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        // Traced: pass 1 cancels, attemptCount is 1 and the screen stays open; pass 2 cancels,
        // attemptCount is 2 and the screen finishes.
        for (int attempt = 1; attempt <= 2; attempt++) {
            permission.findViewById(R.id.btnAllow).performClick();
            ShadowLooper.idleMainLooper();
            ShadowActivity.IntentForResult settings = shadowOf(permission).getNextStartedActivityForResult();
            shadowOf(permission).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
            ShadowLooper.idleMainLooper();
            assertEquals(attempt, permission.attemptCount);
            assertEquals(attempt == 2, permission.isFinishing());
        }
        // The skip also reports RESULT_OK, so the caller carries on as after a grant.
        assertEquals(Activity.RESULT_OK, shadowOf(permission).getResultCode());
    }
}
