package app.editor.actions

import app.concurrent.EventBus
import app.gallery.event.PageEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class TextProcessingLoopJob {
    suspend fun run(scope: CoroutineScope) {
        // Posts PageEvent 1 to 99, one every 50 ms, about 5 s in all. It stops early once the
        // scope is inactive.
        for (i in 1..99) {
            if (!scope.isActive) break
            delay(50L)
            EventBus.getDefault().post(PageEvent(i))
        }
    }
}
