/*
 * Checks NewsRepository.hasItem against a Room NewsDatabase. One row is written straight into the
 * news_items table through SQLite, and the suspend lookup is then run to completion for a stored
 * id and for an absent one.
 */
package app.news.repository;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;

import com.example.inshortnews.di.modules.NewsDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** The news database's saved-article check: a saved article is found by its server id, another is not. */
@RunWith(RobolectricTestRunner.class)
public class NewsRepositoryTest {
    private NewsDatabase database;

    @Before
    public void openDatabase() {
        // allowMainThreadQueries lets the test thread run queries past Room's main-thread check.
        // The database is closed after each test.
        database = Room.databaseBuilder(RuntimeEnvironment.getApplication(), NewsDatabase.class, "news_items")
                .allowMainThreadQueries().build();
    }

    @After
    public void closeDatabase() {
        database.close();
    }

    @Test
    public void savedArticleIsFoundByItsIdAndNoOther() throws Exception {
        // Raw ContentValues bypass the DAO, so the lookup can find the article only through the
        // table itself. The boolean flags are written as the SQLite integers 0 and 1.
        ContentValues row = new ContentValues();
        row.put("hasAds", 0);
        row.put("isNativeAdGotFailed", 0);
        row.put("isBookMarked", 1);
        row.put("_id", "news-001");
        row.put("title", "City side wins the cup final");
        row.put("categoryNames", "[\"sports\"]");
        row.put("language", "en");
        // CONFLICT_NONE adds no conflict clause, so a second row with the same key would make the
        // insert fail rather than replace the first.
        database.getOpenHelper().getWritableDatabase().insert("news_items", SQLiteDatabase.CONFLICT_NONE, row);

        NewsRepository repository = new NewsRepository(database);
        assertEquals(Boolean.TRUE, has(repository, "news-001"));
        assertEquals(Boolean.FALSE, has(repository, "news-002"));
    }

    private static Object has(NewsRepository repository, String id) throws InterruptedException {
        // hasItem is a Kotlin suspend function, so from Java it takes a Continuation. runBlocking
        // supplies one and waits for the result, which comes back as a boxed Boolean typed Object.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> repository.hasItem(id, continuation));
    }
}
