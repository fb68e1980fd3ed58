/*
 * Performs the same outcome reporting as shareLikeFetch, but sends the request through
 * editParams.shareRequest.sendAnalyticsEvent. It passes a string built by decode, style as a
 * Bearer token, and a map holding the pack id and the avatar index. The class ShareLikeRequest
 * wraps this call as a Function2 of scope and continuation, which lets it be started as a
 * coroutine body. Its invoke runs shareLikeRequest inside a suspend lambda started on the given
 * continuation. It returns either the result or the suspension marker. Analytics logging, the
 * tryKey choice and the single callback call work as in the fetch variant.
 */
package app.ai.cartoon

import android.app.Activity
import android.os.Bundle
import app.analytics.AnalyticsLogger
import app.codec.decode
import app.gallery.task.GalleryUtils
import com.syvitec.gallery.photoeditor.photo.album.R
import kotlinx.coroutines.CancellationException
import okhttp3.ResponseBody
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The callback gets (body, false, "") on success with a body, and (null, true, reason) in every
 * other case.
 */
suspend fun shareLikeRequest(
    context: Activity,
    packId: String,
    indexAvatar: Int,
    editParams: ShareContext,
    style: String,
    strAiShare: String,
    strAiLike: String,
    callback: (Triple<ResponseBody?, Boolean, String>) -> Unit,
    responseStartTime: Long
) {
    runCatching {
        // The map's value type is Any so that the String pack id and the Int avatar index fit in
        // one map. The key names come from string resources, not literals.
        val keysToAdd = HashMap<String, Any>()
        // Add new key-value pairs to the HashMap
        keysToAdd[GalleryUtils.getStringRes(context, R.string.api_key_pack_id)] = packId
        keysToAdd[GalleryUtils.getStringRes(context, R.string.api_key_index_of_avatar)] = indexAvatar
        // The first argument is produced by decode each time the request is sent. style travels in
        // the Authorization-style value after "Bearer ".
        editParams.shareRequest.sendAnalyticsEvent(
            decode("1111111111101100110001010111111000011101001100000111101101100001111010011000011110010010111111011001101001110101111001011010101111001111001011110010100000111101101100001111010011000011110010"),
            "Bearer $style", keysToAdd)
    }.onSuccess { response ->
        val responseEndTime = System.currentTimeMillis()
        val success = response.isSuccessful
        val error = response.errorBody()
        // strAiLike takes the place of strAiShare in the events only when strAiShare equals the
        // CARTOONIZE_AI resource string.
        var tryKey = strAiShare
        if (strAiShare == context.getString(R.string.CARTOONIZE_AI)){
            tryKey = strAiLike
        }

        // Only a successful status logs the success event. Both failing paths below log the fail
        // event, with the reason under FAILED_REASON_EVENT.
        if (success) {
            AnalyticsLogger.logEvent(
                Bundle().apply {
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
                // A successful status without a body is still flagged as an error to the caller.
                callback(Triple(null, true, error.toString()))
            }
        } else {
            // string() consumes the body stream, so it is read once, for the log and the callback.
            val errorText = error?.string()
            AnalyticsLogger.logEvent(
                Bundle().apply {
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
            // With no error body, the reason falls back to the response's status message.
            if (error != null) {
                callback(Triple(null, true, errorText.orEmpty()))
            } else {
                callback(Triple(null, true, response.message()))
            }
        }

    }.onFailure {
        // Rethrowing cancellation keeps a cancelled coroutine from being logged and reported as a
        // failed request.
        if (it is CancellationException) throw it
        val responseEndTime = System.currentTimeMillis()
        var tryKey = strAiShare
        if (strAiShare == context.getString(R.string.CARTOONIZE_AI)){
            tryKey = strAiLike
        }

        AnalyticsLogger.logEvent(
            Bundle().apply {
                putString(context.resources.getString(R.string.FAILED_REASON_EVENT), it.message)
                putString(
                    context.resources.getString(R.string.RESPONSE_TIME_EVENT),
                    GalleryUtils.formatMillisToMinSec(responseEndTime - responseStartTime)
                )
                putString(context.resources.getString(R.string.AI_EVENT), tryKey)
            },
            context.getString(R.string.AI_SHARE_LIKE_FAIL_EVENT)
        )
        // A throwable with no message reaches the callback as the text "null".
        callback(Triple(null, true, it.message.toString()))
    }
}

/**
 * The coroutine ShareTokenCallback launches in the view model's scope: runs [shareLikeRequest]
 * (the like of an avatar: its pack and index) with the new token.
 */
class ShareLikeRequest(
    private val context: Activity,
    private val packId: String,
    private val indexAvatar: Int,
    private val editParams: ShareContext,
    private val style: String,
    private val strAiShare: String,
    private val strAiLike: String,
    private val callback: Function1<*, *>,
    private val responseStartTime: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * callback is held as Function1<*, *> and cast back here. The cast is not checked at run time,
     * so a callback of another type fails only when it is called with the Triple.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend {
            // startCoroutineUninterceptedOrReturn runs the block at once on the current thread,
            // with no dispatcher. If the block suspends, it returns COROUTINE_SUSPENDED and later
            // resumes the given continuation; otherwise it returns the result directly.
            shareLikeRequest(context, packId, indexAvatar, editParams, style, strAiShare, strAiLike,
                callback as (Triple<ResponseBody?, Boolean, String>) -> Unit, responseStartTime)
        }.startCoroutineUninterceptedOrReturn(continuation)
}
