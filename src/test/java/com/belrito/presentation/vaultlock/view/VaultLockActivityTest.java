/*
 * Drives the vault lock screen under Robolectric through its PIN pad, pattern pad, fingerprint
 * prompt and forgot-password return, and checks both the stored preferences and the activity the
 * screen starts next. setUp clears the cached preference store so each test works on its own
 * application's file. storePin seeds a PIN before a screen opens, and enter and draw feed input
 * through the screen's real views. Preference writes and the unlock step finish off the main
 * thread, so assertions go through eventually, nextStarted or storedPasswordType, which poll with
 * real sleeps while idling the main looper.
 */
package com.belrito.presentation.vaultlock.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.belrito.presentation.vaultforgot.view.activity.VaultForgotPasswordActivity;
import com.belrito.presentation.vaultmedia.view.activity.VaultMediaActivity;
import com.belrito.presentation.vaultrecoveryquestion.view.activity.VaultRecoveryQuestionActivity;
import com.selvenor.utility.PreferenceStore;
import com.syvitec.gallery.photoeditor.photo.album.R;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.ads.launch.ActivityProvider;
import app.auth.BiometricPromptFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The vault lock screen as the home's vault button opens it (TYPE 0, the vault opens after). */
@RunWith(RobolectricTestRunner.class)
public class VaultLockActivityTest {
    /**
     * The current test's application, set in setUp; the tests use it only to resolve string
     * resources for comparison.
     */
    private Context context;
    /**
     * Fetched after the store reset, so seeding and reading both go through the store bound to
     * this test's application.
     */
    private PreferenceStore prefs;

    /**
     * Firebase's session client thread outlives each test's application and fails on its unbound
     * messenger; Crashlytics' handler, finding no default handler, would then end the test JVM.
     */
    @BeforeClass
    public static void keepTheJvm() {
        // Printing instead of rethrowing means a background thread's failure only reaches the log.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> error.printStackTrace());
    }

    @Before
    public void setUp() throws ReflectiveOperationException {
        // The store is kept for the process; each test's application gets a new preferences file.
        java.lang.reflect.Field store = ActivityProvider.class.getDeclaredField("store");
        store.setAccessible(true);
        // The field is static, so the receiver is null; once it is null, the next
        // getPreferenceStore call has to build a store for the new application.
        store.set(null, null);
        // Installed again for each test, on top of the class-wide call, so the printing handler is
        // the default while the test runs.
        keepTheJvm();
        context = RuntimeEnvironment.getApplication();
        prefs = ActivityProvider.getPreferenceStore(context);
    }

