package com.example.inshortnews.features.languageselection.alleria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.image.MainReelFragment;
import app.image.ReelFragment;
import app.stub.server.NewsServerFixture;

/** The news reel: started as an intent would start it, its feed page shows the news server's articles in the news language the user chose. */
@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest {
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
    public void theFeedPageShowsAnArticleInTheChosenLanguage() throws Exception {
        NewsServerFixture.language("hi");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), NewsActivity.class);
        NewsActivity reel = Robolectric.buildActivity(NewsActivity.class, open).setup().get();
        assertEquals(1, reel.binding.getViewPager().getCurrentItem());
        MainReelFragment feed = (MainReelFragment) reel.getPagerAdapter().fragments.get(1);
        ReelFragment[] page = new ReelFragment[1];
        NewsServerFixture.waitFor(() -> feed.pagerAdapter != null && !feed.pagerAdapter.getFragments().isEmpty()
                && (page[0] = (ReelFragment) feed.pagerAdapter.getFragments().get(0)).binding != null);
        assertEquals("hi", page[0].newsItem.getLanguage());
        assertEquals(page[0].newsItem.getTitle(), page[0].binding.titleText.getText().toString());
        assertTrue(page[0].binding.titleText.isShown());
    }
}
