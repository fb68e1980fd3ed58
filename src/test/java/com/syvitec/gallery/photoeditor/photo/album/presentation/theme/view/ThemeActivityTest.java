package com.syvitec.gallery.photoeditor.photo.album.presentation.theme.view;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatDelegate;

import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.splash.view.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

/** Theme (settings' theme row): night is applied at once, stored, and applied again at the next start. */
@RunWith(RobolectricTestRunner.class)
public class ThemeActivityTest {
    @Test
    public void nightModeIsAppliedAndKept() {
        ShadowEnvironment.setExternalStorageDirectory(ShadowEnvironment.addExternalDir("sdcard").toPath());
        ThemeActivity theme = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        theme.findViewById(R.id.nightThemeLay).performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // The preference is written on the IO scope: poll (real time) for up to 10 s.
        // 500 rounds of at least 20 ms: 10 s of real time (System.currentTimeMillis is the device's clock here)
        for (int rounds = 0; theme.getViewModel().getGalleryTheme().read(-1) != 1
                && rounds++ < 500; ) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertEquals(1, theme.getViewModel().getGalleryTheme().read(-1));

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        Robolectric.buildActivity(SplashActivity.class).create();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    /** The application starts Koin; a later test in this JVM starts its own application. */
    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }
}
