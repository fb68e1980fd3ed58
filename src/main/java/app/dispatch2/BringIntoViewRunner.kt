/*
 * Forwards to the owner's snapshot store, calling bringIntoView with null.
 */
package app.dispatch2

internal class BringIntoViewRunner(
    private val owner: SessionRunner
) {
    suspend fun run() {
        owner.snapshotStore.bringIntoView(null)
    }
}
