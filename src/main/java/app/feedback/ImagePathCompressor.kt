/*
 * Builds the activity's list of upload paths from the image paths held in the view model. Each
 * file of at least one whole megabyte is replaced by a compressed copy, while smaller files and
 * files that fail to compress keep their original path. onComplete runs in every case, including
 * when the list is null.
 */
package app.feedback

import com.selrabex.common.utilities.feedback.custom.compress.Compressor
import com.selrabex.common.utilities.feedback.presentation.feedback.view.activity.FeedBackActivity
import java.io.File

object ImagePathCompressor {

    suspend fun compress(activity: FeedBackActivity, onComplete: () -> Unit) {
        // Cleared first so that repeated calls do not append duplicate paths.
        activity.compressedPaths.clear()
        val list = activity.viewModel.languageViewModel.value as ArrayList<String>? ?: run {
            onComplete()
            return
        }
        list.forEachIndexed { index, path ->
            // The trailing empty entry is the add-image slot, not an image; a full list of 5 has none.
            if (path.isEmpty()) return@forEachIndexed
            val file = File(path)
            // Integer division truncates. For example, 1,900,000 bytes gives 1 and is compressed,
            // while 1,000,000 bytes gives 0 and is kept as is.
            val sizeInMB = file.length() / 1024 / 1024
            if (sizeInMB >= 1) {
                try {
                    val compressed = Compressor.compress(activity, file)
                    activity.compressedPaths.add(compressed.absolutePath)
                } catch (e: Exception) {
                    activity.compressedPaths.add(path)
                }
            } else {
                activity.compressedPaths.add(path)
            }
        }
        onComplete()
    }
}
