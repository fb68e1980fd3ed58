package app.tasks

import app.gallery.task.GalleryUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Runs a screen's work off the main thread. */
object TaskRunner {
    /** Runs task in the background; owner is the screen it works for. */
    @JvmStatic
    fun execute(owner: Any, task: Function0<*>) {
        GalleryUtils.ioScope.launch { task.invoke() }
    }

    /** Runs task in the background and hands its result to onResult on the main thread. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun runWithCallbacks(task: Function0<*>, onResult: Function1<*, *>) {
        GalleryUtils.ioScope.launch {
            val result = task.invoke()
            withContext(Dispatchers.Main) { (onResult as Function1<Any?, Any?>).invoke(result) }
        }
    }
}
