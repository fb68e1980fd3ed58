/*
 * Suspends to run the worker's dispatch step and adds nothing around it.
 */
package app.dispatch2

internal class NotificationDispatcher(
    private val worker: ScanWorker
) {
    suspend fun run() {
        worker.dispatch()
    }
}
