package com.selrabex.lockscreencompose;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.example.inshortnews.features.search.view.activity.MainNewsActivity;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.selrabex.lockscreencompose.broadcast_receiver.ScreenOnReceiver;
import com.selvenor.utility.PreferenceStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

import app.stub.server.AppServer;
import app.stub.server.NewsHandler;

/** The lock-screen news: the screen turning off opens it, it shows the top trending article, a tap opens that article in the feed. */
@RunWith(RobolectricTestRunner.class)
public class LockNewsScreenTest {
    private AppServer server;

    @Before
    public void startServer() throws Exception {
        // the swipe-up arrow animates without end: frames wait for the clock
        ShadowChoreographer.setPaused(true);
        server = new NewsHandler().register(new AppServer()).start();
        Path settings = Files.createTempFile("remote-config", ".properties");
        Files.write(settings, ("news_base_url=" + server.baseUrl() + "\n").getBytes(StandardCharsets.UTF_8));
        System.setProperty(FirebaseRemoteConfig.SETTING, settings.toString());
        FirebaseRemoteConfig.getInstance().fetchAndActivate();
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty(FirebaseRemoteConfig.SETTING);
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    @Test
    public void theTopTrendingArticleOpensInTheFeed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceStore.getInstance(app).getNewLanguageCode().setValue("en");
        // on a device the work library's start-up provider does this
        androidx.work.WorkManager.initialize(app, new androidx.work.Configuration.Builder().build());
        new ScreenOnReceiver().onReceive(app, new Intent(Intent.ACTION_SCREEN_OFF));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(LockNewsScreen.class.getName(), opened.getComponent().getClassName());

        LockNewsScreen screen = Robolectric.buildActivity(LockNewsScreen.class, opened).setup().get();
        long end = System.currentTimeMillis() + 10_000;
        while (screen.getArticleId().isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertEquals("news-001", screen.getArticleId());
        assertEquals("City side wins the cup final", screen.getBinding().tvNewsTitle.getText().toString());
        assertEquals(View.VISIBLE, screen.getBinding().laycard.getVisibility());

        screen.getBinding().laycard.performClick();
        Intent feed = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainNewsActivity.class.getName(), feed.getComponent().getClassName());
        assertEquals("trending", feed.getStringExtra("NEWS_SELECTED_TAB"));
        assertEquals("news-001", feed.getStringExtra("NEWS_ARTICLE_ID"));
    }
}
