/*
 * Collects one page of news for a category and source from the view model's repository, running
 * the fetch on the IO dispatcher. Upstream failures go to ErrorHandler and emitted results go to
 * NewsCollector, both with code 0.
 */
package app.news.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

class FeedCollector(
    private val repository: NewsViewModel,
    private val category: String,
    private val sourceId: String,
    private val sortKey: String
) {
    suspend fun collectFeed() {
        repository.repository
            .fetchNews(repository.page, repository.pageSize, category, sourceId, null, sortKey)
            .flowOn(Dispatchers.IO)
            .catch { ErrorHandler(repository, null, 0).invoke(this, it) }
            .collect(NewsCollector(repository, 0))
    }
}
