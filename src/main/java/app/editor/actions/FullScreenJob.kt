package app.editor.actions

import com.zenranix.presentation.mediafull.view.activity.MediaFullScreenActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The viewer's header refresh on the main thread (FullScreenAction 12); the continuation is unused. */
class FullScreenJob(private val activity: MediaFullScreenActivity, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) { activity.updateCurrentItemInfo() }
    }
}
