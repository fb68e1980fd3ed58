/*
 * Inflates the news reel layout, binds each required child view by id into a TemplateBinding, and
 * stops with an exception naming the first view it could not find. It then builds a three-page
 * ViewPager2 of search, main reel and web view that opens on the middle page, and wires up swipe,
 * page-change and bottom-navigation callbacks. A topic choice goes through the shared view model
 * and the main reel fragment, which resets paging and refreshes news for that topic. The
 * interstitial loaded in onCreate and the one shown in onContentReady use the same event, value
 * and key strings, and onCleanup builds a Koin module around the view model and loads it.
 */
package com.example.inshortnews.features.languageselection.alleria

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import app.ads.splash.TaskRunnable as ActivityRunnable
import app.ads.splash.AdBaseActivity
import app.banner.BannerAdBinding
import app.binding.TemplateBinding
import app.callbacks.SwitchingCallback
import org.koin.core.module.Module as ModuleDefinition
import app.flow.MultiActionLambda
import app.gallery.event.GalleryAction
import app.gallery.task.GalleryUtils
import app.image.load.LocaleUtils
import app.news.di.AppModules
import shared.loader.ModuleLoader
import app.news.repository.NewsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.galdevan.NewsIntentLambda
import app.galdevan.OpenNewsLambda
import app.galdevan.SwipeTouchListener
import app.camera.LambdaAdapter as AutoEditLambda
import app.pager.dispatch.PageChangeDispatcher
import app.topics.TabPagerAdapter
import app.image.MainReelFragment
import app.image.NewsWebViewFragment
import app.image.SearchFragment
import sticker.view.StackPageTransformer
import app.views.ViewFinder
import ad.display.AdDisplayHelper
import com.example.inshortnews.features.languageselection.alleria.models.TopicItem
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.syvitec.gallery.photoeditor.photo.album.R
import java.lang.reflect.Field

class NewsActivity : AdBaseActivity(null) {

    /**
     * Stays null until onCreate assigns a complete binding; later reads in onCreate rely on that
     * having happened first.
     */
    @JvmField var binding: TemplateBinding? = null
    var pagerAdapter: TabPagerAdapter? = null
    /**
     * Nothing reads this until onSetupComplete, so the OpenNewsLambda is only built at that point.
     */
    private val topicsLoaded by lazy { OpenNewsLambda() }


    // Exposed so fragments can reach the shared view model
    val viewModel: NewsViewModel by viewModel()
    /**
     * This lazy is synchronized, so concurrent first access creates only one
     * instance.
     */
    private val adManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { LocaleUtils(this) }
    // Touch listener attached to the pager's inner RecyclerView
    private val pageCallback = SwipeTouchListener(this, 0)

    /**
     * Uses the same three string resources as the load call in onCreate, but here false is the
     * fourth argument and the flag read under NEWS_SCREEN_KEY is the fifth, which is the reverse
     * of the load call.
     */
    override fun onContentReady() {
        val event = resources.getString(R.string.NEWS_SCREEN_ACT_EVENT)
        val value = resources.getString(R.string.BACK)
        val key = resources.getString(R.string.NEWS_SCREEN_KEY)
        AdDisplayHelper.showInterstitialAd2(this, event, value, false, GalleryUtils.getBackPressInterstitialFlag(this,key),
            NewsIntentLambda(1, this), 88)
    }

    override fun onSetupComplete() {
        topicsLoaded
    }

