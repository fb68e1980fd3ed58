package shared.colorize

import android.view.View
import app.editor.actions.ShowCorruptedImageTask
import app.editor.actions.ShowCorruptedImageToastTask
import app.editor.actions.ShowOutOfMemoryToast2
import app.gallery.task.GalleryUtils
import com.zenranix.presentation.mediafull.view.activity.ColorizeActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The colorize screen's model run (ColorizeActivity.startColorizeJob, after the model is prepared or
 * on the offline dialog's retry): the decoded photo goes through the model session off the main
 * thread behind the progress overlay; the coloured picture becomes the screen's source and is shown
 * at the ruler's 25 (no grey mixed in), and the ruler is made usable. A photo that did not decode
 * closes the screen as corrupted. The trailing continuation of the screen's call is unused.
 */
class ColorizeJob(
    private val activity: ColorizeActivity,
    continuation: kotlin.coroutines.Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val source = activity.sourceBitmap
        if (source == null) {
            GalleryUtils.mediaScope.launch(block = ShowCorruptedImageTask(activity, null) as suspend CoroutineScope.() -> Unit)
            return
        }
        val session = activity.colorizeSession ?: return
        activity.binding?.rulerFrame?.visibility = View.VISIBLE
        try {
            activity.sourceBitmap = withContext(Dispatchers.Default) { session.colorize(source) }
            ColorizeActivity.applySaturation(activity, 0f)
            activity.binding?.let {
                it.rulerFrame.visibility = View.GONE
                it.ruler.setTouchEnable(true)
                it.ruler.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            println(e.message)
            GalleryUtils.mediaScope.launch(block = ShowCorruptedImageToastTask(activity, null) as suspend CoroutineScope.() -> Unit)
        } catch (e: OutOfMemoryError) {
            println(e.message)
            GalleryUtils.mediaScope.launch(block = ShowOutOfMemoryToast2(activity, null) as suspend CoroutineScope.() -> Unit)
        }
    }
}
