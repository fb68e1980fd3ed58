/*
 * A ViewModel over NewsDatabase for checking, saving and removing bookmarked articles. Each call
 * first fetches the database wrapper; if it is null, the call does nothing, or reports false for a
 * lookup. Bookmark status is just whether a row with that _id exists in news_items.
 */
package app.news.repository

import android.os.CancellationSignal
import androidx.lifecycle.ViewModel
import app.coroutine2.RoomQueryHelper
import app.coroutine2.SqlStatement
import androidx.room.RoomDatabase
import app.playback.ProcessedTextLoader
import com.example.inshortnews.di.modules.NewsDatabase
import com.example.inshortnews.features.languageselection.alleria.models.ProcessedText

class NewsRepository(
    val database: NewsDatabase
) : ViewModel() {

    suspend fun hasItem(id: String): Boolean {
        val wrapper = database.getDatabaseWrapper() ?: return false
        // LIMIT 1 stops the lookup at the first matching row.
        val statement = SqlStatement.acquire(1, "SELECT * FROM news_items WHERE _id = ? LIMIT 1")
        // Binds the id to the query's only placeholder, index 1.
        statement.bindString(1, id)
        val result = RoomQueryHelper.execute(
            wrapper.primary as RoomDatabase,
            CancellationSignal(),
            ProcessedTextLoader(wrapper, statement, 1)
        )
        // Any non-null result from the loader counts as the row existing.
        return result != null
    }

    /** Whether the article is saved as a bookmark. */
    suspend fun isBookmarked(id: String): Boolean = hasItem(id)

    /** Saves the article as a bookmark. */
    suspend fun bookmarkText(newsItem: ProcessedText) {
        database.getDatabaseWrapper()?.saveNews(newsItem)
    }

    /** Removes the bookmark of the article with this id. */
    suspend fun removeBookmarkById(id: String) {
        database.getDatabaseWrapper()?.deleteNews(id)
    }
}
