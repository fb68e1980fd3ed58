/*
 * Exercises TopicActivity, a pager whose page 0 lists topics and page 1 shows one topic's
 * articles, against the local news server. The first test reaches it from the feed through the
 * news search's trending title. It taps the second topic, checks its category and label, bookmarks
 * the first article into the news database taken from Koin and opens its source URL. The second
 * test builds the screen twice through firstArticleOfTheSecondTopic to show the bookmark is read
 * back from the database. The third stops the server to reach the error panels, first online and
 * then on a network with no transport.
 */
package com.example.inshortnews.features.languageselection.topics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static app.stub.server.NewsServerFixture.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.example.inshortnews.features.languageselection.alleria.models.ProcessedText;
import com.example.inshortnews.features.search.view.activity.MainNewsActivity;
import com.example.inshortnews.features.search.view.activity.NewsSearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import app.binding.HomeScreenBinding;
import app.dao.NewsDao;
import com.example.inshortnews.di.modules.NewsDatabase;
import app.stub.server.NewsServerFixture;
import app.topic.TopicDetailsFragment;
import app.topic.ui.TopicListFragment;
import app.topic.ui.TopicReelFragment;
import app.topics.TabPagerAdapter;

/**
 * The topics job: from the news search's see-all, the topics of the news language; a tapped topic
 * lists its own news on the second page, an article's bookmark is saved, and a tapped article opens
 * its source. A failed topic load
 * shows the no-data panel, or the offline panel without a network.
 */
@RunWith(RobolectricTestRunner.class)
public class TopicActivityTest {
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
    public void aTopicListsItsOwnNewsAndAnArticleOpens() throws Exception {
        // feed("en") sets English and builds the news feed through the fixture.
        MainNewsActivity feed = NewsServerFixture.feed("en");
        feed.getBinding().searchButton.performClick();
        NewsSearchActivity search = Robolectric.buildActivity(NewsSearchActivity.class, shadowOf(feed).getNextStartedActivity()).setup().get();
        // The trending title is the see-all entry; its intent must target TopicActivity.
        search.getBinding().trendingTitle.performClick();
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(TopicActivity.class.getName(), next.getComponent().getClassName());
        TopicActivity topics = Robolectric.buildActivity(TopicActivity.class, next).setup().get();

        // page 0: the English topics
        TabPagerAdapter pages = (TabPagerAdapter) topics.getPagerHolder().pager.getAdapter();
        // fragments holds the pages by index: 0 is the topic list and 1 the topic details.
        TopicListFragment list = (TopicListFragment) pages.fragments.get(0);
        // Waiting for row 1's view holder means the list is laid out with at least two topics
        // before anything is tapped.
        waitFor(() -> list.binding != null && list.binding.recyclerView.findViewHolderForAdapterPosition(1) != null);
        assertEquals(3, list.topics.size());
        // User swiping is turned off, so pages change only through taps such as the topic click.
        assertFalse(topics.getPagerHolder().pager.isUserInputEnabled());

        // a topic: page 1 lists that topic's news under its label
        list.binding.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The topic tap itself must move the pager to page 1.
        assertEquals(1, topics.getPagerHolder().pager.getCurrentItem());
        TopicDetailsFragment details = (TopicDetailsFragment) pages.fragments.get(1);
        // Both the loaded items and the details pager's fragments must exist before their contents
        // are checked.
        waitFor(() -> !details.newsItems.isEmpty() && details.pagerAdapter != null
                && !details.pagerAdapter.fragments.isEmpty());
        assertEquals(2, details.newsItems.size());
        // Every item must belong to the tapped topic's "technology" category.
        for (Object news : details.newsItems) {
            assertEquals("technology", ((ProcessedText) news).getNewsCategory());
        }
        // binding is a static field of TopicDetailsFragment, shared by all its instances and read
        // here through the class.
        HomeScreenBinding views = TopicDetailsFragment.binding;
        assertEquals("Technology", views.buttonView.getText().toString());

        // an article: its bookmark is saved in the news database, and its source opens
        TopicReelFragment[] page = new TopicReelFragment[1];
        // The array lets the lambda return the page once its binding exists.
        waitFor(() -> (page[0] = (TopicReelFragment) details.pagerAdapter.fragments.get(0)).binding != null);
        // Clicking albumType must save the article: its id must then be first among
        // getDownloadedNews, and the button must be selected.
        page[0].binding.albumType.performClick();
        // The news database is fetched from Koin's global container.
        NewsDao saved = ((NewsDatabase) org.koin.java.KoinJavaComponent.get(NewsDatabase.class)).getDatabaseWrapper();
        assertEquals(page[0].text.get_id(), saved.getDownloadedNews().get(0).get_id());
        assertTrue(page[0].binding.albumType.isSelected());
        // The grid click must start an activity whose data is the article's source URL.
        page[0].binding.grid.performClick();
        Intent opened = shadowOf(topics).getNextStartedActivity();
        assertEquals(page[0].text.getSourceUrl(), opened.getDataString());
    }

