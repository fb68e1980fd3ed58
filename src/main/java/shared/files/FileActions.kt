package shared.files

import android.app.Activity
import android.media.MediaScannerConnection
import java.io.File

/** A step on a file of a screen's: kind 26 has the media scanner index the file. */
class FileActions(private val kind: Int, private val file: File, private val activity: Activity) : () -> Unit {
    override fun invoke() {
        MediaScannerConnection.scanFile(activity, arrayOf(file.absolutePath), null, null)
    }
}