    /**
     * Expects onCreate to have run. If pagerAdapter is still null, the fragment steps are skipped,
     * but the view model flags are still set and the delayed runnable is still posted.
     */
    fun onTopicSelected(topic: TopicItem, position: Int) {
        viewModel.setRefreshing(true)

        // Update search query
        viewModel.searchQuery.setValue(topic.label )

        viewModel.endReached = true
        viewModel.hasError.setValue(true)

        // Load the topic in the main reel fragment
        pagerAdapter?.let { adapter ->
            val mainFragment = adapter.fragments[1] as MainReelFragment
            // If the fragment has no list yet, the clear is skipped.
            mainFragment.newsItems?.clear()
            // Update the fragment's category
            mainFragment.category = topic.topic

            // Reset pagination and fetch the topic's news
            mainFragment.viewModel?.run {
                // Both values are set before refreshNews, so the request for the new topic starts
                // at page 1 with 10 items. If the fragment has no view model, the whole block is
                // skipped.
                pageSize = 10
                page = 1
                refreshNews(
                    topic.topic,
                    mainFragment.newsLanguage,
                    null,
                    mainFragment.countryCode
                )
            }
            // Update selected position
            mainFragment.selectedPosition = position
        }

        // Post a follow-up action after a short delay
        Handler(Looper.getMainLooper()).postDelayed(
            ActivityRunnable(this, 4), 100)
    }

    override fun onEventReceived(event: GalleryAction) {
    }

