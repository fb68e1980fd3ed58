/*
 * Checks that the application Robolectric builds from the manifest turns events posted on the
 * shared EventBus into started screens. A ResetEvent must start HomeActivity with the clear-task
 * flag, and a MediaInfo must start MediaListActivity with the album's name and path as extras.
 * Each post is followed at once by a read of the application's started intents, with no looper
 * idling in between, so the handlers must start their activity during the post call itself.
 */
package com.syvitec.gallery.photoeditor.photo.album.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.HomeActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.medialist.view.activity.MediaListActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.concurrent.EventBus;
import app.gallery.event.MediaInfo;
import app.gallery.event.ResetEvent;

/** App start: the application's event handlers open their screens. */
@RunWith(RobolectricTestRunner.class)
public class GalleryApplicationEventsTest {

    @BeforeClass
    public static void keepTheJvm() {
        // Any exception left uncaught on any thread is only printed from here on; the default
        // handler is global, so it stays set for the rest of the JVM and not just this class.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> error.printStackTrace());
    }

    @After
    public void tearDown() {
        // The application started Koin when Robolectric created it; stopping it after each test
        // lets the next application in the same JVM start its own.
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    @Test
    public void eventsOpenTheirScreens() {
        Application app = RuntimeEnvironment.getApplication();
        // Fails early if the manifest's Application is some other class, since the event handlers
        // under test belong to GalleryApplication.
        assertTrue(app instanceof GalleryApplication);

        // A reset (after a delete or a move elsewhere) starts Home again as a new task.
        EventBus.getDefault().post(new ResetEvent());
        // getNextStartedActivity removes the oldest recorded start, so this read sees the intent
        // the reset produced, provided nothing was started before it.
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // A bit test: the check passes whatever other flags are set, as long as
        // FLAG_ACTIVITY_CLEAR_TASK is among them.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        // An album picked elsewhere opens its media list.
        MediaInfo album = new MediaInfo();
        album.name = "Camera";
        album.index = 2;
        album.path = "/sdcard/DCIM/Camera";
        EventBus.getDefault().post(album);
        Intent list = shadowOf(app).getNextStartedActivity();
        assertEquals(MediaListActivity.class.getName(), list.getComponent().getClassName());
        // The extra keys are string resources, so the test reads with the same keys the
        // application writes with.
        assertEquals("Camera", list.getStringExtra(app.getString(R.string.TITLE)));
        assertEquals("/sdcard/DCIM/Camera", list.getStringExtra(app.getString(R.string.DATAFROM)));
    }
}
