/*
 * Follows a language change from the news feed to the language screen and back. The feed is built
 * in English and its controller kept. The language button's intent opens
 * LanguageSelectionActivity, where Hindi is found by its code among the listed languages, clicked
 * and submitted. The stored code is then read back from PreferenceStore. Pausing and resuming the
 * same feed must reload its reel in Hindi; feedLanguageIs is the condition both waits poll.
 */
package com.example.inshortnews.features.languageselection.languageselection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.example.inshortnews.features.languageselection.alleria.models.ProcessedText;
import com.example.inshortnews.features.search.view.activity.MainNewsActivity;
import com.selvenor.utility.PreferenceStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.gallery.item.LanguageItem;
import app.reels.ReelPagerAdapter;
import app.stub.server.NewsServerFixture;

/** The news language job: the feed's language button, a language picked from the server's list, the feed in it. */
@RunWith(RobolectricTestRunner.class)
public class LanguageSelectionActivityTest {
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
    public void theChosenLanguageIsStoredAndTheFeedFollowsIt() throws Exception {
        PreferenceStore prefs = PreferenceStore.getInstance(RuntimeEnvironment.getApplication());
        NewsServerFixture.language("en");
        // The controller is kept, not just the activity, so the same feed can be paused and
        // resumed later.
        ActivityController<MainNewsActivity> feedController = Robolectric.buildActivity(MainNewsActivity.class).setup();
        MainNewsActivity feed = feedController.get();
        // waitUntil returns whether the condition held in time, so the assert fails if the English
        // feed never loads.
        assertTrue(NewsServerFixture.waitUntil(() -> feedLanguageIs(feed, "en")));

        feed.getBinding().languageButton.performClick();
        Intent next = shadowOf(feed).getNextStartedActivity();
        assertEquals(LanguageSelectionActivity.class.getName(), next.getComponent().getClassName());

        LanguageSelectionActivity screen = Robolectric.buildActivity(LanguageSelectionActivity.class, next).setup().get();
        RecyclerView list = (RecyclerView) screen.binding.languageRecyclerView;
        // The list must have drawn three rows before a row can be clicked.
        assertTrue(NewsServerFixture.waitUntil(() -> list.getChildCount() == 3));
        // The row is found by language code rather than a fixed index; if no item has "hi" the
        // index stays -1 and findViewHolderForAdapterPosition gives no holder to click.
        int hindi = -1;
        for (int i = 0; i < screen.languages.size(); i++) {
            if ("hi".equals(((LanguageItem) screen.languages.get(i)).code)) {
                hindi = i;
            }
        }
        list.findViewHolderForAdapterPosition(hindi).itemView.performClick();
        ((android.view.View) screen.binding.submitButton).performClick();
        // getOrDefault("") makes a missing stored code fail the check instead of matching.
        assertEquals("hi", prefs.getNewLanguageCode().getOrDefault(""));
        assertTrue(screen.isFinishing());

        // The feed is not rebuilt; pausing and resuming it alone must bring the reel to Hindi.
        feedController.pause().resume();
        assertTrue(NewsServerFixture.waitUntil(() -> feedLanguageIs(feed, "hi")));
    }

    private static boolean feedLanguageIs(MainNewsActivity feed, String language) {
        ReelPagerAdapter adapter = feed.getReelAdapter();
        // A missing adapter or an empty list counts as not loaded yet, so an empty feed never
        // matches.
        if (adapter == null || adapter.getProcessedTexts().isEmpty()) {
            return false;
        }
        // Every processed text must carry the language; a single item in another language fails
        // the match.
        for (ProcessedText text : adapter.getProcessedTexts()) {
            if (!language.equals(text.getLanguage())) {
                return false;
            }
        }
        return true;
    }
}
