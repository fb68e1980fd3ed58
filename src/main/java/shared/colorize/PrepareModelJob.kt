package shared.colorize

import com.zenranix.presentation.mediafull.view.activity.ColorizeActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import shared.model.ColorizeSession

/**
 * The colorize screen's model preparation, launched in onCreate beside the photo's load
 * (ColorizeImageTask): the model session is opened off the main thread and kept by the screen,
 * then the model run starts (ColorizeActivity.startColorizeJob). The trailing continuation of the
 * screen's call is unused.
 */
class PrepareModelJob(
    private val activity: ColorizeActivity,
    continuation: kotlin.coroutines.Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.colorizeSession = withContext(Dispatchers.IO) { ColorizeSession() }
        ColorizeActivity.startColorizeJob(activity)
    }
}
