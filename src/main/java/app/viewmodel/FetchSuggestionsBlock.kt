package app.viewmodel

import app.flow2.ApiCallFlow
import app.flow2.Outcome
import app.welratro.face.AvatarSubmitServiceHolder
import app.welratro.face.MapLookupJob
import com.selvenor.model.AvatarSuggestionsResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

/**
 * The avatar result screen's suggestions request as a flow body: Loading, then the avatar server's
 * suggestions for the params (category, page, page size) or the failure (ApiCallFlow).
 */
class FetchSuggestionsBlock(
    private val viewModel: AvatarSubmitServiceHolder,
    private val params: HashMap<*, *>,
    private val bearerToken: String
) : suspend (FlowCollector<Outcome>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<Outcome>) =
        ApiCallFlow { MapLookupJob(viewModel, params as HashMap<String, String>, bearerToken)() as Response<AvatarSuggestionsResponse> }(collector)
}
