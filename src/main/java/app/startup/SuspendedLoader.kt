/*
 * Holds one fetch request and hands it to the repository's delegate when load runs.
 */
package app.startup

import app.request.FetchRequest

class SuspendedLoader(
    private val repository: TopicsClient,
    private val request: FetchRequest
) {
    /**
     * Each call passes the same stored request again; the result type comes from fetch.
     */
    suspend fun load() = repository.delegate.fetch(request)
}
