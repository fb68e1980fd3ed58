/*
 * Sends a like request through CursorUtil.sendLike with style as a Bearer token, then reports the
 * outcome twice: as an analytics event and through the caller's callback. runCatching splits the
 * flow into three paths: a successful response, an unsuccessful response and a thrown exception.
 * Each path logs its event before it calls the callback exactly once. Every event carries the
 * elapsed time since the caller-supplied responseStartTime and an AI key chosen from strAiShare or
 * strAiLike.
 */
package app.ai.cartoon

import android.app.Activity
import android.os.Bundle
import app.SqlQuery.CursorUtil
import app.analytics.AnalyticsLogger
import app.gallery.item.LikeRequest
import app.gallery.task.GalleryUtils
import com.syvitec.gallery.photoeditor.photo.album.R
import kotlinx.coroutines.CancellationException
import okhttp3.ResponseBody

/**
 * The callback gets a Triple of (body, isError, message): (body, false, "") only when the call
 * succeeded with a body, and otherwise (null, true, reason).
 */
suspend fun shareLikeFetch(
    editParams: ShareContext,
    style: String,
    params: LikeRequest,
    strAiShare: String,
    context: Activity,
    strAiLike: String,
    callback: (Triple<ResponseBody?, Boolean, String>) -> Unit,
    responseStartTime: Long
) {
    runCatching {
        CursorUtil.sendLike(editParams.shareRequest, "Bearer $style", params)
    }.onSuccess { response ->
        val responseEndTime = System.currentTimeMillis()
        val success = response.isSuccessful
        val error = response.errorBody()
        // The logged AI key is strAiShare, unless it equals the CARTOONIZE_AI string, in which
        // case strAiLike is logged in its place.
        var tryKey = strAiShare
        if (strAiShare == context.getString(R.string.CARTOONIZE_AI)){
            tryKey = strAiLike
        }
        if (success) {
            AnalyticsLogger.logEvent(
                Bundle().apply {
                    // The duration is end minus start in milliseconds. For example, start 1000 and
                    // end 66000 give 65000 ms, which formatMillisToMinSec turns into the logged
                    // text.
                    putString(
                        context.resources.getString(R.string.RESPONSE_TIME_EVENT),
                        GalleryUtils.formatMillisToMinSec(responseEndTime - responseStartTime)
                    )
                    putString(context.resources.getString(R.string.AI_EVENT), tryKey)
                },
                context.getString(R.string.AI_SHARE_LIKE_SUCCESS_EVENT)
            )
            val body = response.body()
            if (body != null) {
                callback(Triple(body, false, ""))
            } else {
                // A success status with no body is still reported as an error, and its message is
                // the string form of errorBody.
                callback(Triple(null, true, error.toString()))
            }
        } else {
            // string() consumes the body stream, so it is read once, for the log and the callback.
            val errorText = error?.string()
            AnalyticsLogger.logEvent(
                Bundle().apply {
                    // The template turns a missing error body into the text "null" instead of
                    // leaving the value out.
                    putString(
                        context.resources.getString(R.string.FAILED_REASON_EVENT),
                        "$errorText"
                    )
                    putString(
                        context.resources.getString(R.string.RESPONSE_TIME_EVENT),
                        GalleryUtils.formatMillisToMinSec(responseEndTime - responseStartTime)
                    )
                    putString(context.resources.getString(R.string.AI_EVENT), tryKey)
                },
                context.getString(R.string.AI_SHARE_LIKE_FAIL_EVENT)
            )
            // Without an error body, the HTTP status message is the reason passed to the caller.
            if (error != null) {
                callback(Triple(null, true, errorText.orEmpty()))
            } else {
                callback(Triple(null, true, response.message()))
            }
        }

    }.onFailure {
        // Cancellation is rethrown because runCatching would otherwise catch it. A cancelled
        // coroutine would then log a failure and call the callback as though the request had
        // failed.
        if (it is CancellationException) throw it
        val responseEndTime = System.currentTimeMillis()
        var tryKey = strAiShare
        if (strAiShare == context.getString(R.string.CARTOONIZE_AI)){
            tryKey = strAiLike
        }

        AnalyticsLogger.logEvent(
            Bundle().apply {
                // A throwable without a message is stored as a null value under the failure key.
                putString(context.resources.getString(R.string.FAILED_REASON_EVENT), it.message)
                putString(
                    context.resources.getString(R.string.RESPONSE_TIME_EVENT),
                    GalleryUtils.formatMillisToMinSec(responseEndTime - responseStartTime)
                )
                putString(context.resources.getString(R.string.AI_EVENT), tryKey)
            },
            context.getString(R.string.AI_SHARE_LIKE_FAIL_EVENT)
        )
        // toString turns a null message into "null", so the callback always receives a non-null
        // string.
        callback(Triple(null, true, it.message.toString()))
    }
}
