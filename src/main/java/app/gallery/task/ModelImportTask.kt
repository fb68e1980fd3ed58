/*
 * Imports a list of gallery models as a resumable state machine. After a 500 ms delay it walks the
 * list; for each model it builds the target path, starts a progress task and saves the model
 * through ModelSaver. state holds the resume point: 0 fresh, 1 after the delay, 2 after a save.
 * Before each save, every loop local is copied into the fields so a resumed call can rebuild the
 * loop. Each save result goes to the options callback. The loop stops early once the cancel flag
 * is set, and the finish task is launched when the loop ends.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.gallery.task

import kotlinx.coroutines.launch
import android.app.Activity
import app.progress.ImportProgress
import app.storage.ModelSaver
import com.selvenor.model.GalleryModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref.BooleanRef
import java.util.ArrayList
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Coroutine body that waits briefly, then saves each model into the target directory,
 * reporting progress and every result, and stops early once the cancel flag is set.
 */
class ModelImportTask(
    @JvmField val models: ArrayList<*>,
    @JvmField val cancelRef: BooleanRef,
    @JvmField val onSuccess: String,
    @JvmField val options: (Any?) -> Unit,
    @JvmField val activity: Activity,
    @JvmField val albumTitle: String,
    @JvmField val onDone: ImportProgress,
    @JvmField val onError: (Any?) -> Unit,
    taskState: Continuation<Any?>?

) : SuspendLambda(2, taskState), (Any?, Any?) -> Any? {
    @JvmField var index = 0
    @JvmField var state = 0
    @JvmField var directory: String? = null
    @JvmField var iterator: Iterator<*>? = null
    @JvmField var activityRef: Activity? = null
    @JvmField var resultCallback: ((Any?) -> Unit)? = null
    @JvmField var onFinished: ImportProgress? = null
    @JvmField var onItemSaved: ((Any?) -> Unit)? = null
    @JvmField var albumName: String? = null
    @JvmField var cancelFlag: BooleanRef? = null
    @JvmField var stateObject: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Each run gets a fresh instance carrying the same inputs. The value passed in, the scope,
        // is parked in stateObject until the loop overwrites it with the model list.
        val task = ModelImportTask(
            models, cancelRef, onSuccess, options, activity, albumTitle, onDone, onError, completion as Continuation<Any?>
        )
        task.stateObject = value
        return task
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        // Starts the new instance at state 0 with a successful Unit result.
        return (create(scope as CoroutineScope, completion as Continuation<*>) as ModelImportTask)
            .invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val label = state
        val list: ArrayList<*>
        val items: Iterator<*>
        val cancelled: BooleanRef
        val targetDirectory: String
        val itemCallback: (Any?) -> Unit
        val targetActivity: Activity
        val album: String
        val progress: ImportProgress
        var position: Int
        if (label == 2) {
            // Resumed after a model was saved: restore the loop state and report the result.
            position = index
            val pending = resultCallback!!
            items = iterator!!
            progress = onFinished!!
            album = albumName!!
            targetActivity = activityRef!!
            itemCallback = onItemSaved!!
            targetDirectory = directory!!
            cancelled = cancelFlag!!
            list = stateObject as ArrayList<*>
            result.getOrThrow()
            // The resumed save result goes to the same callback that a save finishing without
            // suspension reaches.
            pending(result.getOrThrow())
        } else {
            if (label == 0) {
                result.getOrThrow()
                // Set before the delay so that a resume lands in the label 1 branch, which falls
                // through to the loop setup.
                state = 1
                if ((suspend { delay(500L) } as (Continuation<Unit>) -> Any?)(this as Continuation<Unit>) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            } else if (label == 1) {
                result.getOrThrow()
            } else {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            list = models
            items = list.iterator()
            cancelled = cancelRef
            // onSuccess serves as the target directory and options as the per-model callback.
            targetDirectory = onSuccess
            itemCallback = options
            targetActivity = activity
            album = albumTitle
            progress = onDone
            position = 0
        }
        while (items.hasNext()) {
            val item = items.next()
            val nextPosition = position + 1
            // Guards against the position counter wrapping past Int.MAX_VALUE.
            if (position < 0) {
                throwIndexOverflow()
            }
            val model = item as GalleryModel
            // The flag is checked before the save, so a model taken while it is set is skipped,
            // and the finish task still runs.
            if (cancelled.element) {
                break
            }
            val targetPath = buildFilePath(targetDirectory, model.fileName)
            // The progress task receives the model's zero-based position and the whole list before
            // that model's save starts.
            taskScope.launch(block = ImportProgressTask(progress, list, position, null) as suspend CoroutineScope.() -> Unit
            )
            // All loop locals and state 2 are stored before saveModel because it gets this object
            // as its continuation and may later resume it through invokeSuspend.
            stateObject = list
            cancelFlag = cancelled
            directory = targetDirectory
            onItemSaved = itemCallback
            activityRef = targetActivity
            albumName = album
            onFinished = progress
            iterator = items
            resultCallback = itemCallback
            index = nextPosition
            state = 2
            val saved = ModelSaver.saveModel(targetActivity, targetActivity, model, targetPath, album, this)
            if (saved === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
            itemCallback(saved)
            position = nextPosition
        }
        // Runs both after the last model and after a cancel break.
        taskScope.launch(block = ImportFinishTask(onDone, onError, null) as suspend CoroutineScope.() -> Unit
        )
        return Unit
    }
}
