/*
 * Builds the same paged request as the detail loader from the view model's current page and page
 * size, but tags both handlers with 0.
 */
package app.alleria.state

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

class ListLoader(
    private val service: NewsViewModel,
    private val category: String,
    private val subcategory: String,
    private val sort: String,
) {
    suspend fun load() {
        val flow = service.newsRepository
            .buildPostRequest(service.currentPage, service.pageSize, category, subcategory, null, sort)
        // Because catch sits before collect, it only sees failures from the request flow; an
        // exception thrown while collecting escapes load.
        flow.flowOn(Dispatchers.IO)
            .catch { e -> FlowErrorHandler(service, 0).invoke(e) }
            .collect { page -> NewsCollector(service, 0).invoke(page) }
    }
}
