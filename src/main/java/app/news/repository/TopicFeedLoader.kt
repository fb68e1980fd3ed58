/*
 * Loads page 1 of personalized news, with page size 10, for one topic, language and country. It
 * maps the articles with the "topic" tag and posts them to _topicNews. Failures post their message
 * to _historyError, the same field the search loader uses for its errors.
 */
package app.news.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

class TopicFeedLoader(
    private val viewModel: NewsViewModel,
    private val topic: String,
    private val language: String,
    private val country: String
) {
    suspend fun load() {
        viewModel.repository.getPersonalizedNews(
            topic = topic,
            page = 1,
            pageSize = 10,
            language = language,
            country = country
        )
            .flowOn(Dispatchers.IO)
            .catch { error ->
                viewModel._historyError.postValue(error.message)
            }
            .collect { newsResponse ->
                val articles = newsResponse.articles ?: emptyList()
                val news = viewModel.mapArticlesToNewsItems(articles, "topic")
                viewModel._topicNews.postValue(news)
            }
    }
}
