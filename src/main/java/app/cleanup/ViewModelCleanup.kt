package app.cleanup

import app.state.CleanupState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren

/**
 * Adds the view model's clean-up to a screen's CleanupState: the coroutines the view model still
 * runs for the screen (scans, loads) are cancelled; the view model itself stays usable.
 * mode is the caller's variant number (the vault media screen passes 0).
 */
class ViewModelCleanup(val viewModel: Any, val mode: Int) : (CleanupState) -> Unit {
    override fun invoke(state: CleanupState) {
        val scope = viewModel as? CoroutineScope ?: return
        state.steps.add { scope.coroutineContext.cancelChildren() }
    }
}