    /** Each test starts the application again, and with it Koin. */
    @After
    public void tearDown() {
        // Clears the global Koin context so that the next test's application can start it again.
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    private void storePin(String pin) {
        prefs.getPassword().setValue(pin);
        prefs.isPassword().setBoolean(true);
        // Type 0 is the value a PIN gets, as the new-PIN test reads back after entering one.
        prefs.getPasswordType().write(0);
        prefs.isQuestion().setBoolean(true);
        // The defaults passed to the reads (false, -1) never satisfy the check, so the wait ends
        // only once every write has landed and the screen opened next sees them.
        eventually("the stored PIN", () -> prefs.isPassword().getBoolean(false) && prefs.isQuestion().getBoolean(false)
                && prefs.getPasswordType().read(-1) == 0);
    }

    /** Preference writes and the unlock step run in the background: waits (up to 10 s, idling the main looper) until the condition holds. */
    private static void eventually(String what, java.util.function.BooleanSupplier condition) {
        // The condition is checked before each round, so one that already holds costs no idling;
        // 500 rounds of 20 ms sleep give the 10 s bound.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure instead of a silently shortened wait.
                throw new AssertionError(e);
            }
        }
        // Checked once more after the last sleep, so a write that lands during the final round
        // still passes.
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out waiting for " + what);
        }
    }

    private static VaultLockActivity open() {
        // setup() takes the screen to resumed with a plain intent, which is the home-button case
        // the class comment describes.
        return Robolectric.buildActivity(VaultLockActivity.class).setup().get();
    }

    private static void enter(VaultLockActivity activity, String pin) {
        // The order lets a digit's value index the array: '7' - '0' = 7 picks the eighth entry;
        // the pin must hold only the characters 0 to 9, or the index falls outside the array.
        View[] keys = {activity.binding.b0, activity.binding.b1, activity.binding.b2, activity.binding.b3, activity.binding.b4,
                activity.binding.b5, activity.binding.b6, activity.binding.b7, activity.binding.b8, activity.binding.b9};
        for (char c : pin.toCharArray()) {
            // For "2468" this clicks the keys at indexes 2, 4, 6 and 8 in turn.
            keys[c - '0'].performClick();
        }
        activity.binding.confirm.performClick();
        // Advances the main looper's clock by 100 ms so that delayed posts from the click handlers
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    /** The unlock step runs on a background scope and comes back to the main thread. */
    private static Intent nextStarted(Activity activity) {
        // 500 tries of 20 ms each allow about 10 s.
        return nextStarted(activity, 500);
    }

    /** Waits up to tries × 20 ms; a loaded machine can take seconds to start the background thread. */
    private static Intent nextStarted(Activity activity, int tries) {
        for (int i = 0; i < tries; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Taking the intent removes it from the queue, so a later call sees only starts that
            // come after it.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Null after every try means nothing was started within the window.
        return null;
    }

    @Test
    public void aNewPinIsTakenTwiceThenTheRecoveryAnswersAreAskedFor() {
        VaultLockActivity activity = open();
        // The title is the only sign, before any input, that the pad expects a new PIN.
        assertEquals(context.getString(R.string.set_pin), activity.binding.pinTitle.getText().toString());

        enter(activity, "1357");
        // After the first entry the pad asks for the same PIN again and has not stored it yet.
        assertEquals(context.getString(R.string.re_enter_pin), activity.binding.pinTitle.getText().toString());
        enter(activity, "1357");

        assertEquals("1357", prefs.getPassword().getValue());
        // Polled, because the type is written on a background scope after the PIN itself.
        assertEquals(0, storedPasswordType());
        Intent next = nextStarted(activity);
        assertNotNull(next);
        assertEquals(VaultRecoveryQuestionActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theRightPinOpensTheVaultAndAWrongOneIsRefused() {
        storePin("2468");
        VaultLockActivity activity = open();

        enter(activity, "2461");
        // The wrong PIN is reported through the latest toast.
        assertEquals(context.getString(R.string.wrong_password), ShadowToast.getTextOfLatestToast());
        // Only 50 tries (about 1 s) here; a null result shows that the wrong PIN started no
        // screen.
        assertNull(nextStarted(activity, 50));

        enter(activity, "2468");
        Intent next = nextStarted(activity);
        assertNotNull(next);
        assertEquals(VaultMediaActivity.class.getName(), next.getComponent().getClassName());
        // On the right PIN the lock screen finishes as well as opening the vault.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fiveWrongPinsLockTheVaultAndOpenForgotPassword() {
        storePin("2468");
        VaultLockActivity activity = open();
        // Each call confirms one wrong PIN; the test expects the lock to trip only once five of
        // them have been entered.
        for (int i = 0; i < 5; i++) {
            enter(activity, "0000");
        }
        eventually("the private lock", () -> prefs.isPrivateLock().getBoolean(false));
        // Read directly because the start is expected to be queued by the time the lock flag reads
        // true.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VaultForgotPasswordActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void withFingerprintOnThePromptIsShownAndItsSuccessOpensTheVault() {
        storePin("2468");
        prefs.isFinger().setBoolean(true);
        // Must land before open(), since the prompt is looked up immediately after the screen
        // starts.
        eventually("the fingerprint setting", () -> prefs.isFinger().getBoolean(false));
        VaultLockActivity activity = open();

        // The prompt is found by the tag the biometric library gives its fragment.
        BiometricPromptFragment prompt = (BiometricPromptFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("androidx.biometric.BiometricFragment");
        assertNotNull(prompt);
        assertEquals(context.getString(R.string.private_vault), prompt.viewModel.promptInfo.title);
        assertFalse(activity.isFinishing());

        // Calls the success callback directly with a null result, standing in for a recognised
        // finger.
        prompt.viewModel.authCallback.onAuthenticationSucceeded(null);
        assertEquals(VaultMediaActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void aConfirmedForgotPasswordResultTurnsThePadIntoSetPin() {
        storePin("2468");
        // With the lock flag set, opening the screen goes straight to forgot password, for a
        // result.
        prefs.isPrivateLock().setBoolean(true);
        eventually("the private lock", () -> prefs.isPrivateLock().getBoolean(false));
        VaultLockActivity activity = open();
        Intent forgot = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(VaultForgotPasswordActivity.class.getName(), forgot.getComponent().getClassName());

        // Returns RESULT_OK for that request; after the looper idles, the screen has dropped the
        // stored-password state and shows the set-PIN title.
        shadowOf(activity).receiveResult(forgot, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.hasPassword);
        assertEquals(context.getString(R.string.set_pin), activity.binding.pinTitle.getText().toString());
    }

    /** IntPref writes on the IO scope: the stored type, once written (up to 10 s), else -1. */
    private int storedPasswordType() {
        // Polls only the stored value and does not idle the looper; -1 means the type is not
        // written yet, and it is returned as-is after 500 tries.
        for (int i = 0; i < 500 && prefs.getPasswordType().read(-1) == -1; i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return prefs.getPasswordType().read(-1);
    }

    /** Draws cells (row * 3 + column) on the pad as a finger does: down on the first, moves, up. */
    private static void draw(com.belrito.custom.patternview.PatternView pad, int... cells) {
        // A real 300 × 300 size gives the pad cell centres to hit; without measure and layout the
        // touch coordinates would not map to cells.
        pad.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        pad.layout(0, 0, 300, 300);
        // All events share this down time, each one 10 ms after the previous, as one gesture.
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            // First cell DOWN, last cell UP, any cell in between MOVE; a single cell sends only
            // DOWN.
            int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN
                    : i == cells.length - 1 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
            // Cell 5, for example, gives column 5 % 3 = 2 and row 5 / 3 = 1, the right end of the
            // middle row.
            android.view.MotionEvent event = android.view.MotionEvent.obtain(down, down + 10L * i, action,
                    pad.centerXForColumn(cells[i] % 3), pad.centerYForRow(cells[i] / 3), 0);
            pad.dispatchTouchEvent(event);
            // Obtained events are pooled, so each one is handed back after dispatch.
            event.recycle();
        }
        // 400 ms of looper time lets the pad's delayed handling of the finished pattern run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
    }

    @Test
    public void aNewPatternIsTakenTwiceThenStoredAsThePassword() {
        VaultLockActivity activity = open();
        // The pattern pad is hidden until this switch is clicked.
        activity.binding.switchPatternLay.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.binding.patternLay.getVisibility());

        draw(activity.binding.patternLockView, 0, 1, 2, 5);
        // After the first drawing nothing is stored; the pattern has to be drawn a second time.
        assertNull(prefs.getPassword().getValue());
        draw(activity.binding.patternLockView, 0, 1, 2, 5);

        // The stored value is the cell indexes in drawing order, so 0, 1, 2, 5 becomes "0125",
        // saved with type 1 rather than the PIN's 0.
        assertEquals("0125", prefs.getPassword().getValue());
        assertEquals(1, storedPasswordType());
        Intent next = nextStarted(activity);
        assertNotNull(next);
        assertEquals(VaultRecoveryQuestionActivity.class.getName(), next.getComponent().getClassName());
    }
}
