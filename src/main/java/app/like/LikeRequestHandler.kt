/*
 * Sends a like request with a token, logs the outcome to analytics with the elapsed time, and
 * reports a Triple to the caller. handleLikeRequest does the work, and LikeRequestHandler wraps it
 * as a coroutine body, casting its untyped callback and starting the suspend lambda with the given
 * continuation. Every non-cancelled path logs one event and then calls the callback exactly once,
 * while cancellation is rethrown before either happens.
 */
package app.like

import android.app.Activity
import android.os.Bundle
import app.analytics.AnalyticsLogger
import app.api.CursorUtil
import app.network.ApiException
import app.gallery.item.LikeRequest
import app.gallery.task.GalleryUtils
import app.http.ApiError
import app.response.ApiResponse
import com.syvitec.gallery.photoeditor.photo.album.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * Sends a like request, logs the outcome to analytics and passes the result to the callback.
 */
suspend fun handleLikeRequest(
    owner: GenerateState,
    token: String,
    request: LikeRequest,
    context: Activity,
    callback: (Triple<ApiError?, Boolean, String?>) -> Unit,
    startTime: Long
) {
    // runCatching also catches CancellationException; onFailure rethrows it before logging or
    // calling back.
    runCatching {
        // The token gets a "Bearer " prefix to form the authorization value, and any exception
        // thrown here goes to onFailure.
        CursorUtil.sendLike(owner.state, "Bearer $token", request)
    }.onSuccess { response: ApiResponse ->
        val endTime = System.currentTimeMillis()
        val success = response.data
        val errorBody = response.error
        val errorObj = response.responseError

        // isCopyMode on the response data chooses between the success event and the fail event.
        if (success.isCopyMode) {
            // Successful response
            val eventName = context.getString(R.string.AI_CAPTION_LIKE_SUCCESS_EVENT)
            AnalyticsLogger.logEvent(Bundle().apply {
                // Elapsed time runs from the caller's startTime to the response's arrival; for
                // example, startTime 1000 and endTime 4500 give 3500 ms to format.
                putString(context.resources.getString(R.string.RESPONSE_TIME_EVENT), GalleryUtils.formatMillisToMinSec(endTime - startTime))
                putString(context.resources.getString(R.string.AI_EVENT), request.name)
            }, eventName)
            
            // Even on this branch, a non-null responseError is passed back as the first element
            // with false as the second. Otherwise the error body is interpolated, so a null body
            // becomes the text "null".
            if (errorObj != null) {
                callback(Triple(errorObj, false, ""))
            } else {
                callback(Triple(null, true, "$errorBody"))
            }
        } else {
            val eventName = context.getString(R.string.AI_CAPTION_LIKE_FAIL_EVENT)
            // The body is read once here, and the same text is used both for the logged reason and
            // for the callback.
            val errorText = errorBody?.string()
            AnalyticsLogger.logEvent(Bundle().apply {
                putString(context.resources.getString(R.string.FAILED_REASON_EVENT), "$errorText")
                putString(context.resources.getString(R.string.RESPONSE_TIME_EVENT), GalleryUtils.formatMillisToMinSec(endTime - startTime))
                putString(context.resources.getString(R.string.AI_EVENT), request.name)
            }, eventName)

            if (errorBody != null) {
                callback(Triple(null, true, errorText))
            } else {
                // With no error body, the message carried in the response data is passed on
                // instead.
                callback(Triple(null, true, success.message))
            }
        }
    }.onFailure { throwable: Throwable ->
        if (throwable is CancellationException) throw throwable
        // Taking endTime here lets failures log a response time too.
        val endTime = System.currentTimeMillis()
        // An ApiException also logs its code as a separate field, while other throwables log only
        // their message.
        if (throwable is ApiException) {
            val eventName = context.getString(R.string.AI_CAPTION_LIKE_FAIL_EVENT)
            AnalyticsLogger.logEvent(Bundle().apply {
                putString(context.resources.getString(R.string.FAILED_REASON_EVENT), throwable.message)
                putString(context.resources.getString(R.string.FAIL_CODE_EVENT), "${throwable.code}")
                putString(context.resources.getString(R.string.RESPONSE_TIME_EVENT), GalleryUtils.formatMillisToMinSec(endTime - startTime))
                putString(context.resources.getString(R.string.AI_EVENT), request.name)
            }, eventName)
        } else {
            val eventName = context.getString(R.string.AI_CAPTION_LIKE_FAIL_EVENT)
            AnalyticsLogger.logEvent(Bundle().apply {
                putString(context.resources.getString(R.string.FAILED_REASON_EVENT), throwable.message)
                putString(context.resources.getString(R.string.RESPONSE_TIME_EVENT), GalleryUtils.formatMillisToMinSec(endTime - startTime))
                putString(context.resources.getString(R.string.AI_EVENT), request.name)
            }, eventName)
        }
        throwable.printStackTrace()
        // The message is interpolated, so a throwable without a message sends "null".
        callback(Triple(null, true, "${throwable.message}"))
    }
}

/**
 * The coroutine TokenReceivedHandler launches in the view model's scope: runs [handleLikeRequest]
 * with the new token; [callback] gets the (body, failed, message) Triple.
 */
class LikeRequestHandler(
    private val owner: GenerateState,
    private val token: String,
    private val request: LikeRequest,
    private val context: Activity,
    private val callback: Function1<*, *>,
    private val startTime: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * The cast is needed because the callback field is stored with star-projected types.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend {
            // The scope argument is not used. startCoroutineUninterceptedOrReturn runs the lambda
            // on the current thread until it first suspends, then returns either its result or the
            // suspended marker.
            handleLikeRequest(owner, token, request, context, callback as (Triple<ApiError?, Boolean, String?>) -> Unit, startTime)
        }.startCoroutineUninterceptedOrReturn(continuation)
}
