/*
 * Covers the vault's recovery answers: the question screen that collects them after a first PIN,
 * and the forgot-password screen that checks one of them. setUp resets the cached preference store
 * so each test starts from its own application's preferences. Answers are stored as a JSON list
 * under the recovery-question preference; saved parses that list back, and the forgot-password
 * test writes its own list in the same format. Preference writes land off the main thread, so
 * eventually waits on the isQuestion flag before reading or before opening a screen that depends
 * on it.
 */
package com.belrito.presentation.vaultrecoveryquestion;

import android.os.Looper;
import android.app.Activity;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.belrito.presentation.vaultforgot.view.activity.VaultForgotPasswordActivity;
import com.belrito.presentation.vaultrecoveryquestion.model.RecoveryData;
import com.belrito.presentation.vaultrecoveryquestion.view.activity.VaultRecoveryQuestionActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import app.ads.launch.ActivityProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Recovery answers as the lock screen asks for them after a first PIN, and forgot password. */
@RunWith(RobolectricTestRunner.class)
public class VaultRecoveryTest {
    /**
     * The current test's application, used to resolve the expected toast strings.
     */
    private Context context;
    /**
     * Taken after the store reset, so it is bound to this test's application.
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
    }

    /** Each test starts the application again, and with it Koin. */
    @After
    public void tearDown() {
        // Clears the global Koin context so that the next test's application can start it again.
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    private List<RecoveryData> saved() {
        // The anonymous TypeToken subclass keeps the generic list type, so Gson builds
        // RecoveryData entries instead of plain maps.
        return new Gson().fromJson(prefs.getRecoveryQuestion().getValue(), new TypeToken<ArrayList<RecoveryData>>() { }.getType());
    }

    /** Preference writes and the unlock step run in the background: waits (up to 10 s, idling the main looper) until the condition holds. */
    private static void eventually(String what, java.util.function.BooleanSupplier condition) {
        // The check comes first, so a condition that already holds costs no idling; 500 × 20 ms
        // makes the 10 s bound.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Checked once more after the last round, so a write that lands late still passes.
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out waiting for " + what);
        }
    }

    @Test
    public void threeDifferentQuestionsAreAnsweredSavedAndReturned() {
        VaultRecoveryQuestionActivity activity = Robolectric.buildActivity(VaultRecoveryQuestionActivity.class).setup().get();
        for (String answer : new String[]{"rex", "paris", "pizza"}) {
            // The spaces around each answer check that it is stored trimmed, as the later
            // comparison with "rex" shows.
            activity.getBinding().securityAnswer.setText(" " + answer + " ");
            activity.getBinding().nextBtn.performClick();
        }

        // The flag is set after the last answer, so waiting on it also covers the list write.
        eventually("the recovery flag", () -> prefs.isQuestion().getBoolean(false));
        List<RecoveryData> answers = saved();
        assertEquals(3, answers.size());
        assertEquals(Arrays.asList("rex", "paris", "pizza"), Arrays.asList(answers.get(0).getAns(), answers.get(1).getAns(), answers.get(2).getAns()));
        // A set of the three ids has size 3 only if every question asked is a different one.
        assertEquals(3, new HashSet<>(Arrays.asList(answers.get(0).getId(), answers.get(1).getId(), answers.get(2).getId())).size());
        // The screen returns OK to its caller and closes once three answers are in.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anEmptyAnswerIsRefused() {
        VaultRecoveryQuestionActivity activity = Robolectric.buildActivity(VaultRecoveryQuestionActivity.class).setup().get();
        // Whitespace only, so it counts as empty once trimmed.
        activity.getBinding().securityAnswer.setText("   ");
        activity.getBinding().nextBtn.performClick();
        assertEquals(context.getString(R.string.please_enter_answer), ShadowToast.getTextOfLatestToast());
        // A refused answer is not recorded, and the screen stays open.
        assertTrue(activity.getRecoveryAnswers().isEmpty());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void forgotPasswordReturnsOkOnlyForTheAnswerOfTheChosenQuestion() {
        ArrayList<RecoveryData> answers = new ArrayList<>();
        answers.add(new RecoveryData(1, "What is the name of your first pet?", "rex"));
        answers.add(new RecoveryData(2, "In which city were you born?", "paris"));
        // Two answers in the same JSON shape the question screen saves, with ids 1 and 2.
        prefs.getRecoveryQuestion().setValue(new Gson().toJson(answers));
        prefs.isQuestion().setBoolean(true);
        eventually("the recovery flag", () -> prefs.isQuestion().getBoolean(false));

        VaultForgotPasswordActivity activity = Robolectric.buildActivity(VaultForgotPasswordActivity.class).setup().get();
        // Position 1 is expected to be the second entry, the city question; the test shows this
        // because "rex" is refused and "paris" accepted there.
        activity.binding.questionSpinner.setSelection(1);
        activity.binding.securityAnswer.setText("rex");
        activity.binding.nextBtn.performClick();
        // A wrong answer gives a toast and leaves the screen open.
        assertEquals(context.getString(R.string.enter_correct_security_answer), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        activity.binding.securityAnswer.setText("");
        activity.binding.nextBtn.performClick();
        // An empty answer gets its own message instead of the wrong-answer one.
        assertEquals(context.getString(R.string.please_write_an_answer), ShadowToast.getTextOfLatestToast());

        activity.binding.securityAnswer.setText("paris");
        activity.binding.nextBtn.performClick();
        // The right answer returns OK to the caller and closes the screen.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
