/*
 * Uploads an image part for caption generation through the repository's uploadAvatarImage call,
 * then logs analytics and reports through a callback shaped like the generic AI request. The event
 * name is fixed to the caption feature string instead of a name the caller passes in. Unlike the
 * generic flow, a non-null success body is passed with its status code. On an HTTP error, the
 * analytics event is logged before the callback rather than after it.
 */
package app.ai.caption

import android.app.Activity
import android.os.Bundle

import com.syvitec.gallery.photoeditor.photo.album.R

import app.analytics.AnalyticsLogger
import app.encoding.decodeString
import app.events.EventNameBuilder
import app.gallery.task.GalleryUtils
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import kotlin.coroutines.cancellation.CancellationException

/**
 * startTime must be captured before calling; the logged response time is endTime minus startTime.
 */
suspend fun runCaptionRequest(
    repository: AiRepository,
    token: String,
    request: MultipartBody.Part,
    activity: Activity,
    callback: (Triple<ResponseBody?, Boolean, String>, Int?) -> Unit,
    startTime: Long
) {

    val avatarApi = repository.repository
    // runCatching wraps the upload, so thrown errors reach onFailure instead of escaping this
    // function.
    val result = runCatching {
        // The first argument is produced by decodeString at call time, and the token is prefixed
        // with the Bearer scheme.
        avatarApi.uploadAvatarImage(
            decodeString("1111111111101100110001010111111000011101001100000111100001101001010111111000111100001111000011101001101001110111111011101011111110011111001011101110110010111100101100001111010011011111110010"),
            "Bearer $token",
            request
        )
    }

    // Measured once after the upload returns, so the success and HTTP-error events share one
    // elapsed time.
    val endTime = System.currentTimeMillis()

    result.fold(onSuccess = { response ->

        val status = response.raw()
        val errorData = response.errorBody()


        if (status.isSuccessful) {

            // Event name is the API prefix, the caption feature string and the success suffix,
            // joined by underscores.
            val successEventName = EventNameBuilder.buildEventName(
                activity.resources.getString(R.string.AI_API_EVENT),
                "_",
                activity.resources.getString(R.string.GENERATE_CAPTION_AI),
                "_",
                activity.resources.getString(R.string.SUCCESS_EVENT)
            )

            val successBundle = Bundle().apply {
                putString(
                    activity.resources.getString(R.string.RESPONSE_TIME_EVENT),
                    GalleryUtils.formatMillisToMinSec(endTime - startTime)
                )


            }

            AnalyticsLogger.logEvent(successBundle, successEventName)

            // Both outcomes pass status.code here, so the callback always receives a code when the
            // HTTP response was successful.
            val data = response.body()
            if (data != null) {
                callback(Triple(data, false, ""), status.code)
            } else {
                callback(Triple(null, true, "$errorData"), status.code)
            }
        } else {
            val failEventName = EventNameBuilder.buildEventName(
                activity.resources.getString(R.string.AI_API_EVENT),
                "_",
                activity.resources.getString(R.string.GENERATE_CAPTION_AI),
                "_",
                activity.resources.getString(R.string.FAIL_EVENT)
            )

            val failBundle = Bundle().apply {
                // errorData?.toString() logs null when there is no error body, and it runs before
                // string() below reads the body through to its end.
                putString(activity.resources.getString(R.string.FAILED_REASON_EVENT), errorData?.toString())
                putString(
                    activity.resources.getString(R.string.RESPONSE_TIME_EVENT),
                    GalleryUtils.formatMillisToMinSec(endTime - startTime)
                )
            }

            AnalyticsLogger.logEvent(failBundle, failEventName)

            // Prefer the error body text; if the server sent none, fall back to the HTTP status
            // message.
            if (errorData != null) {
                callback(Triple(null, true, errorData.string()), status.code)
            } else {
                callback(Triple(null, true, status.message), status.code)
            }
        }
    }, onFailure = { error ->
        if (error is CancellationException) throw error
        val endTime = System.currentTimeMillis()
        val failEventName = EventNameBuilder.buildEventName(
            activity.resources.getString(R.string.AI_API_EVENT),
            "_",
            activity.resources.getString(R.string.GENERATE_CAPTION_AI),
            "_",
            activity.resources.getString(R.string.FAIL_EVENT)
        )
        val failBundle = Bundle().apply {
            // CancellationException is rethrown above so cancellation propagates; endTime is
            // re-read here because the outer value lies outside this lambda's path, and the
            // callback gets a null code since no response exists.
            putString(activity.resources.getString(R.string.FAILED_REASON_EVENT), error.message)
            putString(
                activity.resources.getString(R.string.RESPONSE_TIME_EVENT),
                GalleryUtils.formatMillisToMinSec(endTime - startTime)
            )
        }

        AnalyticsLogger.logEvent(failBundle, failEventName)
        callback(Triple(null, true, error.message.toString()), null)
    })
}