    /**
     * AppModules.baseModule is only read here, and its value is not used.
     */
    override fun onCleanup() {
        val newsViewModel = viewModel
        AppModules.baseModule
        // Build a module around the view model and load it
        val module = ModuleDefinition(false)
        // The lambda fills the module before ModuleLoader.load receives it, so the order of these
        // two calls matters.
        MultiActionLambda(newsViewModel, 25).invoke(module)
        ModuleLoader.load(module)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // The view is inflated with no parent and is not attached; it becomes the activity's
        // content only through setContentView below.
        val view: View = getLayoutInflater().inflate(R.layout.activity_news_reel, null, false)
        // This holds the id of the view currently being looked up and moves forward after each
        // successful find. On failure it still names the first missing view; for example, if
        // R.id.empty is absent, the lookup stops there and the exception reports that id.
        var missingId = R.id.BottomNavigationView
        // Each return@bind null leaves only this labelled block and yields null for inflated, so
        // no half-built binding is ever created.
        val inflated: TemplateBinding? = run bind@{
            val bottomNavigation = ViewFinder.findChildViewById(R.id.BottomNavigationView, view) as BottomNavigationView?
                ?: return@bind null
            missingId = R.id.container_expanded
            val containerExpanded = ViewFinder.findChildViewById(R.id.container_expanded, view)
                ?: return@bind null
            missingId = R.id.empty
            val empty = ViewFinder.findChildViewById(R.id.empty, view) as ImageView?
                ?: return@bind null
            missingId = R.id.errorLayout
            val errorLayout = ViewFinder.findChildViewById(R.id.errorLayout, view) as LinearLayout?
                ?: return@bind null
            missingId = R.id.linearLayout3
            val linearLayout3 = ViewFinder.findChildViewById(R.id.linearLayout3, view) as LinearLayout?
                ?: return@bind null
            missingId = R.id.rl_banner_ad
            val bannerAdView = ViewFinder.findChildViewById(R.id.rl_banner_ad, view)
                ?: return@bind null
            // The banner id is the last one recorded before this line, so a failure inside this
            // bind call is not reported through missingId.
            val bannerAd = BannerAdBinding.bind(bannerAdView)
            missingId = R.id.shimmerEffect
            val shimmerEffect = ViewFinder.findChildViewById(R.id.shimmerEffect, view) as ShimmerFrameLayout?
                ?: return@bind null
            missingId = R.id.toast
            val toast = ViewFinder.findChildViewById(R.id.toast, view) as TextView?
                ?: return@bind null
            missingId = R.id.toastLayout
            val toastLayout = ViewFinder.findChildViewById(R.id.toastLayout, view) as RelativeLayout?
                ?: return@bind null
            missingId = R.id.viewpager
            val viewPager = ViewFinder.findChildViewById(R.id.viewpager, view) as ViewPager2?
                ?: return@bind null
            missingId = R.id.warning
            val warning = ViewFinder.findChildViewById(R.id.warning, view) as ImageView?
                ?: return@bind null
            missingId = R.id.warning_text
            val warningText = ViewFinder.findChildViewById(R.id.warning_text, view) as TextView?
                ?: return@bind null
            // The inflated root is cast to ConstraintLayout, so the layout's root element has to
            // be one.
            TemplateBinding(view as ConstraintLayout, bottomNavigation, containerExpanded, empty, errorLayout,
                linearLayout3, bannerAd, shimmerEffect, toast, toastLayout, viewPager, warning, warningText)
        }
        if (inflated == null) {
            // getResourceName turns the numeric id into its package-qualified resource name for
            // the message.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        binding = inflated
         // This is the first access to adManager, so the LocaleUtils instance is created here,
         // after binding is assigned.
         adManager.response(this)
        // The content view is whatever the binding returns from getPrimaryIcon.
        setContentView(binding!!.getPrimaryIcon());

        // Setup ViewPager2
        pagerAdapter = TabPagerAdapter(supportFragmentManager, lifecycle)

        // Add fragments in order: Search, MainReel, Webview
        pagerAdapter!!.addFragment(SearchFragment())
        // onTopicSelected casts adapter.fragments[1] to MainReelFragment, so this must remain the
        // second fragment added.
        pagerAdapter?.addFragment(MainReelFragment())
        pagerAdapter?.addFragment(NewsWebViewFragment());


        (binding?.viewPager as ViewPager2?)?.setAdapter(pagerAdapter);
        (((binding?.viewPager as ViewPager2?)?.getChildAt(0)) as? RecyclerView)?.addOnItemTouchListener(pageCallback);

        // Set default page (middle page = MainReel)
        (binding?.viewPager as ViewPager2?)?.setCurrentItem(1)
        (binding?.viewPager as ViewPager2?)?.setOffscreenPageLimit(3);
        // Add page transformer
        (binding?.viewPager as ViewPager2?)?.setPageTransformer(StackPageTransformer());
        // Set page change listener for swipe handling
        (binding?.viewPager as ViewPager2?)?.registerOnPageChangeCallback(PageChangeDispatcher(this, 3));
        // The fields are looked up on the ViewPager class by name. A missing field or a failed
        // write is caught below and only printed, so onCreate still goes on to the bottom
        // navigation and ad setup.
        try {
            val mFlingDistanceField: Field = ViewPager::class.java.getDeclaredField( "mFlingDistance")
            val mMinimumVelocityField: Field = ViewPager::class.java.getDeclaredField("mMinimumVelocity")

            // This is needed before set can write fields that are not public.
            mFlingDistanceField.isAccessible = true
            mMinimumVelocityField.isAccessible = true

            // Customize swipe sensitivity
            mFlingDistanceField.set(binding?.viewPager, 1 ) // Set custom distance
            mMinimumVelocityField.set(binding?.viewPager, 10) // Adjust velocity threshold
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Setup BottomNavigationView
        (binding?.extraView as BottomNavigationView?)?.setOnNavigationItemSelectedListener(SwitchingCallback(this, 25));
        // The ad is loaded with the same event, value and key strings that onContentReady later
        // passes when showing it.
        val value = resources.getString(R.string.NEWS_SCREEN_ACT_EVENT)
        val `val` = resources.getString(R.string.BACK)
        val key  = resources.getString(R.string.NEWS_SCREEN_KEY)
        AdDisplayHelper.loadInterstitialAd2(this,value,`val`,
            GalleryUtils.getBackPressInterstitialFlag(this,key),false,null, 80)

        // The observer is registered with this activity as its lifecycle owner and wraps a
        // MultiActionLambda bound to the activity.
        viewModel.isRefreshing.observe(this, AutoEditLambda(4, MultiActionLambda(this, 27)));

    }

    override fun onResume() {
        super.onResume()

    }

    companion object {
        const val DEFAULT_INDEX: Int = 0

    }
}
