package app.news.repository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlin.coroutines.Continuation

/*
 * The coroutine bodies NewsViewModel launches. Each fetches through the view model's NewsApiHolder
 * and publishes to the state its index names (NewsCollector / ErrorHandler: 0 loadingState,
 * 1 refreshState, 2 selectedTopic, 3 uiState with the topic list, 4 topicsState with search
 * results). The trailing continuation argument of the compiled constructors is not used.
 */

/** The next page of a category (page already advanced by loadNews), appended by the screen. */
class LoadNewsCoroutine(
    private val viewModel: NewsViewModel,
    private val category: String,
    private val language: String,
    private val country: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        FeedCollector(viewModel, category, language, country).collectFeed()
    }
}

/** The first page of a category again; query is an article id to narrow to, or null. */
class RefreshNewsCoroutine(
    private val language: String,
    private val viewModel: NewsViewModel,
    private val category: String,
    private val query: String?,
    private val country: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LanguageFeedLoader(language, viewModel, category, query, country).load()
    }
}

/** The topics of a language for the topic list. */
class LoadTopicsCoroutine(
    private val viewModel: NewsViewModel,
    private val language: String,
    @Suppress("UNUSED_PARAMETER") query: String?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository
            .fetchTopics(language)
            .flowOn(Dispatchers.IO)
            .catch { ErrorHandler(viewModel, null, 3).invoke(this, it) }
            .collect(NewsCollector(viewModel, 3))
    }
}

/** The next page of a topic's news (query: the news language), unless the last page is shown. */
class LoadTopicNewsCoroutine(
    private val viewModel: NewsViewModel,
    private val topic: String,
    private val query: String?,
    private val country: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (viewModel.page == viewModel.lastPage) return
        viewModel.page++
        viewModel.repository
            .fetchNews(viewModel.page, viewModel.pageSize, topic, query ?: "", null, country)
            .flowOn(Dispatchers.IO)
            .catch { ErrorHandler(viewModel, null, 2).invoke(this, it) }
            .collect(NewsCollector(viewModel, 2))
    }
}

/** The first page of the news matching a search text, for the search screen (state 4: topicsState). */
class SearchNewsCoroutine(
    private val viewModel: NewsViewModel,
    private val language: String,
    private val text: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository
            .getSearchHistoryNews(1, 20, language, text)
            .flowOn(Dispatchers.IO)
            .catch { ErrorHandler(viewModel, null, 4).invoke(this, it) }
            .collect(NewsCollector(viewModel, 4))
    }
}
