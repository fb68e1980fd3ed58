package app.dispatch2

import com.brarelor.crop.view.CropActivity
import kotlin.jvm.internal.Lambda
import android.view.View
import app.editor.actions.AILightHideProgressCoroutine
import app.editor.actions.AILightSaveAction
import app.editor.actions.ScreenshotSaveCoroutine
import app.files.isValidFile
import app.gallery.event.PathEvent
import app.gallery.task.GalleryUtils
import com.zenranix.presentation.mediafull.view.activity.AILightEditActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import com.brarelor.presentation.aiprocess.view.activity.AiToolsProcessActivity
import kotlinx.coroutines.launch
import java.io.File

/**
 * Function object whose behaviour is selected by [id]; [caller] and [target] hold the captured values.
 * The build keeps id 18 (the crop screen after its ad), 20 (the cloud AI tools' result is in), 27 and 28 (the AI light result's save); the other ids wait in pending/ as DispatchLambda2.
 */
class DispatchLambda(@JvmField val id: Int, @JvmField val caller: Any?, @JvmField val target: Any?) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        runAction()
    }

    fun runAction() {
        when (id) {
            18 -> {
                CropActivity.applyResult(caller as CropActivity, target as String)
            }
            20 -> { (caller as Job).cancel(null)
                // The result is in: the cloud tools screen moves on (paywall, or the result).
                (target as AiToolsProcessActivity).showInterstitialIfReady()
            }
            27 -> {
                val activity = caller as AILightEditActivity
                // The loader is hidden, the event is posted, and only then is the intent
                // reprocessed.
                activity.binding?.progressLoader?.visibility = View.GONE
                app.concurrent.EventBus.getDefault().post(PathEvent(target as String))
                GalleryUtils.checkLaunchSource(activity, activity.intent, AILightSaveAction(activity, 3) as () -> Unit)

            }
            28 -> {
                val file = caller as File
                val isNeedCrop = file.isValidFile()
                val activity = target
                if (isNeedCrop) {
                    // A valid file is handled on the background scope, while the error path runs
                    // on the main scope.
                    GalleryUtils.ioScope.launch(
                        block = ScreenshotSaveCoroutine(file, activity as AILightEditActivity, null) as suspend CoroutineScope.() -> Unit
                    )
                } else {
                    GalleryUtils.mediaScope.launch(
                        block = AILightHideProgressCoroutine(activity as AILightEditActivity, null) as suspend CoroutineScope.() -> Unit
                    )

                }
            }
        }
    }
}
