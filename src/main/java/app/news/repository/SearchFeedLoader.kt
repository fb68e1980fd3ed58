/*
 * Loads page 1 of search results, with page size 20, for one term and language. It maps the
 * articles through the view model with the "search" tag and posts them to _searchHistoryNews. A
 * failure posts only its message to _historyError and leaves the search list as it was.
 */
package app.news.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

class SearchFeedLoader(
    private val viewModel: NewsViewModel,
    private val language:String,
    private val searchTerm: String,
) {
    suspend fun load() {
        viewModel.repository.getSearchHistoryNews(
            page = 1,
            pageSize = 20,
            language = language,
            searchTerm = searchTerm
        )
            .flowOn(Dispatchers.IO)
            .catch { error ->
                viewModel._historyError.postValue(error.message)
            }
            .collect { newsResponse ->
                val articles = newsResponse.articles ?: emptyList()
                val news = viewModel.mapArticlesToNewsItems(articles, "search")
                viewModel._searchHistoryNews.postValue(news)

            }
    }
}
