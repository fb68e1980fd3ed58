/*
 * Drives the lock-screen news against a local news server. A screen-off intent is handed straight
 * to ScreenOnReceiver, and it must start LockNewsScreen. That screen is built from the very intent
 * the receiver started and must load the top trending article. A tap on its card must then start
 * MainNewsActivity with the tab and the article id as extras. The server fixture is started before
 * each test and stopped after it, so every test talks to a fresh one.
 */
package com.selrabex.lockscreencompose;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.example.inshortnews.features.search.view.activity.MainNewsActivity;
import com.selrabex.lockscreencompose.broadcast_receiver.ScreenOnReceiver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.stub.server.NewsServerFixture;

/** The lock-screen news: the screen turning off opens it, it shows the top trending article, a tap opens that article in the feed. */
@RunWith(RobolectricTestRunner.class)
public class LockNewsScreenTest {
    private NewsServerFixture news;

    @Before
    public void startServer() throws Exception {
        news = NewsServerFixture.started();
    }

    @After
    public void stopServer() {
        news.stop();
    }

    @Test
    public void theTopTrendingArticleOpensInTheFeed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NewsServerFixture.language("en");
        // the device starts the manifest's providers with the app (Robolectric leaves them to the test)
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        // Calling onReceive directly needs no registered receiver, and the start it makes is
        // recorded on the application's shadow.
        new ScreenOnReceiver().onReceive(app, new Intent(Intent.ACTION_SCREEN_OFF));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(LockNewsScreen.class.getName(), opened.getComponent().getClassName());

        // The screen is built from the receiver's intent, so it sees whatever extras the receiver
        // put on it, and setup takes it through create, start and resume.
        LockNewsScreen screen = Robolectric.buildActivity(LockNewsScreen.class, opened).setup().get();
        // The article id stays empty until the load from the server has finished, so the checks
        // below wait for it.
        NewsServerFixture.waitUntil(() -> !screen.getArticleId().isEmpty());
        assertEquals("news-001", screen.getArticleId());
        assertEquals("City side wins the cup final", screen.getBinding().tvNewsTitle.getText().toString());
        assertEquals(View.VISIBLE, screen.getBinding().laycard.getVisibility());

        screen.getBinding().laycard.performClick();
        // The card's start is recorded on the screen's shadow, not the application's.
        Intent feed = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainNewsActivity.class.getName(), feed.getComponent().getClassName());
        assertEquals("trending", feed.getStringExtra("NEWS_SELECTED_TAB"));
        assertEquals("news-001", feed.getStringExtra("NEWS_ARTICLE_ID"));
    }
}
