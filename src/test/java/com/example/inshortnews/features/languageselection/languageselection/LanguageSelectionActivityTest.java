package com.example.inshortnews.features.languageselection.languageselection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.example.inshortnews.features.languageselection.alleria.models.ProcessedText;
import com.example.inshortnews.features.search.view.activity.MainNewsActivity;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.selvenor.utility.PreferenceStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.gallery.item.LanguageItem;
import app.reels.ReelPagerAdapter;
import app.stub.server.AppServer;
import app.stub.server.NewsHandler;

/** The news language job: the feed's language button, a language picked from the server's list, the feed in it. */
@RunWith(RobolectricTestRunner.class)
public class LanguageSelectionActivityTest {
    private AppServer server;

    @Before
    public void startServer() throws Exception {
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
    public void theChosenLanguageIsStoredAndTheFeedFollowsIt() throws Exception {
        PreferenceStore prefs = PreferenceStore.getInstance(RuntimeEnvironment.getApplication());
        prefs.getNewLanguageCode().setValue("en");
        ActivityController<MainNewsActivity> feedController = Robolectric.buildActivity(MainNewsActivity.class).setup();
        MainNewsActivity feed = feedController.get();
        assertTrue(waitFor(() -> feedLanguageIs(feed, "en")));

        feed.getBinding().languageButton.performClick();
        Intent next = shadowOf(feed).getNextStartedActivity();
        assertEquals(LanguageSelectionActivity.class.getName(), next.getComponent().getClassName());

        LanguageSelectionActivity screen = Robolectric.buildActivity(LanguageSelectionActivity.class, next).setup().get();
        RecyclerView list = (RecyclerView) screen.binding.languageRecyclerView;
        assertTrue(waitFor(() -> list.getChildCount() == 3));
        int hindi = -1;
        for (int i = 0; i < screen.languages.size(); i++) {
            if ("hi".equals(((LanguageItem) screen.languages.get(i)).code)) {
                hindi = i;
            }
        }
        list.findViewHolderForAdapterPosition(hindi).itemView.performClick();
        ((android.view.View) screen.binding.submitButton).performClick();
        assertEquals("hi", prefs.getNewLanguageCode().getOrDefault(""));
        assertTrue(screen.isFinishing());

        feedController.pause().resume();
        assertTrue(waitFor(() -> feedLanguageIs(feed, "hi")));
    }

    private static boolean feedLanguageIs(MainNewsActivity feed, String language) {
        ReelPagerAdapter adapter = feed.getReelAdapter();
        if (adapter == null || adapter.getProcessedTexts().isEmpty()) {
            return false;
        }
        for (ProcessedText text : adapter.getProcessedTexts()) {
            if (!language.equals(text.getLanguage())) {
                return false;
            }
        }
        return true;
    }

    /** Moves the clock until the condition holds, for up to 10 s of real time. */
    private static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return condition.getAsBoolean();
    }
}
