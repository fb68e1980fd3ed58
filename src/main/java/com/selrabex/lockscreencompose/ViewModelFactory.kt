package com.selrabex.lockscreencompose

import androidx.activity.ComponentActivity
import app.news.repository.NewsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The lock-screen news's view models, from the app's Koin modules. */
object ViewModelFactory {
    @JvmStatic
    fun createNewsViewModel(activity: ComponentActivity): NewsViewModel {
        val model: NewsViewModel by activity.viewModel()
        return model
    }
}
