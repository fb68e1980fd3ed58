package app.modules.dao

import com.selvenor.database.GalleryDatabase
import org.koin.dsl.module

/** The database's two DAOs, looked up from the one GalleryDatabase the app module provides. */
object DaoModule {
    @JvmField
    val module = module {
        single { get<GalleryDatabase>().imageDao() }
        single { get<GalleryDatabase>().vaultDao() }
    }
}
