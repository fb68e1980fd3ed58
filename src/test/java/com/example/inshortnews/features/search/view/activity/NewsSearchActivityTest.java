/*
 * Exercises the news search screen as the feed's search button opens it, against a news server
 * fixture started before each test and stopped after it. openSearch builds the feed in English,
 * takes the intent its search button starts and builds NewsSearchActivity from that intent, then
 * waits until the topic news adapter is filled. Tests type into the search input and dispatch an
 * Enter key, tap rows of the topic list and the topic news list, and read results from the
 * activity's adapters, selectedTopic and binding visibilities. One test restarts the server on
 * edited stub data. Another stops the server and then removes the network's transports to reach
 * the failure panels.
 */
package com.example.inshortnews.features.search.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static app.stub.server.NewsServerFixture.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.inshortnews.features.languageselection.alleria.models.ProcessedText;
import com.example.inshortnews.features.languageselection.alleria.models.TopicItem;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selvenor.utility.PreferenceStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import app.stub.server.NewsHandler;
import app.stub.server.NewsServerFixture;

/**
 * The news search job: from the feed's search button, the topics of the news language with the
 * first topic's news; a typed query lists the matching articles; a tapped topic article is kept
 * for the feed and the search closes.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsSearchActivityTest {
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
    public void aQueryListsTheMatchingArticlesAndATopicArticleOpens() throws Exception {
        // Taken before the flow, so the test can later read the topic and position that tapping a
        // topic article writes.
        PreferenceStore prefs = PreferenceStore.getInstance(RuntimeEnvironment.getApplication());
        MainNewsActivity feed = NewsServerFixture.feed("en");
        feed.getBinding().searchButton.performClick();
        Intent next = shadowOf(feed).getNextStartedActivity();
        assertEquals(NewsSearchActivity.class.getName(), next.getComponent().getClassName());
        // The search activity is built from the exact intent the feed started, so its extras match
        // real navigation.
        NewsSearchActivity search = Robolectric.buildActivity(NewsSearchActivity.class, next).setup().get();

        // before a search: the language's topics, the first one's news below
        waitFor(() -> search.trendingAdapter != null && !((List<?>) search.trendingAdapter.items).isEmpty());
        // The first English topic in the stub data is sports, and it is selected without any tap.
        assertEquals("sports", search.selectedTopic.getTopic());
        for (Object news : (List<?>) search.trendingAdapter.items) {
            assertEquals("sports", ((ProcessedText) news).getNewsCategory());
        }

        search.getBinding().searchInput.setText("photo");
        // A single ACTION_DOWN Enter on the input starts the search here.
        search.getBinding().searchInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitFor(() -> !search.searchAdapter.items.isEmpty());
        // Two English articles mention photo. Title and content are joined and lowercased, so a
        // capitalised match still passes.
        assertEquals(2, search.searchAdapter.items.size());
        for (Object found : search.searchAdapter.items) {
            ProcessedText article = (ProcessedText) found;
            assertEquals("en", article.getLanguage());
            assertTrue((article.getTitle() + article.getContent()).toLowerCase().contains("photo"));
        }
        assertEquals(View.VISIBLE, search.getBinding().resultsRv.getVisibility());

        // the clear button brings the topics back; a topic's article is kept for the feed
        search.getBinding().closeButton.performClick();
        // cacheHolder2 holds the selected topic's news.
        RecyclerView topicNews = search.getBinding().cacheHolder2;
        // Position 1 is the second topic article, which is why the stored news position awaited
        // below is 1.
        waitFor(() -> topicNews.findViewHolderForAdapterPosition(1) != null);
        topicNews.findViewHolderForAdapterPosition(1).itemView.performClick();
        // the stored values are written in the background
        waitFor(() -> prefs.getNewsPosition().getOrDefault(-1) == 1 && prefs.getTopicJson().getValue() != null);
        // The topic is stored as TopicItem JSON. Decoding it back confirms the sports topic was
        // kept.
        TopicItem kept = new Gson().fromJson(prefs.getTopicJson().getValue(), TopicItem.class);
        assertNotNull(kept);
        assertEquals("sports", kept.getTopic());
        // The search has finished itself after the tap.
        assertTrue(search.isFinishing());
    }

    @Test
    public void aTappedTopicListsItsOwnNews() throws Exception {
        NewsSearchActivity search = openSearch();
        // animatedStatement is the topic list. Its position 1 is technology in the stub data.
        RecyclerView topics = search.getBinding().animatedStatement;
        waitFor(() -> topics.findViewHolderForAdapterPosition(1) != null);
        topics.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("technology", search.selectedTopic.getTopic());
        // The wait checks the first item's category, not just emptiness, because the adapter
        // already holds the previous topic's news when the tap happens.
        waitFor(() -> "technology".equals(((ProcessedText) ((List<?>) search.trendingAdapter.items).get(0)).getNewsCategory()));
        assertEquals(2, ((List<?>) search.trendingAdapter.items).size());
        for (Object news : (List<?>) search.trendingAdapter.items) {
            assertEquals("technology", ((ProcessedText) news).getNewsCategory());
        }
    }

    @Test
    public void aSearchWithoutMatchesShowsTheNoResultPanel() throws Exception {
        NewsSearchActivity search = openSearch();
        // The close button is hidden first, so the assert after setText shows that typing makes it
        // visible again.
        search.getBinding().closeButton.setVisibility(View.GONE);
        search.getBinding().searchInput.setText("volcano");
        assertEquals(View.VISIBLE, search.getBinding().closeButton.getVisibility());
        search.getBinding().searchInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // clearStatement is the panel awaited for no results. The results list is gone and the
        // search adapter stays empty.
        waitFor(() -> search.getBinding().clearStatement.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, search.getBinding().resultsRv.getVisibility());
        assertTrue(search.searchAdapter.items.isEmpty());
    }

    @Test
    public void aFailedSearchShowsTheErrorPanelOnlineAndTheOfflinePanelOffline() throws Exception {
        NewsSearchActivity search = openSearch();
        // Only the inner server is stopped, so requests fail while the device still reports a
        // network. news.stop() in teardown still runs on the fixture.
        news.server.stop();
        // the device online, the server failing: the error panel in place of the topics
        search.getBinding().searchInput.setText("photo");
        search.getBinding().searchInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitFor(() -> search.getBinding().clearStatement.getVisibility() == View.VISIBLE);
        // With a network present, clearStatement shows, while the offline panel, the topic news
        // block and the topic list are gone.
        assertEquals(View.GONE, search.getBinding().noInternetConnection.getVisibility());
        assertEquals(View.GONE, search.getBinding().cache.getVisibility());
        assertEquals(View.GONE, search.getBinding().animatedStatement.getVisibility());

        // no network transport: the offline panel
        ConnectivityManager cm = (ConnectivityManager) search.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A NetworkCapabilities with no transports makes the active network look offline, so the
        // same Enter now leads to the noInternetConnection panel.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
        search.getBinding().searchInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitFor(() -> search.getBinding().noInternetConnection.getVisibility() == View.VISIBLE);
    }

    @Test
    public void aTappedTopicWithoutNewsShowsTheEmptyPanel() throws Exception {
        // the server's data with a second English topic that has no articles yet
        JsonObject data = JsonParser.parseString(Files.readString(Paths.get("stubs", "data", "news.json"))).getAsJsonObject();
        JsonArray topics = data.getAsJsonArray("topics");
        // A deep copy of the first topic keeps its other fields and takes a new id, name, label
        // and relevance tag, so no article belongs to it.
        JsonObject weather = topics.get(0).getAsJsonObject().deepCopy();
        weather.addProperty("_id", "topic-en-weather");
        weather.addProperty("topic", "weather");
        weather.addProperty("label", "Weather");
        weather.addProperty("relevanceTag", "weather");
        // It replaces index 1, and position 1 of the topic list is tapped below.
        topics.set(1, weather);
        Path file = Files.createTempFile("news", ".json");
        Files.writeString(file, data.toString());
        // The default server is stopped and news is reassigned to a fixture around the edited
        // file, so teardown stops the new server.
        news.server.stop();
        news = NewsServerFixture.started(new NewsHandler(file));

        NewsSearchActivity search = openSearch();
        RecyclerView list = search.getBinding().animatedStatement;
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("weather", search.selectedTopic.getTopic());
        // The empty panel shows, the topic news list is gone and the adapter is empty.
        waitFor(() -> search.getBinding().emptyTrendingLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, search.getBinding().cacheHolder2.getVisibility());
        assertTrue(((List<?>) search.trendingAdapter.items).isEmpty());
    }

    /** The search screen as the feed's search button opens it, its topics loaded. */
    private static NewsSearchActivity openSearch() throws InterruptedException {
        MainNewsActivity feed = NewsServerFixture.feed("en");
        feed.getBinding().searchButton.performClick();
        // Builds the search screen from the intent the feed's search button started, as a user's
        // tap would open it.
        NewsSearchActivity search = Robolectric.buildActivity(NewsSearchActivity.class, shadowOf(feed).getNextStartedActivity()).setup().get();
        // Returns only once the first topic's news is listed, so callers can tap topics straight
        // away.
        waitFor(() -> search.trendingAdapter != null && !((List<?>) search.trendingAdapter.items).isEmpty());
        return search;
    }
}
