package app.actions

import org.koin.core.module.Module
import player.tracks.PlayerTrackState

/**
 * The video player's module body (kind 0): it registers a factory that hands back the player's
 * view model instance, as the screen leaves, so the next screen that asks for it gets the same
 * lists.
 */
class ViewModelAction(private val viewModel: PlayerTrackState, private val kind: Int) : (Module) -> Unit {

    override fun invoke(module: Module) {
        module.factory { viewModel }
    }
}
