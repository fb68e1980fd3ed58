package com.example.inshortnews.features.new_marquee.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.selvenor.utility.PreferenceStore;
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

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import app.stub.server.AppServer;
import app.stub.server.NewsHandler;

/** The news marquee on the home screen's albums tab: the news server's headlines in the chosen news language. */
@RunWith(RobolectricTestRunner.class)
public class NewsMarqueeTest {
    private AppServer server;

    @Before
    public void startServer() throws Exception {
        // frames wait for the clock: the home screen's pulsing buttons animate without end
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        server = new NewsHandler().register(new AppServer()).start();
        Path settings = Files.createTempFile("remote-config", ".properties");
        Files.write(settings, ("news_base_url=" + server.baseUrl() + "\nbase_url=" + server.baseUrl() + "\n").getBytes(StandardCharsets.UTF_8));
        System.setProperty(FirebaseRemoteConfig.SETTING, settings.toString());
        FirebaseRemoteConfig.getInstance().fetchAndActivate();
        ShadowEnvironment.setExternalStorageDirectory(ShadowEnvironment.addExternalDir("sdcard").toPath());
        // installed from the store, as on a phone
        String app = RuntimeEnvironment.getApplication().getPackageName();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setInstallSourceInfo(app, "com.android.vending", "com.android.vending");
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty(FirebaseRemoteConfig.SETTING);
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    @Test
    public void marqueeRunsTheChosenLanguagesHeadlinesAndOpensTheFeed() throws Exception {
        PreferenceStore.getInstance(RuntimeEnvironment.getApplication()).getNewLanguageCode().setValue("hi");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        NewsMarqueeView marquee = null;
        long end = System.currentTimeMillis() + 10_000;
        while ((marquee == null || marquee.getText().length() == 0) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            marquee = home.findViewById(R.id.newsMarquee);
            Thread.sleep(50);
        }
        String text = marquee.getText().toString();
        assertEquals(View.VISIBLE, marquee.getVisibility());
        assertTrue(text, text.contains("क्रिकेट टीम ने सीरीज़ जीती"));
        assertFalse(text, text.contains("City side wins the cup final"));

        marquee.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals("com.example.inshortnews.features.search.view.activity.MainNewsActivity",
                next.getComponent().getClassName());
        assertEquals("trending", next.getStringExtra(home.getString(R.string.NEWS_SELECTED_TAB)));
    }
}
