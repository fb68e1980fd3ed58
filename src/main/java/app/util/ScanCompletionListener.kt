package app.util

import android.media.MediaScannerConnection
import android.net.Uri
import kotlinx.coroutines.CompletableDeferred

/** Completes the deferred when the media scanner reports the file. mode is the caller's variant number. */
class ScanCompletionListener(val completion: CompletableDeferred<Unit>, val mode: Int) :
    MediaScannerConnection.OnScanCompletedListener {
    override fun onScanCompleted(path: String?, uri: Uri?) {
        completion.complete(Unit)
    }
}
