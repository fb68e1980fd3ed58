/*
 * Suspends the calling coroutine for one second and does nothing else.
 */
package app.editor.actions

import kotlinx.coroutines.delay

class IdleDelayJob {
    suspend fun run() {
        delay(1000L)
    }
}