    @Test
    public void aSavedArticleShowsItsBookmarkWhenItsTopicOpensAgain() throws Exception {
        NewsServerFixture.language("en");
        // a clean start, whatever an earlier test saved
        NewsDao saved = ((NewsDatabase) org.koin.java.KoinJavaComponent.get(NewsDatabase.class)).getDatabaseWrapper();
        // This first call opens the screen only to learn the article's id; each later call builds
        // a fresh screen.
        saved.deleteNews(firstArticleOfTheSecondTopic().text.get_id());
        TopicReelFragment first = firstArticleOfTheSecondTopic();
        assertFalse(first.binding.albumType.isSelected());
        first.binding.albumType.performClick();

        // the server's copy of the article is not bookmarked: the page reads the news database
        TopicReelFragment again = firstArticleOfTheSecondTopic();
        // A reference comparison: a different object shows the flag cannot carry over in memory
        // from the first screen.
        assertFalse(again.text == first.text);
        // The bookmark and count views are both selected, and the text object itself is flagged,
        // once the database has been read.
        waitFor(() -> again.binding.albumType.isSelected());
        assertTrue(again.binding.count.isSelected());
        assertTrue(again.text.isBookMarked());
    }

    /** Opens the topics screen, taps its second topic and waits for that topic's first article page. */
    private static TopicReelFragment firstArticleOfTheSecondTopic() throws InterruptedException {
        // Built with no intent extras; each call creates a separate activity.
        TopicActivity topics = Robolectric.buildActivity(TopicActivity.class).setup().get();
        TabPagerAdapter pages = (TabPagerAdapter) topics.getPagerHolder().pager.getAdapter();
        TopicListFragment list = (TopicListFragment) pages.fragments.get(0);
        waitFor(() -> list.binding != null && list.binding.recyclerView.findViewHolderForAdapterPosition(1) != null);
        // Tapping row 1 moves to page 1 and loads that topic's articles.
        list.binding.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        TopicDetailsFragment details = (TopicDetailsFragment) pages.fragments.get(1);
        waitFor(() -> details.pagerAdapter != null && !details.pagerAdapter.fragments.isEmpty());
        TopicReelFragment[] page = new TopicReelFragment[1];
        // Waits until the page is resumed as well as bound, so the caller checks a page in its
        // active state.
        waitFor(() -> (page[0] = (TopicReelFragment) details.pagerAdapter.fragments.get(0)).binding != null && page[0].isResumed());
        return page[0];
    }

    @Test
    public void aFailedTopicLoadShowsTheNoDataPanelOnlineAndTheOfflinePanelOffline() throws Exception {
        NewsServerFixture.language("en");
        // With the server stopped the topic request fails, while the device still reports a
        // network.
        news.server.stop();
        TopicActivity online = Robolectric.buildActivity(TopicActivity.class).setup().get();
        TopicListFragment list = (TopicListFragment) ((TabPagerAdapter) online.getPagerHolder().pager.getAdapter()).fragments.get(0);
        // The no-data panel must show, while the offline panel and the list stay hidden and no
        // topics are kept.
        waitFor(() -> list.binding != null && list.binding.noData.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.binding.noInternetConnection.getVisibility());
        assertEquals(View.GONE, list.binding.recyclerView.getVisibility());
        assertTrue(list.topics.isEmpty());

        // no network transport: the offline panel
        ConnectivityManager cm = (ConnectivityManager) online.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Capabilities with no transport make the active network count as offline; a new
        // TopicActivity is built because the first one has already settled on the no-data panel.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
        TopicActivity offline = Robolectric.buildActivity(TopicActivity.class).setup().get();
        TopicListFragment offlineList = (TopicListFragment) ((TabPagerAdapter) offline.getPagerHolder().pager.getAdapter()).fragments.get(0);
        waitFor(() -> offlineList.binding != null && offlineList.binding.noInternetConnection.getVisibility() == View.VISIBLE);
        // Offline, only the offline panel shows; the no-data panel stays hidden.
        assertEquals(View.GONE, offlineList.binding.noData.getVisibility());
    }
}
