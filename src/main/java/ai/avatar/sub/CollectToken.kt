package ai.avatar.sub

import com.syvitec.gallery.photoeditor.photo.album.R
import java.util.HashMap
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import app.common.ResultCollector
import app.welratro.face.TokenLookupJob
import app.databinding.ActivityAiToolBinding

/**
 * Looks up data with the bearer token and headers and collects the results into this fragment.
 */
suspend fun WelraTroSubFragment.collectToken(bearerToken: String, headers: HashMap<String,String?>, collector:ActivityAiToolBinding) {
    // The token is formatted through the bearer_token string resource before the lookup. Results
    // go to a ResultCollector bound to this fragment and binding.
    flow(TokenLookupJob(viewModel.value, headers, requireActivity().getString(R.string.bearer_token, bearerToken), null) as suspend FlowCollector<Any?>.() -> Unit).collect(
        ResultCollector(3, this, collector))
}
