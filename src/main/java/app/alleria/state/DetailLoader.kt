/*
 * Requests one page of posts for a category, subcategory and sort from the view model's
 * repository, producing it on the IO dispatcher and sending errors and pages to handlers built
 * with 1.
 */
package app.alleria.state

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

class DetailLoader(
    private val service: NewsViewModel,
    private val category: String,
    private val subcategory: String,
    private val sort: String,
) {
    suspend fun load() {
        // The page number and page size are read from the view model when load runs, so they must
        // be set before the call.
        val flow = service.newsRepository
            .buildPostRequest(service.currentPage, service.pageSize, category, subcategory, null, sort)
        flow.flowOn(Dispatchers.IO)
            .catch { e -> FlowErrorHandler(service, 1).invoke(e) }
            .collect { page -> NewsCollector(service, 1).invoke(page) }
    }
}
