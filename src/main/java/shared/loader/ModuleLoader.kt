package shared.loader

import org.koin.core.context.loadKoinModules
import org.koin.core.module.Module

/** Loads a module into the running Koin application. */
object ModuleLoader {
    @JvmStatic
    fun load(module: Module) {
        loadKoinModules(module)
    }
}
