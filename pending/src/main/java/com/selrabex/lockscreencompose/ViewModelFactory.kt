package com.selrabex.lockscreencompose

import androidx.activity.ComponentActivity
import app.news.repository.NewsViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Gives the lock-screen news its NewsViewModel from the app's Koin modules (the same one the news
 * feed uses).
 */
object ViewModelFactory {
    fun createNewsViewModel(activity: ComponentActivity): NewsViewModel = activity.getViewModel()
}
