package app.data.collector

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The news view models' handle on the news server (NewsApiService, built by NewsBaseUrlProvider):
 * each request as a flow that emits the server's answer once, through the fetch collectors.
 */
class NewsApiHolder(@JvmField val value: NewsApiService) {

    /** One page of a category's news in a language; extra is an article id (or null), country the country code. */
    fun fetchNews(page: Int, pageSize: Int, category: String, language: String, extra: String?, country: String): Flow<Any?> =
        if (extra == null) {
            flow { collectParam(this@NewsApiHolder, category, page, pageSize, language, country, this) }
        } else {
            flow { collectExtended(this@NewsApiHolder, category, page, pageSize, language, extra, country, this) }
        }

    /** The topics of a language. */
    fun fetchTopics(language: String): Flow<Any?> = flow { collectPath(this@NewsApiHolder, language, this) }

    /** The news languages the server offers. */
    fun fetchLanguages(): Flow<Any?> = flow { collectSimple(this@NewsApiHolder, this) }

    /** The headlines (tag lines) of a language and country, for the news marquee. */
    fun getNews(language: String, country: String): Flow<Any?> =
        flow { collectPair(this@NewsApiHolder, language, country, this) }.flowOn(Dispatchers.IO)

    /** One page of the news matching a search text. */
    fun getSearchHistoryNews(page: Int, pageSize: Int, language: String, searchTerm: String): Flow<Any?> =
        flow { collectIntRange(this@NewsApiHolder, page, pageSize, language, searchTerm, this) }
}
