/*
 * Checks that the after-call screen's QuoteFragment follows the caller mode stored through
 * TaggedWrapper. Each test stores a mode, builds CallEndActivity, and compares the tab's
 * background colour with the matching colour resource; afterwards the Koin global context is
 * stopped.
 */
package app.aitools.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.drawable.ColorDrawable;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.example.demoapp.caller.activity.CallEndActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.billing.TaggedWrapper;

/**
 * The after-call screen's first tab takes the caller theme setting: 2 paints it dark, 1 light.
 */
@RunWith(RobolectricTestRunner.class)
public class QuoteFragmentThemeTest {
    /**
     * Stores the mode before the activity is built, drains the main looper so pending fragment
     * work runs, and keeps the last QuoteFragment found. The cast throws if the background is not
     * a plain ColorDrawable.
     */
    private static int tabBackground(int callerMode) {
        // Gives the emulated device an sdcard directory before the screen is created.
        ShadowEnvironment.setExternalStorageDirectory(ShadowEnvironment.addExternalDir("sdcard").toPath());
        new TaggedWrapper(RuntimeEnvironment.getApplication()).setCallerMode(callerMode);
        CallEndActivity screen = Robolectric.buildActivity(CallEndActivity.class).setup().get();
        // Posted fragment transactions run here; without this the fragment list may not yet hold
        // the tab.
        ShadowLooper.idleMainLooper();
        QuoteFragment tab = null;
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof QuoteFragment) {
                tab = (QuoteFragment) fragment;
            }
        }
        assertNotNull("the quote tab is not shown", tab);
        return ((ColorDrawable) tab.getView().getBackground()).getColor();
    }

    @Test
    public void darkSettingPaintsTheTabDark() {
        assertEquals(ContextCompat.getColor(RuntimeEnvironment.getApplication(), R.color.callercad_screen_bg_dark), tabBackground(2));
    }

    @Test
    public void lightSettingPaintsTheTabLight() {
        assertEquals(ContextCompat.getColor(RuntimeEnvironment.getApplication(), R.color.callercad_screen_bg_light), tabBackground(1));
    }

    /**
     * Koin's global context stays started between tests, and starting it again while it is still
     * running fails, so it is stopped after each test.
     */
    @After
    public void tearDown() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }
}
