/*
 * Runs PrefetchAction code 4 for one item id inside a Room transaction on the primary database,
 * and does nothing when no database wrapper is available.
 */
package app.news.repository

import app.coroutine2.RoomQueryHelper
import androidx.room.RoomDatabase
import app.prefetch.PrefetchAction

class ItemFetcher(
    private val repository: NewsRepository,
    private val itemId: String
) {
    suspend fun fetch() {
        val wrapper = repository.database.getDatabaseWrapper() ?: return
        RoomQueryHelper.runInTransaction(
            wrapper.primary as RoomDatabase,
            PrefetchAction(4, wrapper, itemId)
        )
    }

}
