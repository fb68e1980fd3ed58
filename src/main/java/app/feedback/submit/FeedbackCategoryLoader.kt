/*
 * Fetches feedback categories through the view model's API, using a bearer token and the user id.
 * It logs an analytics success or fail event that carries the elapsed response time, then posts
 * the result to the view model's live data. The any argument is used as a start time in
 * milliseconds and is subtracted from the time taken when the result arrives.
 */
package app.feedback.submit

import android.app.Activity
import android.os.Bundle
import com.syvitec.gallery.photoeditor.photo.album.R
import app.analytics.AnalyticsLogger
import app.text.EventNameBuilder
import app.codec.decodeText
import kotlin.coroutines.cancellation.CancellationException

object FeedbackCategoryLoader {

    suspend fun load(
        viewModel: SettingsViewModel,
        token: String,userId:String,
        activity: Activity,
        any: Long
    ) {
        // runCatching also catches CancellationException, so both branches rethrow it; otherwise a
        // cancelled coroutine would be logged and reported as a failed request.
        runCatching {
            viewModel.api.getFeedbackCategories(
                decodeText("111111111110110011000101011111100110110010111001011100100110001011000011100011110101101011111100011110000111101001100101110011111011111110010110100111001011110011"),
                "Bearer $token",
                userId
            )
        }.onSuccess {
            // Log success event
            var time = System.currentTimeMillis()
            // The event name's parts are passed in order, separated by underscores, and only the
            // last part differs from the fail branch.
            var eventName = EventNameBuilder.buildEventName(
                activity.resources.getString(R.string.API),
                "_",
                activity.resources.getString(R.string.FEEDBACK_CATEGORY_EVENT),
                "_",
                activity.resources.getString(R.string.SUCCESS_EVENT)
            )
            var bundle = Bundle()

            var string = activity.resources.getString(R.string.RESPONSE_TIME_EVENT)

            // For example, a start of 1,000 and a current time of 1,350 give computeResponseTime
            // an input of 350.
            bundle.putString(string, viewModel.computeResponseTime(time - any))

            AnalyticsLogger.logEvent(bundle, eventName)
            // postValue is used because this suspend function may run off the main thread, and
            // observers receive the value on the main thread.
            viewModel.categoriesLiveData.postValue(it)
        }.onFailure { throwable ->
            if (throwable is CancellationException) throw throwable
            // Log fail event
            var time = System.currentTimeMillis()
            var eventName = EventNameBuilder.buildEventName(
                activity.resources.getString(R.string.API),
                "_",
                activity.resources.getString(R.string.FEEDBACK_CATEGORY_EVENT),
                "_",
                activity.resources.getString(R.string.FAIL_EVENT)
            )
            var bundle = Bundle()

            var string = activity.resources.getString(R.string.FAILED_REASON_EVENT)
            // The message can be null for some exceptions, and the bundle then holds a null
            // reason.
            bundle.putString(string, throwable.message)

            var string1 = activity.resources.getString(R.string.RESPONSE_TIME_EVENT)
            bundle.putString(string1, viewModel.computeResponseTime(time - any))

            AnalyticsLogger.logEvent(bundle, eventName)
            // Observers get only an empty string, so the failure reason reaches analytics alone.
            viewModel.errorLiveData.postValue("")
        }
    }
}
