/*
 * Runs PrefetchAction code 3 with the given ProcessedText inside a Room transaction on the
 * repository's primary database. It skips the work entirely when no database wrapper is available.
 */
package app.news.repository

import app.coroutine2.RoomQueryHelper
import androidx.room.RoomDatabase
import app.prefetch.PrefetchAction
import com.example.inshortnews.features.languageselection.alleria.models.ProcessedText

class TextPrefetcher(
    private val collector: NewsRepository,
    private val item: ProcessedText
) {
    suspend fun prefetch() {
        val wrapper = collector.database.getDatabaseWrapper() ?: return
        RoomQueryHelper.runInTransaction(
            wrapper.primary as RoomDatabase,
            PrefetchAction(3, wrapper, item)
        )
    }

}
