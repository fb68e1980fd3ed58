/*
 * Launches the splash on a fresh install and checks that the screen it opens is the language
 * activity, then stops the Koin container the application started.
 */
package com.syvitec.gallery.photoeditor.photo.album.presentation.splash.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.syvitec.gallery.photoeditor.photo.album.presentation.language.activity.LanguageActivity;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** App start: GalleryApplication's start-up, then the splash of a first run opens the language screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashFirstRunTest {

    @Test
    public void firstRunOpensTheLanguageScreen() throws Exception {
        ShadowEnvironment.setExternalStorageDirectory(ShadowEnvironment.addExternalDir("sdcard").toPath());
        // setup() takes the splash through create, start and resume, so its timers are scheduled
        // before the loop begins.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = null;
        // Each of up to 20 rounds moves the main looper's clock forward 1 s, gives background
        // threads 100 ms of real time, then runs what they posted. The started intent may be
        // recorded on the application or on the activity, so both are checked.
        for (int second = 0; next == null && second < 20; second++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(splash).getNextStartedActivity();
            }
        }
        assertNotNull("the splash opened no screen", next);
        assertEquals(LanguageActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The application starts Koin; a later test in this JVM starts its own application. */
    @org.junit.After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }
}
