/*
 * Checks under Robolectric that the home screen's news marquee shows only the headlines of the
 * language set before the activity is built, and that tapping it starts the news feed screen on
 * the trending tab. Each test gets a news server fixture started before it and stopped after it.
 * Setup also gives the app an external storage directory and a store install source, and both are
 * in place before the home activity is built.
 */
package com.example.inshortnews.features.new_marquee.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import app.stub.server.NewsServerFixture;

/** The news marquee on the home screen's albums tab: the news server's headlines in the chosen news language. */
@RunWith(RobolectricTestRunner.class)
public class NewsMarqueeTest {
    private NewsServerFixture news;

    @Before
    public void startServer() throws Exception {
        // the app's base_url too (the fixture holds frames for the clock: the home screen's pulsing buttons animate without end)
        news = NewsServerFixture.started("base_url");
        // Gives the shadow environment an sdcard directory as external storage. It is set here in
        // setup, before the test builds the home activity.
        ShadowEnvironment.setExternalStorageDirectory(ShadowEnvironment.addExternalDir("sdcard").toPath());
        // installed from the store, as on a phone
        String app = RuntimeEnvironment.getApplication().getPackageName();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setInstallSourceInfo(app, "com.android.vending", "com.android.vending");
    }

    @After
    public void stopServer() {
        // Pairs with started() in setup, so each test has a server lifetime of its own.
        news.stop();
    }

    @Test
    public void marqueeRunsTheChosenLanguagesHeadlinesAndOpensTheFeed() throws Exception {
        // The language is chosen before the activity is built, so the marquee's first load already
        // uses it.
        NewsServerFixture.language("hi");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The condition needs the view to exist before its text is read. Without the first check
        // the cast and getText would throw while the view is missing, and the short-circuiting &&
        // prevents that.
        NewsServerFixture.waitUntil(() -> home.findViewById(R.id.newsMarquee) != null
                && ((NewsMarqueeView) home.findViewById(R.id.newsMarquee)).getText().length() > 0);
        NewsMarqueeView marquee = home.findViewById(R.id.newsMarquee);
        String text = marquee.getText().toString();
        assertEquals(View.VISIBLE, marquee.getVisibility());
        // The Hindi headline must appear and the English one must not, which shows the text is
        // filtered by language. The whole marquee text is the failure message, so a failure prints
        // what was actually shown.
        assertTrue(text, text.contains("क्रिकेट टीम ने सीरीज़ जीती"));
        assertFalse(text, text.contains("City side wins the cup final"));

        marquee.performClick();
        // Idles the main looper for 50 ms so any work the click posted runs before the started
        // intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals("com.example.inshortnews.features.search.view.activity.MainNewsActivity",
                next.getComponent().getClassName());
        // The extra's key is read from a string resource, so the check follows whatever key the
        // app uses.
        assertEquals("trending", next.getStringExtra(home.getString(R.string.NEWS_SELECTED_TAB)));
    }
}
