package app.home

import app.binding.ActivityAiToolBinding
import app.flow2.Failure
import app.flow2.Loading
import app.flow2.Outcome
import app.flow2.Success
import app.gallery.task.GalleryUtils
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.AiToolActivity
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.viewmodel.HomeViewModel
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.viewmodel.getAiToolsApiBlock
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * The AI tools list request, with the token's Authorization header: the screen shows its loading
 * state, the tools list is asked of the AI server through the home view model, and its outcome
 * (the answer, or the failure with its HTTP code) goes to the screen (AiToolDataLoader) on the
 * main thread. Launched in the (arity, completion) form of the app's suspend lambdas.
 */
class AiToolTokenSyncLambda(
    private val activity: AiToolActivity,
    private val authHeader: String,
    private val binding: ActivityAiToolBinding
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    constructor(activity: AiToolActivity, authHeader: String, binding: ActivityAiToolBinding, completion: Continuation<*>?) :
        this(activity, authHeader, binding)

    private val body: suspend CoroutineScope.() -> Unit = {
        show(Loading.INSTANCE)
        val viewModel = activity.viewModel.value as HomeViewModel
        val outcome: Outcome = try {
            val response = viewModel.getAiToolsApiBlock(authHeader)
            val answer = response.body()
            if (response.isSuccessful && answer != null) Success(answer) else Failure(HttpException(response), response.code())
        } catch (e: Exception) {
            Failure(e, 0)
        }
        show(outcome)
    }

    private fun show(outcome: Outcome) {
        @Suppress("UNCHECKED_CAST")
        GalleryUtils.mainScope.launch(block = AiToolDataLoader(activity, outcome, binding, null) as suspend CoroutineScope.() -> Unit)
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        body.startCoroutineUninterceptedOrReturn(scope, completion)
}
