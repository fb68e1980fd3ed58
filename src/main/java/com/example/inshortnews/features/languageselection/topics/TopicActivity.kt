package com.example.inshortnews.features.languageselection.topics

import android.os.Bundle
import app.ads.splash.AdBaseActivity
import app.gallery.event.GalleryAction
import app.news.topic.TopicBinding
import app.news.topic.TopicLayoutAction
import app.pager.dispatch.PageChangeDispatcher
import app.topic.TopicDetailsFragment
import app.topic.ui.TopicListFragment
import app.topics.TabPagerAdapter
import com.syvitec.gallery.photoeditor.photo.album.R

/**
 * The topics screen (see all in news search, the topic cards): page 0 lists the news topics of the
 * chosen language, page 1 shows the chosen topic's news. Swiping is off on the list page until a
 * topic is chosen (the list's selection handler turns it on and moves to page 1; the details'
 * back moves to page 0).
 */
class TopicActivity : AdBaseActivity("TopicActivity") {

    companion object {
        private const val PAGER_MODE = 4
    }

    @JvmField var binding: TopicBinding? = null
    @JvmField var cameraController: TopicBinding? = null
    val pagerHolder: TopicBinding? get() = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val views = TopicBinding.bind(layoutInflater.inflate(R.layout.activity_topic, null, false))
        binding = views
        cameraController = views
        setContentView(views.root)
        val adapter = TabPagerAdapter(supportFragmentManager, lifecycle)
        adapter.addFragment(TopicListFragment())
        adapter.addFragment(TopicDetailsFragment())
        views.pager.adapter = adapter
        views.pager.isUserInputEnabled = false
        views.pager.registerOnPageChangeCallback(PageChangeDispatcher(this, PAGER_MODE))
        // No banner is served here without an ad fill: the slot stays hidden.
        TopicLayoutAction(this, 0).invoke()
    }

    override fun onEventReceived(event: GalleryAction) {
    }

    override fun onContentReady() {
        TopicLayoutAction(this, 2).invoke()
    }
}
