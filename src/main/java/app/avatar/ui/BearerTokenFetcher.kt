/*
 * Loads avatar suggestions for one token and renders each state as it arrives. The token is
 * formatted into the bearer_token resource and passed with params to FetchSuggestionsBlock as the
 * flow body, and every emitted Outcome goes to a fresh AvatarSuggestionsUpdater.
 */
package app.avatar.ui

import app.binding.MainLayoutBinding
import app.viewmodel.FetchSuggestionsBlock
import com.belvinix.presentation.welraTro.activities.WelraTroResultSaveActivity
import com.syvitec.gallery.photoeditor.photo.album.R
import java.util.HashMap
import kotlinx.coroutines.flow.flow

/**
 * Collects the avatar-suggestions stream for the given bearer token.
 */
class BearerTokenFetcher(
    val activity: WelraTroResultSaveActivity,
    val token: String,
    val params: HashMap<*, *>,
    val binding: MainLayoutBinding
) {
    suspend fun fetch() {
        val viewModel = activity.viewModel
        val string = activity.getString(R.string.bearer_token, token)
        flow(FetchSuggestionsBlock(viewModel, params, string))
            .collect { AvatarSuggestionsUpdater(it, binding, activity).update() }
    }
}
