/*
 * Sends one multipart AI request through the repository's API and times it against a start time
 * the caller supplies. It then logs a success or failure analytics event and reports the outcome
 * through a callback. The callback gets a Triple of response body, error flag and message, plus an
 * HTTP status code or null. Exceptions thrown by the call, other than cancellation, become failure
 * callbacks with a null code.
 */
package app.ai.caption

import android.app.Activity
import android.os.Bundle

import com.syvitec.gallery.photoeditor.photo.album.R

import app.analytics.AnalyticsLogger
import app.api.sendAiRequest
import app.events.EventNameBuilder
import app.gallery.task.GalleryUtils
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import kotlin.coroutines.cancellation.CancellationException

/**
 * Capture startTime just before calling, since response time is endTime minus startTime; a
 * startTime taken 2500 ms earlier gives formatMillisToMinSec a value of 2500.
 */
suspend fun runAiRequest(
    repository: AiRepository,
    token: String,
    request: RequestBody,
    file: MultipartBody.Part,
    activity: Activity,
    featureName: String,
    callback: (Triple<ResponseBody?, Boolean, String>, Int?) -> Unit,
    startTime: Long
) {

    val avatarApi = repository.repository
    // runCatching turns any exception from the network call into a failed Result, so both outcomes
    // go through the single fold below.
    val result = runCatching {
        avatarApi.sendAiRequest("Bearer $token", request, file)

    }

    // Taken once after the call returns, so the success and HTTP-error paths report the same
    // elapsed time.
    val endTime = System.currentTimeMillis()


    result.fold(onSuccess = { response ->

        val status = response.raw()
        val errorData = response.errorBody()


        if (status.isSuccessful) {

            // The name joins the API prefix, the feature name and the success suffix with
            // underscores, so each feature logs under its own event.
            val successEventName = EventNameBuilder.buildEventName(
                activity.resources.getString(R.string.AI_API_EVENT),
                "_",
                featureName,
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

            val data = response.body()
            // A successful response can still have a null body; that case is reported as an error
            // carrying the status code, while a non-null body is passed with a null code.
            if (data != null) {
                callback(Triple(data, false, ""), null)
            } else {
                callback(Triple(null, true, "$errorData"), status.code)
            }
        } else {
            // string() reads the error body through to its end, so it is read once here for the
            // callback; the failure reason logged below uses the object's string form instead.
            if (errorData != null) {
                callback(Triple(null, true, errorData.string()), status.code)
            } else {
                callback(Triple(null, true, status.message), status.code)
            }

            val failEventName = EventNameBuilder.buildEventName(
                activity.resources.getString(R.string.AI_API_EVENT),
                "_",
                featureName,
                "_",
                activity.resources.getString(R.string.FAIL_EVENT)
            )

            val failBundle = Bundle().apply {
                putString(activity.resources.getString(R.string.FAILED_REASON_EVENT), "$errorData")
                putString(
                    activity.resources.getString(R.string.RESPONSE_TIME_EVENT),
                    GalleryUtils.formatMillisToMinSec(endTime - startTime)
                )
            }

            AnalyticsLogger.logEvent(failBundle, failEventName)
        }
    }, onFailure = { error ->
        if (error is CancellationException) throw error
        val endTime = System.currentTimeMillis()
        val failEventName = EventNameBuilder.buildEventName(
            activity.resources.getString(R.string.AI_API_EVENT),
            "_",
            featureName,
            "_",
            activity.resources.getString(R.string.FAIL_EVENT)
        )
        val failBundle = Bundle().apply {
            // Because CancellationException is rethrown above, coroutine cancellation still
            // propagates; for other errors a null message reaches the callback as the text "null".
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
