/*
 * Drives NewsActivity, a three-page pager holding a search page at index 0, the feed page at 1 and
 * a web page at 2, against a local news server. The server is started before each test and stopped
 * after it. Each test sets the news language with NewsServerFixture.language, builds the activity
 * through reel, then waits in firstPage until the feed's inner pager has bound its first article
 * page. The tests then check the start page, the search tab and back, the fade during a drag, the
 * search categories, the URL the web page loads and the relative age shown for articles.
 */
package com.example.inshortnews.features.languageselection.alleria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.syvitec.gallery.photoeditor.photo.album.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.image.MainReelFragment;
import app.image.NewsWebViewFragment;
import app.image.ReelFragment;
import app.image.SearchFragment;
import app.stub.server.NewsHandler;
import app.stub.server.NewsServerFixture;

/** The news reel: started as an intent would start it, its feed page shows the news server's articles in the news language the user chose. */
@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest {
    private NewsServerFixture news;

    @Before
    public void startServer() throws Exception {
        // started() brings up the stub server on its default data; the age test swaps it for a
        // server on its own file.
        news = NewsServerFixture.started();
    }

    @After
    public void stopServer() {
        news.stop();
    }

    @Test
    public void theFeedPageShowsAnArticleInTheChosenLanguage() throws Exception {
        // The language is set before the activity is built, so the very first load is already for
        // Hindi.
        NewsServerFixture.language("hi");
        NewsActivity reel = reel();
        // The outer pager opens on index 1, the feed, not on the search page at 0.
        assertEquals(1, reel.binding.getViewPager().getCurrentItem());
        ReelFragment[] page = firstPage(reel);
        assertEquals("hi", page[0].newsItem.getLanguage());
        // The title view must hold the item's own title and also be shown on screen, not just
        // contain the text.
        assertEquals(page[0].newsItem.getTitle(), page[0].binding.titleText.getText().toString());
        assertTrue(page[0].binding.titleText.isShown());
    }

    @Test
    public void theSearchPageChecksItsTabAndBackClosesTheReel() throws Exception {
        NewsServerFixture.language("en");
        NewsActivity reel = reel();
        firstPage(reel);
        // Moving to page 0 must select the search tab; waitFor keeps the clock moving until the
        // bottom navigation has been updated.
        reel.binding.getViewPager().setCurrentItem(0);
        BottomNavigationView tabs = (BottomNavigationView) reel.binding.extraView;
        NewsServerFixture.waitFor(() -> tabs.getSelectedItemId() == R.id.navigation_search);
        // Back from the search page is expected to finish the whole activity rather than return to
        // the feed.
        reel.getOnBackPressedDispatcher().onBackPressed();
        NewsServerFixture.waitFor(reel::isFinishing);
    }

    @Test
    public void theFeedPageFadesAsTheNextPageIsSwipedOverIt() throws Exception {
        NewsServerFixture.language("en");
        NewsActivity reel = reel();
        firstPage(reel);
        ViewPager2 pager = reel.binding.getViewPager();
        pager.beginFakeDrag();
        // A negative offset drags toward the next page; stopping at half the width leaves the drag
        // midway, so the feed page is only partly faded.
        pager.fakeDragBy(-pager.getWidth() / 2f);
        // ViewPager2 wraps each fragment's view in an item container, and the alpha is read from
        // that container, the fragment view's parent.
        View feed = (View) ((MainReelFragment) reel.getPagerAdapter().fragments.get(1)).requireView().getParent();
        // A value strictly between 0 and 1 shows the fade is partial at mid-drag, neither
        // untouched nor complete.
        assertTrue("the feed page's alpha is " + feed.getAlpha(), feed.getAlpha() > 0f && feed.getAlpha() < 1f);
    }

    /**
     * A fixed 360x640dp xxhdpi screen and native graphics give the views real measured sizes,
     * which the width and height checks below need.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theSearchPageShowsItsSixCategories() throws Exception {
        NewsServerFixture.language("en");
        NewsActivity reel = reel();
        firstPage(reel);
        ((BottomNavigationView) reel.binding.extraView).findViewById(R.id.navigation_search).performClick();
        // Scroll state 0 is ViewPager2.SCROLL_STATE_IDLE: the pager has settled on the search
        // page.
        NewsServerFixture.waitFor(() -> reel.binding.getViewPager().getScrollState() == 0);
        // A further 800 ms of looper time lets the category list load and lay out its rows before
        // they are measured.
        ShadowLooper.idleMainLooper(800, TimeUnit.MILLISECONDS);
        RecyclerView categories = (RecyclerView) ((SearchFragment) reel.getPagerAdapter().fragments.get(0)).binding.cacheHolder;
        assertEquals(6, categories.getAdapter().getItemCount());
        assertTrue("the categories list has no size", categories.isShown() && categories.getWidth() > 0 && categories.getHeight() > 0);
        // getChildAt(0) is the first row laid out, expected to be the "My feed" category.
        TextView first = categories.getChildAt(0).findViewById(R.id.title);
        assertEquals("My feed", first.getText().toString());
        assertTrue(first.getWidth() > 0);
    }

    @Test
    public void theWebPageOpensTheArticleOfTheFeedPageAfterAnAdPage() throws Exception {
        // six English articles: an ad page goes before the fourth, so feed page 4 shows news-004
        NewsServerFixture.language("en");
        NewsActivity reel = reel();
        firstPage(reel);
        MainReelFragment feed = (MainReelFragment) reel.getPagerAdapter().fragments.get(1);
        // The inner feed position is set before switching to the web page, which must load the
        // article of the feed's current page.
        feed.binding.pagerView.setCurrentItem(4);
        reel.binding.getViewPager().setCurrentItem(2);
        WebView page = ((NewsWebViewFragment) reel.getPagerAdapter().fragments.get(2)).binding.webView;
        // waitFor advances until the web view's last loaded URL is news-004's source, which only
        // happens if the ad page is skipped when the feed position is mapped to an article.
        NewsServerFixture.waitFor(() -> "https://example.com/news/004".equals(shadowOf(page).getLastLoadedUrl()));
    }

    @Test
    public void anArticlesAgeIsCountedFromItsUtcTime() throws Exception {
        // a device in India; the server's times are UTC: one article 10 minutes old, one 14 days old
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs", "data", "news.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        // The server's createdAt values use this pattern in UTC, so the formatter is fixed to UTC
        // whatever the default zone is later.
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        JsonArray english = new JsonArray();
        for (JsonElement article : data.getAsJsonArray("articles")) {
            if (english.size() < 2 && "en".equals(article.getAsJsonObject().get("language").getAsString())) {
                // Only the first two English articles are kept. The first is dated 10 minutes
                // before now. The second is dated 14 days and 1 minute before now, and the extra
                // minute keeps it past the 14-day mark while the test runs.
                long age = english.size() == 0 ? TimeUnit.MINUTES.toMillis(10) : TimeUnit.DAYS.toMillis(14) + TimeUnit.MINUTES.toMillis(1);
                article.getAsJsonObject().addProperty("createdAt", utc.format(new Date(System.currentTimeMillis() - age)));
                english.add(article);
            }
        }
        data.add("articles", english);
        Path dataFile = Files.createTempFile("news", ".json");
        Files.write(dataFile, data.toString().getBytes(StandardCharsets.UTF_8));
        // The old server is stopped and a new fixture serves the edited file; keeping it in news
        // means the After method stops this one.
        news.server.stop();
        news = NewsServerFixture.started(new NewsHandler(dataFile));
        TimeZone zone = TimeZone.getDefault();
        // Asia/Kolkata is five and a half hours ahead of UTC, so reading the times in the local
        // zone would shift every age; the finally block restores the zone for later tests.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            NewsServerFixture.language("en");
            NewsActivity reel = reel();
            firstPage(reel);
            MainReelFragment feed = (MainReelFragment) reel.getPagerAdapter().fragments.get(1);
            // Waits until both article pages exist and the second has its binding, since both
            // labels are read next.
            NewsServerFixture.waitFor(() -> feed.pagerAdapter.getFragments().size() == 2
                    && ((ReelFragment) feed.pagerAdapter.getFragments().get(1)).binding != null);
            // 10 minutes must read as a few minutes ago, and 14 days and a minute as 2 weeks ago.
            assertEquals("A few minutes ago", age((ReelFragment) feed.pagerAdapter.getFragments().get(0)));
            assertEquals("2 weeks ago", age((ReelFragment) feed.pagerAdapter.getFragments().get(1)));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /** The age at the end of a page's source line ("from <source> / <age>"). */
    private static String age(ReelFragment page) {
        // The greedy ^.* removes everything up to the last " / ", so only the age is left, even if
        // the source text itself contains a slash.
        return page.binding.labelTwo.getText().toString().replaceFirst("^.* / ", "");
    }

    private static NewsActivity reel() {
        // A plain explicit intent on the application context with no extras, as a launcher start
        // would give.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), NewsActivity.class);
        // setup() takes the activity through create, start and resume and makes it visible.
        return Robolectric.buildActivity(NewsActivity.class, open).setup().get();
    }

    /** Moves the clock until the feed page's first article page is drawn. */
    private static ReelFragment[] firstPage(NewsActivity reel) throws InterruptedException {
        MainReelFragment feed = (MainReelFragment) reel.getPagerAdapter().fragments.get(1);
        ReelFragment[] page = new ReelFragment[1];
        // The one-element array lets the lambda hand the page back, since captured locals must be
        // effectively final; the assignment only runs once the adapter exists and holds a page.
        NewsServerFixture.waitFor(() -> feed.pagerAdapter != null && !feed.pagerAdapter.getFragments().isEmpty()
                && (page[0] = (ReelFragment) feed.pagerAdapter.getFragments().get(0)).binding != null);
        return page;
    }
}
