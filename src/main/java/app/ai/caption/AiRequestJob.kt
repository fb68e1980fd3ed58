/*
 * Sends one AI model request through the repository, times it against the caller's start time,
 * logs a success or failure analytics event and reports the outcome through the callback. The
 * callback gets a Triple of (body, isError, message) plus the HTTP code. The code is null only
 * when the call itself threw. Cancellation is rethrown rather than reported.
 */
package app.ai.caption

import android.app.Activity
import android.os.Bundle
import app.analytics.AnalyticsLogger
import app.gallery.task.GalleryUtils
import app.pathutils.EventNameBuilder
import app.util.StringDecoder
import com.syvitec.gallery.photoeditor.photo.album.R
import okhttp3.RequestBody
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import kotlin.coroutines.cancellation.CancellationException

/**
 * startTime must come from System.currentTimeMillis(), because the logged response time is endTime
 * - startTime on that same clock.
 */
suspend fun aiRequestJob(
    apiClient: AiApiClient,
    token: String,
    prompt: RequestBody,
    options: MultipartBody.Part,
    input: RequestBody,
    activity: Activity,
    featureName: String,
    callback: (Triple<ResponseBody?, Boolean, String>, Int?) -> Unit,
    startTime: Long
) {
    // Any exception from the call other than cancellation is routed to onFailure instead of propagating to the caller.
    val result = runCatching {
        apiClient.repository.runAiModel(
            StringDecoder.decodeString("111111111110110011000101011111100001110100110000011110000110100101011111100011110000111100101110100110111111011111101110110100111001101111001"),
            "Bearer $token",
            prompt,
            options,
            input
        )
    }

    result.onSuccess { response ->
        val endTime = System.currentTimeMillis()
        val rawResponse = response.raw()
        val errorBody = response.errorBody()

        if (rawResponse.isSuccessful) {
            // The event name is the three parts joined with "_". With featureName "caption" it
            // becomes AI_API_EVENT + "_caption_" + SUCCESS_EVENT.
            val eventName = EventNameBuilder.build(
                activity.resources.getString(R.string.AI_API_EVENT),
                "_",
                featureName,
                "_",
                activity.resources.getString(R.string.SUCCESS_EVENT)
            )
            // The success event is logged before the body is checked, so a 2xx reply with no body
            // still counts as a success in analytics.
            val eventData = Bundle().apply {
                putString(
                    activity.resources.getString(R.string.RESPONSE_TIME_EVENT),
                    GalleryUtils.formatMillisToMinSec(endTime - startTime)
                )
            }
            AnalyticsLogger.logEvent(eventData, eventName)

            val body = response.body()
            // A 2xx reply with a null body, such as a 204, is still passed to the callback as an
            // error, carrying the HTTP status message.
            if (body != null) {
                callback(Triple(body, false, ""), rawResponse.code)
            } else {
                callback(Triple(null, true, rawResponse.message), rawResponse.code)
            }
        } else {
            val eventName = EventNameBuilder.build(
                activity.resources.getString(R.string.AI_API_EVENT),
                "_",
                featureName,
                "_",
                activity.resources.getString(R.string.FAIL_EVENT)
            )
            // FAILED_REASON_EVENT gets errorBody's toString() form. The body content itself is
            // read only below.
            val eventData = Bundle().apply {
                putString(
                    activity.resources.getString(R.string.FAILED_REASON_EVENT),
                    errorBody?.toString()
                )
                putString(
                    activity.resources.getString(R.string.RESPONSE_TIME_EVENT),
                    GalleryUtils.formatMillisToMinSec(endTime - startTime)
                )
            }
            AnalyticsLogger.logEvent(eventData, eventName)

            if (errorBody != null) {
                // string() reads and consumes the error body, so it can be read just once and only
                // here.
                callback(Triple(null, true, errorBody.string()), rawResponse.code)
            } else {
                callback(Triple(null, true, rawResponse.message), rawResponse.code)
            }
        }
    }

    result.onFailure { e ->
        if (e is CancellationException) throw e
        val endTime = System.currentTimeMillis()
        val eventName = EventNameBuilder.build(
            activity.resources.getString(R.string.AI_API_EVENT),
            "_",
            featureName,
            "_",
            activity.resources.getString(R.string.FAIL_EVENT)
        )
        val eventData = Bundle().apply {
            putString(activity.resources.getString(R.string.FAILED_REASON_EVENT), e.message)
            putString(
                activity.resources.getString(R.string.RESPONSE_TIME_EVENT),
                GalleryUtils.formatMillisToMinSec(endTime - startTime)
            )
        }
        AnalyticsLogger.logEvent(eventData, eventName)
        // A null code tells the callback that no HTTP response exists. When e.message is null, the
        // template yields the text "null".
        callback(Triple(null, true, "${e.message}"), null)
    }
}
