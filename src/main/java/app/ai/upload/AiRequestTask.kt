/*
 * Sends an image and a mask to the repository with a Bearer token, then reports the outcome in two
 * ways: as an analytics event that carries the response time, and as a value posted to
 * networkViewModel.resultLiveData. The posted value has the shape Pair(Triple(body, isError,
 * message), httpCode), and the code is null when the call threw. Response time runs from the
 * caller-supplied startTime to the moment the call returns.
 */
package app.ai.upload

import android.app.Activity
import android.os.Bundle
import app.analytics.AnalyticsLogger.logEvent
import app.gallery.task.GalleryUtils
import app.text.EventNameBuilder.buildEventName
import com.syvitec.gallery.photoeditor.photo.album.R
import oOOO0O0O.o0OOOoO0.OooO0o
import okhttp3.MultipartBody
import kotlin.coroutines.cancellation.CancellationException

// API call + response handling
class AiRequestTask(
    private val networkViewModel: NetworkAwareViewModel,
    private val token: String,
    private val imageData: MultipartBody.Part,
    private val maskData: MultipartBody.Part,
    private val activity: Activity,
    private val startTime: Long,
) : AppTask {

    override suspend fun run() {
        val authToken = "Bearer $token"
        // runCatching turns any exception thrown by the request into a failure result instead of
        // letting it escape run.
        val result    = runCatching {
            val decoded = OooO0o.OooooO0("11111111111011001100010101111110000111010011000001111000011010010101111110110111000011100111110100111000111011111110010111100101100001111001111001011110010")
            networkViewModel.repository.submitAvatarRequest(decoded, authToken, imageData, maskData)
        }
        // This is captured once, after the call, so every logged response time is endTime minus
        // startTime; for example, 4500 - 1000 gives 3500 ms before formatting.
        val endTime   = System.currentTimeMillis()

        result.onSuccess { response ->
            val code               = response.isSuccessful
            val errorMsg           = response.errorBody()
            val failureMsg         = response.message()
            val successEventParts  = buildEventName(
                activity.resources.getString(R.string.AI_API_EVENT), "_",
                activity.resources.getString(R.string.MAGIC_ERASER_AI), "_",
                activity.resources.getString(R.string.SUCCESS_EVENT),
            )

            if (code) {
                val success = Bundle().apply {
                    putString(activity.resources.getString(R.string.RESPONSE_TIME_EVENT),
                        GalleryUtils.formatMillisToMinSec(endTime - startTime))
                }
                logEvent(success, successEventParts)
                if (response.body() != null) {
                    networkViewModel.resultLiveData.postValue(
                        Pair(Triple(response.body(), false, ""), response.code()))
                } else {
                    // This branch runs when a successful response has no body. errorBody() is null
                    // for successful responses, so the posted message is the text "null".
                    networkViewModel.resultLiveData.postValue(
                        Pair(Triple(null, true, errorMsg.toString()), response.code()))
                }
            } else {
                // For an unsuccessful response, a result is posted only if an error body exists.
                // That body is closed to release its connection, and the posted message is the
                // HTTP status message rather than the body text.
                if (errorMsg != null) {
                    errorMsg.close()
                    networkViewModel.resultLiveData.postValue(
                        Pair(Triple(null, true, failureMsg.toString()), response.code()))
                }

                val failEventParts = buildEventName(
                    activity.resources.getString(R.string.AI_API_EVENT), "_",
                    activity.resources.getString(R.string.MAGIC_ERASER_AI), "_",
                    activity.resources.getString(R.string.FAIL_EVENT),
                )
                val failInfo = Bundle().apply {
                    // This records the ResponseBody object's string form, not its content.
                    putString(activity.resources.getString(R.string.FAILED_REASON_EVENT), errorMsg.toString())
                    putString(activity.resources.getString(R.string.RESPONSE_TIME_EVENT),
                        GalleryUtils.formatMillisToMinSec(endTime - startTime))
                }
                logEvent(failInfo, failEventParts)
            }
        }

        // A CancellationException is rethrown so that coroutine cancellation still propagates.
        // Every other throwable is logged and then posted with a null status code.
        result.onFailure { throwable ->
            if (throwable is CancellationException) throw throwable
            val errorEventParts = buildEventName(
                activity.resources.getString(R.string.AI_API_EVENT), "_",
                activity.resources.getString(R.string.MAGIC_ERASER_AI), "_",
                activity.resources.getString(R.string.FAIL_EVENT),
            )
            val failInfo = Bundle().apply {
                putString(activity.resources.getString(R.string.FAILED_REASON_EVENT), throwable.message)
                putString(activity.resources.getString(R.string.RESPONSE_TIME_EVENT),
                    GalleryUtils.formatMillisToMinSec(endTime - startTime))
            }
            logEvent(failInfo, errorEventParts)

            networkViewModel.resultLiveData.postValue(
                Pair(Triple(null, true, throwable.message.toString()), null))
        }
    }
}
