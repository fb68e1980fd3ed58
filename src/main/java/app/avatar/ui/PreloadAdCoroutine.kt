package app.avatar.ui

import app.gallery.task.GalleryUtils
import com.belvinix.presentation.welraTro.activities.AvatarProcessingActivity
import kotlinx.coroutines.launch

suspend fun preloadAd(event: AvatarProcessingActivity) {
    // This waits 100ms, then launches the check on GalleryUtils.mediaScope, so it is not bound to
    // the caller's scope.
    kotlinx.coroutines.delay(100L)
    GalleryUtils.mediaScope.launch { processingRestartCheck(event) }
}

/** The processing screen's re-check ([ProcessingRestartCheck]) as a suspend call. */
suspend fun processingRestartCheck(activity: AvatarProcessingActivity) {
    ProcessingRestartCheck(activity, null).invokeSuspend(Unit)
}

/** [preloadAd] as the block the processing screen launches from Java. */
class PreloadAdCoroutine(
    private val activity: AvatarProcessingActivity,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = preloadAd(activity)
}
