/*
 * Searches stickers for one category through the ad manager's repository and passes the result to
 * its helper. An analytics event is logged on success and on failure. fetch must run inside a
 * coroutine. It measures response time from the startTime given to the constructor and reports
 * success or failure through logStickerEvent.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.os.Bundle
import app.analytics.AnalyticsLogger
import app.codec.StringDecoder
import app.gallery.task.GalleryUtils
import com.syvitec.gallery.photoeditor.photo.album.R
import kotlin.coroutines.cancellation.CancellationException

class StickerFetcher(
    private val viewModel: AdManager,
    private val token: String,
    private val categoryId: String,
    private val activity: Activity,
    private val startTime: Long
) {
    suspend fun fetch() {
        val context = activity
        val start = startTime
        // runCatching also traps CancellationException, so onFailure rethrows it to let the
        // calling coroutine cancel instead of posting. A null data field and any other failure
        // both post an empty list, so the helper always gets a list.
        runCatching {
            viewModel.repository.searchStickers(
                StringDecoder.decode("111111111110110011000101011111110011111010011010011100011110101111001011110010010111111001111100101111010010100111110100110100111000111101011110010111100101110011"), "Bearer $token", categoryId
            )
        }.fold(
            onSuccess = { response ->
                logStickerEvent(context, start, R.string.SUCCESS_EVENT)
                viewModel.helper.postValue(response.data ?: arrayListOf())
            },
            onFailure = {
                if (it is CancellationException) throw it
                logStickerEvent(context, start, R.string.FAIL_EVENT, it)
                viewModel.helper.postValue(arrayListOf())
            }
        )
    }

    private fun logStickerEvent(context: Context, start: Long, suffix: Int, error: Throwable? = null) {
        val time = System.currentTimeMillis()
        // The event name is the API, sticker-data and suffix resource strings joined by
        // underscores, so success and failure events differ only in the last part.
        val eventName = context.resources.getString(R.string.API) +
                "_" + context.resources.getString(R.string.STICKER_DATA_EVENT) +
                "_" + context.resources.getString(suffix)

        val bundle = Bundle()
        error?.let {
            // The failure reason is added only when an error is passed, and its message may be
            // null.
            bundle.putString(context.resources.getString(R.string.FAILED_REASON_EVENT), it.message)
        }
        // Elapsed time is the current time minus startTime. For example, a start 2500 ms earlier
        // passes 2500 to formatMillisToMinSec.
        bundle.putString(context.resources.getString(R.string.RESPONSE_TIME_EVENT), GalleryUtils.formatMillisToMinSec(time - start))
        AnalyticsLogger.logEvent(bundle, eventName)
    }
}
