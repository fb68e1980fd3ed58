/*
 * Drives the news feed screen, MainNewsActivity, against a news server fixture started before each
 * test and stopped after it. The fixture opens the feed in a chosen language, and the private
 * articles helper collects the pager's items that are not ads once the pager holds any. Tests
 * cover the language filter, opening at a given article id, bookmarking, opening an article's
 * source link, paging, the empty panel and back navigation. Results are read from the reel
 * adapter, the view model or the binding, only after the fixture's wait helpers report the
 * expected state.
 */
package com.example.inshortnews.features.search.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;

import com.example.inshortnews.features.languageselection.alleria.models.ProcessedText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.dao.NewsDao;
import app.reels.ReelPagerAdapter;
import app.stub.server.NewsServerFixture;

/** The news feed job: the screen shows the news server's articles in the news language the user chose. */
@RunWith(RobolectricTestRunner.class)
public class MainNewsActivityTest {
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
    public void feedShowsTheChosenLanguagesArticles() throws Exception {
        MainNewsActivity english = NewsServerFixture.feed("en");
        List<ProcessedText> shown = articles(english);
        // The counts, 6 English and 2 Hindi articles, are tied to the stub server's data for each
        // language.
        assertEquals(6, shown.size());
        for (ProcessedText article : shown) {
            assertEquals("en", article.getLanguage());
        }

        MainNewsActivity hindi = NewsServerFixture.feed("hi");
        List<ProcessedText> hindiShown = articles(hindi);
        assertEquals(2, hindiShown.size());
        assertTrue(hindiShown.get(0).getTitle().length() > 0);
        assertEquals("hi", hindiShown.get(0).getLanguage());
    }

    @Test
    public void anOpenedArticleIsTheFeedsFirstPage() throws Exception {
        NewsServerFixture.language("en");
        // The intent carries both the tab and the article id. The feed is expected to put that
        // article at position 0 whatever its place in the normal order.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MainNewsActivity.class)
                .putExtra("NEWS_SELECTED_TAB", "trending")
                .putExtra("NEWS_ARTICLE_ID", "news-004");
        MainNewsActivity feed = Robolectric.buildActivity(MainNewsActivity.class, open).setup().get();
        List<ProcessedText> shown = articles(feed);
        assertEquals("news-004", shown.get(0).get_id());
        // The title check pins the first page to the server's own record for news-004, not just to
        // a matching id.
        assertEquals("Open source photo editor adds layers", shown.get(0).getTitle());
    }

    @Test
    public void aBookmarkedArticleIsOnTheBookmarkTab() throws Exception {
        MainNewsActivity feed = NewsServerFixture.feed("en");
        ProcessedText first = articles(feed).get(0);
        // Clicking the first page's backButton is what stores the shown article in the DAO, as the
        // asserts below show. The row appears later, hence the wait on getDownloadedNews.
        NewsServerFixture.firstPage(feed).binding.backButton.performClick();
        NewsDao saved = feed.getViewModel().database.getDatabaseWrapper();
        NewsServerFixture.waitUntil(() -> !saved.getDownloadedNews().isEmpty());
        assertEquals(first.get_id(), saved.getDownloadedNews().get(0).get_id());

        // subtitleText switches the pager to the bookmark tab, which then holds only the one saved
        // article, flagged as bookmarked.
        feed.getBinding().subtitleText.performClick();
        List<ProcessedText> shown = articles(feed);
        assertEquals(1, shown.size());
        assertEquals(first.get_id(), shown.get(0).get_id());
        assertTrue(shown.get(0).isBookMarked());
    }

    @Test
    public void aTappedTitleOpensTheArticleInCustomTabs() throws Exception {
        PackageInfo chrome = new PackageInfo();
        chrome.packageName = "com.android.chrome";
        // With a package of this name installed, the title tap is expected to start an ACTION_VIEW
        // intent aimed at that package and carrying the custom tabs session extra.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(chrome);
        MainNewsActivity feed = NewsServerFixture.feed("en");
        ProcessedText first = articles(feed).get(0);
        NewsServerFixture.firstPage(feed).binding.titleText.performClick();
        Intent opened = shadowOf(feed).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse(first.getSourceUrl()), opened.getData());
        assertEquals("com.android.chrome", opened.getPackage());
        assertTrue(opened.hasExtra("android.support.customtabs.extra.SESSION"));
    }

    @Test
    public void theFeedsOnlyPageAsksForNoFurtherPage() throws Exception {
        // six English articles: one page, so reaching the second-to-last article loads nothing more
        MainNewsActivity feed = NewsServerFixture.feed("en");
        List<ProcessedText> shown = articles(feed);
        // With 6 articles, shown.size() - 2 is index 4, the second-to-last. The page counter
        // staying at 1 shows that no further page was requested.
        feed.getBinding().newsViewpager.setCurrentItem(shown.size() - 2);
        // Scroll state 0 is the pager's idle state. Waiting for it lets any page-change callback
        // run before page is read.
        NewsServerFixture.waitFor(() -> feed.getBinding().newsViewpager.getScrollState() == 0);
        assertEquals(1, feed.getViewModel().page);
    }

    @Test
    public void aLanguageWithoutArticlesShowsTheEmptyPanel() throws Exception {
        // The server has no fr articles, so the feed should show the error layout with its empty
        // view, hide the shimmer and never create a reel adapter.
        MainNewsActivity feed = NewsServerFixture.feed("fr");
        NewsServerFixture.waitUntil(() -> feed.getBinding().errorLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, feed.getBinding().errorLayout.getVisibility());
        assertEquals(View.VISIBLE, feed.getBinding().empty.getVisibility());
        assertEquals(View.GONE, feed.getBinding().shimmerEffect.getVisibility());
        assertNull(feed.getReelAdapter());
    }

    @Test
    public void backClosesTheFeedAfterItsInterstitial() throws Exception {
        MainNewsActivity feed = NewsServerFixture.feed("en");
        // Back goes through the dispatcher, as a system back would. Finishing is awaited rather
        // than checked at once.
        feed.getOnBackPressedDispatcher().onBackPressed();
        NewsServerFixture.waitUntil(feed::isFinishing);
        assertTrue(feed.isFinishing());
    }

    /** Moves the clock until the feed's pager holds articles (ad pages left out). */
    private static List<ProcessedText> articles(MainNewsActivity activity) throws InterruptedException {
        List<ProcessedText> articles = new ArrayList<>();
        NewsServerFixture.waitUntil(() -> {
            // Cleared on every poll, so a repeated check does not append the same items twice.
            articles.clear();
            ReelPagerAdapter adapter = activity.getReelAdapter();
            // An adapter not yet set counts as no articles, so the wait keeps going.
            if (adapter != null) {
                for (ProcessedText text : adapter.getProcessedTexts()) {
                    // Items flagged by getHasAds are ad pages and are left out.
                    if (!text.getHasAds()) {
                        articles.add(text);
                    }
                }
            }
            // Only a list with at least one article ends the wait. A feed holding only ads or
            // nothing keeps it polling.
            return !articles.isEmpty();
        });
        return articles;
    }
}
