/*
 * Runs a token lookup for the avatar sub fragment and passes each Outcome the flow emits to a
 * ResultCollector built with the fragment and the given binding.
 */
package ai.avatar.sub

import com.syvitec.gallery.photoeditor.photo.album.R
import java.util.HashMap
import kotlinx.coroutines.flow.flow
import app.common.ResultCollector
import app.welratro.face.TokenLookupJob
import app.flow2.ApiCallFlow
import app.flow2.Outcome
import app.welratro.face.AvatarServiceHolder
import com.selvenor.model.AvatarPackResponse
import retrofit2.Response

/**
 * Looks up data with the bearer token and headers and collects the results into this fragment.
 */
suspend fun WelraTroSubFragment.collectToken(bearerToken: String, headers: HashMap<String,String?>, collector:ActivityAiToolBinding) {
    // The flow is cold, so the lookup only starts when collect runs. The header map is cast to
    // non-null values, and the token is wrapped by a string resource.
    flow<Outcome> { ApiCallFlow { TokenLookupJob(viewModel.value as AvatarServiceHolder, headers as HashMap<String, String>, requireActivity().getString(R.string.bearer_token, bearerToken))() as Response<AvatarPackResponse> }(this) }.collect(
        ResultCollector(3, this, collector))
}
