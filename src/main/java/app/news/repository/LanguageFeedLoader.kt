package app.news.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

/**
 * Collects a page of news filtered by category and language, with an optional source, from the
 * view model's repository on the IO dispatcher. Upstream failures go to ErrorHandler and results
 * go to NewsCollector, both with code 1.
 */
class LanguageFeedLoader(
    private val language: String,
    private val viewModel: NewsViewModel,
    private val category: String,
    private val sourceId: String?,
    private val sortKey: String
) {
    suspend fun load() {
        viewModel.repository
            .fetchNews(viewModel.page, viewModel.pageSize, category, language, sourceId, sortKey)
            .flowOn(Dispatchers.IO)
            .catch { ErrorHandler(viewModel, null, 1).invoke(this, it) }
            .collect(NewsCollector(viewModel, 1))
    }
}
