/*
 * Suspends to run the worker's process step and holds no state of its own.
 */
package app.dispatch2

internal class NotificationBuilder(
    private val worker: ScanWorker
) {
    suspend fun run() {
        worker.process()
    }
}
