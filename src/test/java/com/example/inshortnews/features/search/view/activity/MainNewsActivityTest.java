package com.example.inshortnews.features.search.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.example.inshortnews.features.languageselection.alleria.models.ProcessedText;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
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
import java.util.ArrayList;
import java.util.List;

import app.dao.NewsDao;
import app.image.ReelFragment;
import app.reels.ReelPagerAdapter;
import app.stub.server.AppServer;
import app.stub.server.NewsHandler;

/** The news feed job: the screen shows the news server's articles in the news language the user chose. */
@RunWith(RobolectricTestRunner.class)
public class MainNewsActivityTest {
    private AppServer server;

    @Before
    public void startServer() throws Exception {
        // the loading shimmer animates without end: frames wait for the clock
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
    public void feedShowsTheChosenLanguagesArticles() throws Exception {
        PreferenceStore.getInstance(RuntimeEnvironment.getApplication()).getNewLanguageCode().setValue("en");
        MainNewsActivity english = Robolectric.buildActivity(MainNewsActivity.class).setup().get();
        List<ProcessedText> shown = articles(english);
        assertEquals(6, shown.size());
        for (ProcessedText article : shown) {
            assertEquals("en", article.getLanguage());
        }

        PreferenceStore.getInstance(RuntimeEnvironment.getApplication()).getNewLanguageCode().setValue("hi");
        MainNewsActivity hindi = Robolectric.buildActivity(MainNewsActivity.class).setup().get();
        List<ProcessedText> hindiShown = articles(hindi);
        assertEquals(2, hindiShown.size());
        assertTrue(hindiShown.get(0).getTitle().length() > 0);
        assertEquals("hi", hindiShown.get(0).getLanguage());
    }

    @Test
    public void anOpenedArticleIsTheFeedsFirstPage() throws Exception {
        PreferenceStore.getInstance(RuntimeEnvironment.getApplication()).getNewLanguageCode().setValue("en");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MainNewsActivity.class)
                .putExtra("NEWS_SELECTED_TAB", "trending")
                .putExtra("NEWS_ARTICLE_ID", "news-004");
        MainNewsActivity feed = Robolectric.buildActivity(MainNewsActivity.class, open).setup().get();
        List<ProcessedText> shown = articles(feed);
        assertEquals("news-004", shown.get(0).get_id());
        assertEquals("Open source photo editor adds layers", shown.get(0).getTitle());
    }

    @Test
    public void aBookmarkedArticleIsOnTheBookmarkTab() throws Exception {
        PreferenceStore.getInstance(RuntimeEnvironment.getApplication()).getNewLanguageCode().setValue("en");
        MainNewsActivity feed = Robolectric.buildActivity(MainNewsActivity.class).setup().get();
        ProcessedText first = articles(feed).get(0);
        ReelFragment page = null;
        long end = System.currentTimeMillis() + 10_000;
        while ((page == null || page.binding == null) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            page = (ReelFragment) feed.getReelAdapter().getFragments().get(0);
            Thread.sleep(50);
        }
        page.binding.backButton.performClick();
        NewsDao saved = feed.getViewModel().database.getDatabaseWrapper();
        end = System.currentTimeMillis() + 10_000;
        while (saved.getDownloadedNews().isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertEquals(first.get_id(), saved.getDownloadedNews().get(0).get_id());

        feed.getBinding().subtitleText.performClick();
        List<ProcessedText> shown = articles(feed);
        assertEquals(1, shown.size());
        assertEquals(first.get_id(), shown.get(0).get_id());
        assertTrue(shown.get(0).isBookMarked());
    }

    @Test
    public void aLanguageWithoutArticlesShowsTheEmptyPanel() throws Exception {
        PreferenceStore.getInstance(RuntimeEnvironment.getApplication()).getNewLanguageCode().setValue("fr");
        MainNewsActivity feed = Robolectric.buildActivity(MainNewsActivity.class).setup().get();
        long end = System.currentTimeMillis() + 10_000;
        while (feed.getBinding().errorLayout.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertEquals(View.VISIBLE, feed.getBinding().errorLayout.getVisibility());
        assertEquals(View.VISIBLE, feed.getBinding().empty.getVisibility());
        assertEquals(View.GONE, feed.getBinding().shimmerEffect.getVisibility());
        assertNull(feed.getReelAdapter());
    }

    @Test
    public void backClosesTheFeedAfterItsInterstitial() throws Exception {
        PreferenceStore.getInstance(RuntimeEnvironment.getApplication()).getNewLanguageCode().setValue("en");
        MainNewsActivity feed = Robolectric.buildActivity(MainNewsActivity.class).setup().get();
        feed.getOnBackPressedDispatcher().onBackPressed();
        long end = System.currentTimeMillis() + 10_000;
        while (!feed.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue(feed.isFinishing());
    }

    /** Moves the clock until the feed's pager holds articles (ad pages left out), for up to 10 s of real time. */
    private static List<ProcessedText> articles(MainNewsActivity activity) throws InterruptedException {
        List<ProcessedText> articles = new ArrayList<>();
        long end = System.currentTimeMillis() + 10_000;
        while (articles.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            ReelPagerAdapter adapter = activity.getReelAdapter();
            if (adapter != null) {
                for (ProcessedText text : adapter.getProcessedTexts()) {
                    if (!text.getHasAds()) {
                        articles.add(text);
                    }
                }
            }
            Thread.sleep(50);
        }
        return articles;
    }
}
