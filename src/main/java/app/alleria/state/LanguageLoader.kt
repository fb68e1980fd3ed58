/*
 * Fetches posts for one language from the view model's repository on the IO dispatcher, passing an
 * upstream error or each emitted page to handlers built with 2.
 */
package app.alleria.state

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

class LanguageLoader(
    private val service: NewsViewModel,
    private val language: String,
) {
    suspend fun load() {
        val flow = service.newsRepository.fetchByLanguage(language)
        flow.flowOn(Dispatchers.IO)
            .catch { e -> FlowErrorHandler(service, 2).invoke(e) }
            .collect { page -> NewsCollector(service, 2).invoke(page) }
    }
}
