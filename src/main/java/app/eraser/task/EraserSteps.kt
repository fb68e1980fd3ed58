package app.eraser.task

import android.content.Context
import android.graphics.Bitmap
import com.brarelor.magic_eraser.view.activity.MagicEraserActivity
import java.io.File

/** The eraser's steps run as tasks of the AI request's kind. */
typealias AppTask = app.ai.upload.AppTask

/** Undo and redo's look-up of the neighbouring step's file (AdjacentImageFinder). */
class MaskFileTask(private val activity: MagicEraserActivity, private val context: Context, private val forward: Boolean) {
    fun run(): File? = AdjacentImageFinder(activity, context, forward, null).invokeSuspend(Unit) as File?
}

/** Redo's step is put on the drawing view, and becomes the current one. */
class ApplyScaledBitmapTask(private val activity: MagicEraserActivity, private val bitmap: Bitmap) : AppTask {
    override suspend fun run() {
        ApplyBitmapCoroutine(activity, bitmap, null).invokeSuspend(Unit)
        activity.currentStep = activity.pageIndex
    }
}

/** Undo's step is shown, and becomes the current one. */
class ApplyScaledBitmapAltTask(private val activity: MagicEraserActivity, private val bitmap: Bitmap) : AppTask {
    override suspend fun run() {
        ShowBitmapLambda(activity, bitmap, null).invokeSuspend(Unit)
        activity.currentStep = activity.pageIndex
    }
}

/** Redo is over: the cover goes. */
class FinishLoadTask(private val activity: MagicEraserActivity) : AppTask {
    override suspend fun run() {
        LoadingStateLambda(activity, null).invokeSuspend(Unit)
    }
}

/** Undo is over: the cover goes. */
class FinishLoadAltTask(private val activity: MagicEraserActivity) : AppTask {
    override suspend fun run() {
        LoadingStateReset(activity, null).invokeSuspend(Unit)
    }
}
