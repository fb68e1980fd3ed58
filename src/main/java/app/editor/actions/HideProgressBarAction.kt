package app.editor.actions

import android.view.View
import app.binding3.MainViews
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The viewer's loading overlay hides (run on the main scope); the continuation is unused. */
class HideProgressBarAction(private val views: MainViews, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        views.containerFrame?.visibility = View.GONE
    }
}
