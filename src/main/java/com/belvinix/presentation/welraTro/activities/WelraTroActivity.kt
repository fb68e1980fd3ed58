/*
 * Fetches the avatar categories and turns them into a tab strip over a pager. When they cannot be
 * shown, it falls back to a message panel with a retry button. onCreate binds the views and calls
 * loadCategories. That method checks connectivity, gets the token through ResultObserver, runs
 * KeyLookupJob on the IO dispatcher and hands the response to showCategories or showNoData on the
 * main thread. showCategories fills tabs and categories before installing CategoryPagerAdapter,
 * which reads its page count and its pages back from those two fields through newPage.
 */
package com.belvinix.presentation.welraTro.activities

import ai.avatar.sub.WelraTroSubFragment
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.ads.splash.AdBaseActivity
import app.analytics.AnalyticsLogger
import app.flow2.AvatarApi
import app.gallery.event.GalleryAction
import app.gallery.task.GalleryUtils
import app.result.ResultObserver
import app.result.showPaywall
import app.welratro.face.ApiHolder
import app.welratro.face.KeyLookupJob
import com.belvinix.commons.utils.ItemFragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.selvenor.model.WelraTroCategoryResponse
import com.syvitec.gallery.photoeditor.photo.album.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.get
import retrofit2.Response

/**
 * The AI avatar home (reached from the albums tab's avatar icon and the explore tools): one page
 * (WelraTroSubFragment) per category of the avatar server, each page listing its packs. The
 * categories come through KeyLookupJob with the app's stored API token (ResultObserver); the
 * server's position and top banners and the middle position go to every page. The top "PRO"
 * button opens the paywall for users who are not ad-free.
 */
class WelraTroActivity : AdBaseActivity() {
    /** One tab per category: its name, icon address and id. */
    val tabs = ArrayList<ItemFragmentStateAdapter>()
    /**
     * Set only by showCategories. newPage reads its banners and middle position through safe
     * calls, so pages still build with empty strings while it is null.
     */
    var categories: WelraTroCategoryResponse? = null
    lateinit var viewPager: ViewPager2
    lateinit var tabLayout: TabLayout
    lateinit var progressBar: ProgressBar
    lateinit var noInternetConnection: LinearLayout
    lateinit var noDataText: AppCompatTextView
    lateinit var btnPro: AppCompatTextView

