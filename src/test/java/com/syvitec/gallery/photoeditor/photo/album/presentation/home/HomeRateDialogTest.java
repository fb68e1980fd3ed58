package com.syvitec.gallery.photoeditor.photo.album.presentation.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.ratedialog.RateUsDialog;

/** The home's start asks for a rating once, though its media load ends twice (its own, then the MediaStore sync's). */
@RunWith(RobolectricTestRunner.class)
public class HomeRateDialogTest extends AlbumsTabTestBase {
    @Test
    public void theHomesStartShowsOneRateDialog() throws Exception {
        home();
        await(() -> rateDialogs() > 0);
        for (int i = 0; i < 40; i++) { // a second of the screen's life
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25));
            Thread.sleep(25);
        }
        assertEquals(1, rateDialogs());
    }

    private static long rateDialogs() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof RateUsDialog).count();
    }
}
