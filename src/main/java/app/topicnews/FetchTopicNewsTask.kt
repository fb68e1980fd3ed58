package app.topicnews

import app.news.repository.NewsViewModel
import app.result.ErrorState
import app.result.SuccessState
import com.example.inshortnews.features.languageselection.alleria.models.NewsData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlin.coroutines.Continuation

/**
 * One page (the view model's currentPage) of a topic's news for the topics screen's feed: the
 * first page goes to moreNewsState (it replaces the pages shown and records the page count), a
 * later page to newsState (appended). A failure posts an ErrorState to the same state. The trailing
 * continuation argument of the compiled constructor is not used.
 */
class FetchTopicNewsTask(
    private val viewModel: NewsViewModel,
    private val category: String,
    private val language: String,
    private val country: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val page = viewModel.currentPage
        val target = if (page <= 1) viewModel.moreNewsState else viewModel.newsState
        viewModel.repository
            .fetchNews(page, viewModel.pageSize, category, language, null, country)
            .flowOn(Dispatchers.IO)
            .catch { target.value = ErrorState(0, it.message) }
            .collect { value ->
                val data = value as NewsData
                if (page <= 1) viewModel.lastPage = data.totalPage
                target.value = SuccessState(data)
            }
    }
}
