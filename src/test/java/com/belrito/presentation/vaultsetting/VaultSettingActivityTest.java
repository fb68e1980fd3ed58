/*
 * Checks the change-password path of the vault settings, which opens the lock screen for a result
 * and expects it to take the current PIN, then a new PIN twice. setUp resets the cached preference
 * store and seeds a stored PIN of "1111" with the recovery flag, waiting until both flags read
 * back before any screen opens. The test builds the lock screen from the intent the settings
 * screen started, so the extras the settings passed are what the lock screen sees. enter here
 * idles and sleeps over several rounds, since each confirm is followed by background work that
 * must finish before the next input.
 */
package com.belrito.presentation.vaultsetting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.belrito.presentation.vaultlock.view.VaultLockActivity;
import com.belrito.presentation.vaultsetting.view.VaultSettingActivity;
import com.selvenor.utility.PreferenceStore;
import com.syvitec.gallery.photoeditor.photo.album.R;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ads.launch.ActivityProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Vault settings: change the password (through the lock screen in TYPE 1). */
@RunWith(RobolectricTestRunner.class)
public class VaultSettingActivityTest {
    /**
     * The current test's application, used for resource strings and the TYPE extra's key.
     */
    private Context context;
    /**
     * Fetched after the store reset, so the seeded PIN goes to this test's preferences.
     */
    private PreferenceStore prefs;

    /**
     * Firebase's session client thread outlives each test's application and fails on its unbound
     * messenger; Crashlytics' handler, finding no default handler, would then end the test JVM.
     */
    @BeforeClass
    public static void keepTheJvm() {
        // Printing instead of rethrowing keeps a background thread's failure in the log only.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> error.printStackTrace());
    }

    @Before
    public void setUp() throws ReflectiveOperationException {
        // The store is kept for the process; each test's application gets a new preferences file.
        java.lang.reflect.Field store = ActivityProvider.class.getDeclaredField("store");
        store.setAccessible(true);
        // The static field is cleared, so the next getPreferenceStore call builds a new store.
        store.set(null, null);
        // Installed again for each test as well as once for the class.
        keepTheJvm();
        context = RuntimeEnvironment.getApplication();
        prefs = ActivityProvider.getPreferenceStore(context);
        prefs.getPassword().setValue("1111");
        prefs.isPassword().setBoolean(true);
        prefs.isQuestion().setBoolean(true);
        // Both flags must read true before a screen reads them; the PIN value itself is checked
        // later through the lock screen.
        eventually("the stored PIN", () -> prefs.isPassword().getBoolean(false) && prefs.isQuestion().getBoolean(false));
    }

    /** Preference writes and the unlock step run in the background: waits (up to 10 s, idling the main looper) until the condition holds. */
    private static void eventually(String what, java.util.function.BooleanSupplier condition) {
        // The check comes first; 500 rounds of 20 ms give the 10 s bound.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Checked once more after the last round, so a late write still passes.
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out waiting for " + what);
        }
    }

    /** Each test starts the application again, and with it Koin. */
    @After
    public void tearDown() {
        // Clears the global Koin context so that the next test's application can start it again.
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    private static void enter(VaultLockActivity activity, String pin) {
        // The order lets a digit's value index the array, so the pin must hold only 0 to 9.
        View[] keys = {activity.binding.b0, activity.binding.b1, activity.binding.b2, activity.binding.b3, activity.binding.b4,
                activity.binding.b5, activity.binding.b6, activity.binding.b7, activity.binding.b8, activity.binding.b9};
        for (char c : pin.toCharArray()) {
            keys[c - '0'].performClick();
        }
        activity.binding.confirm.performClick();
        // Ten rounds give 500 ms of looper time and about 200 ms of real time, so background
        // checks can post back before the next entry.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            SystemClock.sleep(20);
        }
    }

    @Test
    public void changePasswordAsksTheCurrentPinThenTakesANewOne() {
        VaultSettingActivity settings = Robolectric.buildActivity(VaultSettingActivity.class).setup().get();
        settings.findViewById(R.id.changePassword).performClick();
        // Started for a result, so the lock screen's answer goes back to the settings screen.
        Intent lockIntent = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(VaultLockActivity.class.getName(), lockIntent.getComponent().getClassName());
        // A default of 0 means a missing extra would fail, since the change path has to pass 1.
        assertEquals(1, lockIntent.getIntExtra(context.getString(R.string.TYPE), 0));

        VaultLockActivity lock = Robolectric.buildActivity(VaultLockActivity.class, lockIntent).setup().get();
        // The current PIN is entered first; the pad then turns into set-PIN, which is awaited
        // before the new PIN is typed.
        enter(lock, "1111");
        String setPin = context.getString(R.string.set_pin);
        eventually("the set-PIN pad", () -> setPin.equals(lock.binding.pinTitle.getText().toString()));
        enter(lock, "4321");
        // The new PIN is entered twice, as for a first PIN.
        enter(lock, "4321");

        eventually("the lock screen's answer", lock::isFinishing);
        assertEquals("4321", prefs.getPassword().getValue());
        // The lock screen answers OK once the new PIN is saved, and finishes.
        assertEquals(Activity.RESULT_OK, shadowOf(lock).getResultCode());
        assertTrue(lock.isFinishing());
    }
}
