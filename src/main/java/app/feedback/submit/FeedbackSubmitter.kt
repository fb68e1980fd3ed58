/*
 * Sends feedback text and form fields through one of two API calls, one with multipart image parts
 * and one without, chosen by whether modelList has entries. It then logs an analytics success or
 * fail event with the response time measured from the start time in any. The outcome is reported
 * through onResult: success is true only when the response status is exactly true, and failures
 * report false with the exception message. Coroutine cancellation is rethrown rather than
 * reported.
 */
package app.feedback.submit

import android.app.Activity
import android.os.Bundle
import com.selvenor.model.FeedbackResponse
import com.syvitec.gallery.photoeditor.photo.album.R
import app.analytics.AnalyticsLogger
import app.text.EventNameBuilder
import app.codec.decodeText
import okhttp3.MultipartBody
import okhttp3.RequestBody
import kotlin.coroutines.cancellation.CancellationException

object FeedbackSubmitter {

    suspend fun submit(
        modelList: ArrayList<String>,
        viewModel: SettingsViewModel,
        token: String,
        feedback: String,
        entities: HashMap<String, RequestBody>,
        imageURLs: ArrayList<MultipartBody.Part>?,
        activity: Activity,
        onResult: (success: Boolean, message: String) -> Unit,
        any: Long
    ) {
        // Any exception from the API call except cancellation lands in onFailure instead of reaching the caller.
        runCatching {

            // modelList only decides which call is made, and the uploaded parts come from
            // imageURLs, which may itself be null.
            if (modelList.isNotEmpty()) {
                viewModel.api.submitFeedbackWithFiles(
                    decodeText("1111111111101100110010010111111001101100101110010111001001100010110000111000111101011010111111000011100100110010010001101100101110010111001001100010110000111000111101011"),
                    "Bearer $token",
                    feedback,
                    entities,
                    imageURLs
                )
            } else {
                // Uses the same encoded path argument as the file upload call, so only the method
                // and the missing parts differ.
                viewModel.api.submitFeedback(
                    decodeText("1111111111101100110010010111111001101100101110010111001001100010110000111000111101011010111111000011100100110010010001101100101110010111001001100010110000111000111101011"),
                    "Bearer $token",
                    feedback,
                    entities
                )
            }
        }.onSuccess { response ->
            // Log success event
            var time = System.currentTimeMillis()
            // FEEDBACK_DATA_EVENT separates these events from the category-loading events, which
            // are built the same way.
            var eventName = EventNameBuilder.buildEventName(
                activity.resources.getString(R.string.API),
                "_",
                activity.resources.getString(R.string.FEEDBACK_DATA_EVENT),
                "_",
                activity.resources.getString(R.string.SUCCESS_EVENT)
            )
            var bundle = Bundle()

            var string = activity.resources.getString(R.string.RESPONSE_TIME_EVENT)

            // For example, a start of 5,000 and a current time of 5,800 give an input of 800.
            bundle.putString(string, viewModel.computeResponseTime(time - any))

            AnalyticsLogger.logEvent(bundle, eventName)
            // A null or false status both count as failure, and a null message becomes an empty
            // string.
            onResult(response.status == true, response.message.orEmpty())
        }.onFailure { throwable ->
            if (throwable is CancellationException) throw throwable
            // Log fail event
            var time = System.currentTimeMillis()
            var eventName = EventNameBuilder.buildEventName(
                activity.resources.getString(R.string.API),
                "_",
                activity.resources.getString(R.string.FEEDBACK_DATA_EVENT),
                "_",
                activity.resources.getString(R.string.FAIL_EVENT)
            )
            var bundle = Bundle()

            var string = activity.resources.getString(R.string.FAILED_REASON_EVENT)
            bundle.putString(string, throwable.message)

            var string1 = activity.resources.getString(R.string.RESPONSE_TIME_EVENT)
            bundle.putString(string1, viewModel.computeResponseTime(time - any))

            AnalyticsLogger.logEvent(bundle, eventName)
            // A null exception message becomes an empty string here.
            onResult(false, throwable.message.orEmpty())
        }
    }
}
