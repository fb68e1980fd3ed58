package app.news.repository

import app.dao.NewsDao

/**
 * The news database's DAO as the feed hands it to a bookmark removal: latest() is the DAO of the
 * view model's database now (none without a database).
 */
class PlaybackRelay(private val viewModel: NewsViewModel) {
    fun latest(): NewsDao? = viewModel.database?.getDatabaseWrapper()
}

/** The feed view model's relay to its news DAO (read by the reel page's bookmark removal). */
val NewsViewModel.playbackRelay: PlaybackRelay
    get() = PlaybackRelay(this)
