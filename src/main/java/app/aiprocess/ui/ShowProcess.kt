package app.aiprocess.ui

import com.brarelor.presentation.aiprocess.view.activity.AiToolsProcessActivity
import kotlinx.coroutines.coroutineScope

/** The process screen's start (AiToolsProcessLauncher): runs ShowProcessCoroutine's body in this scope. */
suspend fun showProcessCoroutine(activity: AiToolsProcessActivity) {
    coroutineScope {
        ShowProcessCoroutine(activity, null).invoke(this, null)
    }
}
