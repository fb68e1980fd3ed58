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
