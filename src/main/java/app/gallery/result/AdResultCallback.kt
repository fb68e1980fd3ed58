package app.gallery.result

import app.exit.finishAppJob
import app.gallery.util.MediaUtilsKt
import com.selvenor.presentation.activity.AdProcessingExitScreen
import kotlinx.coroutines.launch

/**
 * What runs once an interstitial is over, by kind. Kind 6 (the exit screen's ad, exitDialogJob):
 * the app closes through finishAppJob on the screen's scope.
 */
class AdResultCallback(val activity: Any, val kind: Int) : () -> Unit {
    override fun invoke() {
        val screen = activity as AdProcessingExitScreen
        MediaUtilsKt.getOrCreateScope(screen).launch(block = finishAppJob(screen))
    }
}
