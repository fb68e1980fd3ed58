package shared.declarations

import app.fenrotec.FilterEditorViewModel
import org.koin.core.module.Module

/**
 * The photo editor's module body (kind 20): as the editor leaves it registers a factory that hands
 * back its filter view model, so a screen that asks for it gets the same values.
 */
class ModuleDeclarations(private val viewModel: FilterEditorViewModel, private val kind: Int) : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.factory { viewModel }
    }
}
