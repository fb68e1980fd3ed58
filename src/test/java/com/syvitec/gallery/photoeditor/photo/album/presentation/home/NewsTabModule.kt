package com.syvitec.gallery.photoeditor.photo.album.presentation.home

import app.news.repository.NewsViewModel
import app.playback.NewsDatabaseProvider
import com.example.inshortnews.di.modules.NewsDatabase
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

/**
 * Test helper: the two news definitions the home screen's explore tab asks Koin for (the news
 * database and NewsViewModel, built by the app's own provider and constructor). The app registers
 * them through app.news.di.AppModules, which waits with the news part (excluded-sources.txt).
 */
object NewsTabModule {
    @JvmStatic
    fun register() = loadKoinModules(module {
        single { NewsDatabaseProvider.INSTANCE.invoke(this, it) as NewsDatabase }
        factory { NewsViewModel(get()) }
    })
}
