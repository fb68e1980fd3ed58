package app.mediafull

import com.zenranix.presentation.mediafull.view.activity.MediaFullScreenActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Started as the viewer opens outside the recycle bin: once the list has reached the adapter, the
 * header and controls show the current item.
 */
class MediaLoadTask(private val activity: MediaFullScreenActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) {
            if (!activity.galleryData?.mediaList.isNullOrEmpty()) activity.updateCurrentItemInfo()
        }
    }
}
