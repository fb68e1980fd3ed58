package app.caption

import android.app.Activity
import app.ai.cartoon.ShareContext
import app.ai.cartoon.shareLikeFetch
import app.gallery.item.LikeRequest
import kotlinx.coroutines.launch
import okhttp3.ResponseBody

/**
 * The share screen's like of a tool's result, once the token is there (StateObserver hands it on):
 * the like of [request] goes out in the view model's scope and [callback] gets its
 * (body, failed, message) answer.
 */
class CaptionRequest(
    private val context: ShareContext,
    private val request: LikeRequest,
    private val aiShare: String,
    private val activity: Activity,
    private val aiLike: String,
    private val callback: Function1<*, *>,
    @Suppress("UNUSED_PARAMETER") arity: Int
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(token: Any?): Any? {
        val startTime = System.currentTimeMillis()
        context.launch {
            shareLikeFetch(context, token as String, request, aiShare, activity, aiLike,
                callback as (Triple<ResponseBody?, Boolean, String>) -> Unit, startTime)
        }
        return Unit
    }
}
