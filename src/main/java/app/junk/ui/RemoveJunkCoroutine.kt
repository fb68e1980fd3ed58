/*
 * Shows the scanning text on the main thread, then runs the view model's junk scans in a fixed
 * order on the caller's context.
 */
package app.junk.ui

import com.syvitec.gallery.photoeditor.photo.album.presentation.systemcleaner.removeJunk.view.activity.RemoveJunkActivity
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun removeJunkCoroutine(activity: RemoveJunkActivity) {
    val calendar = Calendar.getInstance()
    // Shifts the current time back one calendar year, so documents are judged against a cutoff
    // such as a year before the moment of the call.
    calendar.add(Calendar.YEAR, -1)
    val oneYearAgoDate = calendar.time
    // The scans below start only after this block returns.
    withContext(Dispatchers.Main) {
        ScanningTextCoroutine(activity, null).invokeSuspend(Unit)
    }
    val pm = activity.packageManager
    activity.viewModel.scanInstalledApps(pm)
    activity.viewModel.scanDocumentsByDate(oneYearAgoDate)
    activity.viewModel.scanApks()
    activity.viewModel.scanThumbnails()
    activity.viewModel.loadCacheSize(activity)
}