    /** The app's avatar API (Koin), held in this screen's view model store. */
    val apiHolder: ApiHolder by lazy {
        // The Koin lookup runs inside lazy, so it happens on the first use of apiHolder. The
        // provider then returns the same ApiHolder for this activity's view model store, across
        // configuration changes.
        val api = get<AvatarApi>()
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = ApiHolder(api) as T
        })[ApiHolder::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root: View = layoutInflater.inflate(R.layout.activity_welra_tro, null)
        setContentView(root)
        viewPager = root.findViewById<ViewPager2>(R.id.viewPager)!!
        tabLayout = root.findViewById<TabLayout>(R.id.tabLayout)!!
        progressBar = root.findViewById<ProgressBar>(R.id.progressBar)!!
        noInternetConnection = root.findViewById<LinearLayout>(R.id.noInternetConnection)!!
        noDataText = root.findViewById<AppCompatTextView>(R.id.tvNoData)!!
        btnPro = root.findViewById<AppCompatTextView>(R.id.btnPro)!!
        // Logged in every onCreate, so a recreated activity logs the screen again.
        AnalyticsLogger.logEvent(null, getString(R.string.AI_AVATAR_SCREEN_ACT_EVENT))
        root.findViewById<View>(R.id.ivBack)!!.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        // Retry reruns the whole load, including the connectivity check.
        root.findViewById<View>(R.id.btnRetry)!!.setOnClickListener { loadCategories() }
        btnPro.setOnClickListener {
            showPaywall(getString(R.string.AVATAR_TOP_PRO_EVENT), 0, null, false, null, false, null, null, false, false, null, null, 4062)
        }
        loadCategories()
    }

    /**
     * The button's visibility is checked on every resume, so coming back from the paywall after
     * becoming ad-free hides it.
     */
    override fun onResume() {
        super.onResume()
        // Ad-free (premium) users have nothing to buy here.
        btnPro.visibility = if (GalleryUtils.isAdFree(this)) View.GONE else View.VISIBLE
    }

    /** Offline, or without a token or categories, the retry panel shows; else the category pages. */
    fun loadCategories() {
        // When offline, this returns before the spinner shows, so only the panel with the
        // no-internet text appears and nothing is requested.
        if (!GalleryUtils.isInternetAvailable(this)) {
            showNoData(getString(R.string.no_internet_connection))
            return
        }
        progressBar.visibility = View.VISIBLE
        // Hides a panel left over from an earlier failure while the new attempt runs.
        noInternetConnection.visibility = View.GONE
        // The first lambda receives the stored token and the second runs when none can be had.
        // Every failure path ends in showNoData, which also hides the spinner.
        ResultObserver(this, apiHolder.api).load({ token: Any? ->
            val bearer = getString(R.string.bearer_token, token as String)
            lifecycleScope.launch {
                val response = try {
                    // Any exception thrown here, including one from the cast, becomes a null
                    // response and so leads to the no-data panel.
                    withContext(Dispatchers.IO) { KeyLookupJob(apiHolder, bearer)() as Response<WelraTroCategoryResponse> }
                } catch (e: Exception) {
                    null
                }
                val body = response?.body()
                // A null body or an empty category list both count as no data. For example, data =
                // [] shows no_data_found.
                if (body == null || body.data.isNullOrEmpty()) {
                    showNoData(getString(R.string.no_data_found))
                } else {
                    showCategories(body)
                }
            }
            Unit
        }, { _: Any? ->
            showNoData(getString(R.string.no_data_found))
            Unit
        })
    }

    fun showNoData(text: String) {
        progressBar.visibility = View.GONE
        noDataText.text = text
        noInternetConnection.visibility = View.VISIBLE
    }

    fun showCategories(response: WelraTroCategoryResponse) {
        categories = response
        tabs.clear()
        // Null categories are dropped and missing fields become empty strings, so data [a, null,
        // b] yields two tabs.
        response.data.orEmpty().filterNotNull().forEach {
            tabs.add(ItemFragmentStateAdapter(it.name.orEmpty(), 0, it.iconPreview.orEmpty(), it._id.orEmpty()))
        }
        progressBar.visibility = View.GONE
        noInternetConnection.visibility = View.GONE
        tabLayout.visibility = View.VISIBLE
        // The adapter is set only after tabs is filled, because getItemCount reads tabs.size. A
        // fresh adapter on each load replaces the pages of an earlier load.
        viewPager.adapter = CategoryPagerAdapter(this)
        // Titles come from the same tabs list, so the tab at a position matches the page newPage
        // built for it.
        TabLayoutMediator(tabLayout, viewPager) { tab, position -> tab.text = tabs[position].tabName }.attach()
    }

    /** A category page with the arguments WelraTroSubFragment reads. */
    fun newPage(position: Int): Fragment {
        val gson = Gson()
        val response = categories
        val args = Bundle()
        // Indexes tabs by the pager position, which stays in range because the item count is
        // tabs.size.
        args.putString(getString(R.string.key_category_id), tabs[position].tabId)
        args.putString(getString(R.string.key_middle_position), response?.middlePosition.orEmpty())
        // Banners are passed as JSON text in the page arguments. A null banner is passed as an
        // empty string.
        args.putString(getString(R.string.key_banner_data), response?.positionBanner?.let { gson.toJson(it) }.orEmpty())
        args.putString(getString(R.string.key_top_banner_data), response?.topBanner?.let { gson.toJson(it) }.orEmpty())
        return WelraTroSubFragment().apply { arguments = args }
    }

    class CategoryPagerAdapter(private val activity: WelraTroActivity) : FragmentStateAdapter(activity) {
        override fun getItemCount(): Int = activity.tabs.size
        /**
         * The pager creates pages on demand, so newPage reads tabs and categories as they are at
         * that moment, not as they were when the adapter was made.
         */
        override fun createFragment(position: Int): Fragment = activity.newPage(position)
    }

    /**
     * Both overrides are empty, so this screen does nothing on gallery events or the content-ready
     * signal.
     */
    override fun onEventReceived(event: GalleryAction) {
    }

    override fun onContentReady() {
    }
}
