package com.example.inshortnews.features.languageselection.alleria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.syvitec.gallery.photoeditor.photo.album.R;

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
        NewsActivity reel = reel();
        assertEquals(1, reel.binding.getViewPager().getCurrentItem());
        ReelFragment[] page = firstPage(reel);
        assertEquals("hi", page[0].newsItem.getLanguage());
        assertEquals(page[0].newsItem.getTitle(), page[0].binding.titleText.getText().toString());
        assertTrue(page[0].binding.titleText.isShown());
    }

    @Test
    public void theSearchPageChecksItsTabAndBackClosesTheReel() throws Exception {
        NewsServerFixture.language("en");
        NewsActivity reel = reel();
        firstPage(reel);
        reel.binding.getViewPager().setCurrentItem(0);
        BottomNavigationView tabs = (BottomNavigationView) reel.binding.extraView;
        NewsServerFixture.waitFor(() -> tabs.getSelectedItemId() == R.id.navigation_search);
        reel.getOnBackPressedDispatcher().onBackPressed();
        NewsServerFixture.waitFor(reel::isFinishing);
    }

    private static NewsActivity reel() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), NewsActivity.class);
        return Robolectric.buildActivity(NewsActivity.class, open).setup().get();
    }

    /** Moves the clock until the feed page's first article page is drawn. */
    private static ReelFragment[] firstPage(NewsActivity reel) throws InterruptedException {
        MainReelFragment feed = (MainReelFragment) reel.getPagerAdapter().fragments.get(1);
        ReelFragment[] page = new ReelFragment[1];
        NewsServerFixture.waitFor(() -> feed.pagerAdapter != null && !feed.pagerAdapter.getFragments().isEmpty()
                && (page[0] = (ReelFragment) feed.pagerAdapter.getFragments().get(0)).binding != null);
        return page;
    }
}
