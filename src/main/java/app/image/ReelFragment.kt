/*
 * Builds one full-screen news article page. onCreateView inflates the layout, checks its required
 * children, gathers them into a SettingsBinding kept in the binding field, then fills the title,
 * content, a "from source / age" line, an author prompt and the subtitle from newsItem, and loads
 * the item's image with Glide. newsItem must be set before the view is created; without it the
 * views stay unfilled and no click listeners are attached. onResume and toggleBottomBars use the
 * host activity's filter state to show or hide the top row, and toggleBottomBars also animates the
 * host's bottom bar, sharing bottomBarHeight across pages. loadAds and showNativeAd place a native
 * ad in the footer frame.
 */
package app.image

import android.animation.ValueAnimator
import android.app.Activity
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.selvenor.model.AdInListDataModel
import com.bumptech.glide.Glide
import com.example.inshortnews.features.languageselection.alleria.models.ProcessedText
import app.animation.ItemKeyFactory
import com.example.inshortnews.features.languageselection.webview.NewsWebView
import com.example.inshortnews.features.search.view.activity.MainNewsActivity
import com.selrabex.common.utilities.ads.AdModuleController
import com.selrabex.common.utilities.ads.model.AdDataModel
import com.syvitec.gallery.photoeditor.photo.album.R
import app.viewstate.ViewState as NativeAdBinding
import app.ads.AdsModuleHelper
import app.analytics.AnalyticsLogger
import app.animation.update.ActionClickListener
import app.cache.ImageLoadOptions
import app.callbacks.EndActionCallback
import androidx.core.content.ContextCompat
import app.flow.MultiActionLambda
import app.fragment.BaseEventFragment
import app.gallery.event.GalleryAction
import app.gallery.task.GalleryUtils
import app.layoutbinding.SettingsBinding
import app.media.tasks.showView
import app.news.repository.NewsViewModel
import app.news.repository.NewsRepository
import app.remoteconfig2.RemoteConfigProvider
import app.ui.dispatch.DebugLog
import app.views.ViewFinder
import app.ui.view.ViewAction
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * A page whose creator supplies newsItem, and optionally adIndex, before onCreateView runs;
 * binding stays null until that method finishes its lookups.
 */
class ReelFragment : BaseEventFragment() {
    /**
     * Set in onCreateView. loadAds, onResume and toggleBottomBars do nothing while it is null.
     */
    @JvmField
    var binding: SettingsBinding? = null
    var hostActivity: Activity? = null
    var mainActivity: MainNewsActivity? = null
    @JvmField
    var newsItem: ProcessedText? = null
    /**
     * Passed unchanged to showFullscreenNativeAd in loadAds, so it stays -1 unless the creator
     * sets it.
     */
    var adIndex = -1

    /**
     * Koin resolves this lazily on first access, which happens inside onResume's background
     * coroutine.
     */
    private val viewModel: NewsViewModel by viewModel()
    /** The saved articles (bookmarks) of the news database. */
    val bookmarks: Lazy<NewsRepository> = viewModel()

    /**
     * Returns the inflated root even when newsItem is null. The container argument is ignored and
     * inflation uses no parent, so the root's own layout_ attributes are not applied at inflation.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = layoutInflater.inflate(R.layout.fragment_reel, null, false)

        // Looks up a required child view and fails like a generated view binding when it is missing
        fun requireChild(id: Int): View = ViewFinder.findChildViewById(id, root)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        // Each cast fixes the widget type the layout must use for that id; a different type fails
        // here with ClassCastException.
        val VideoTitle = requireChild(R.id.VideoTitle) as AppCompatTextView

        val bookmarkLay = requireChild(R.id.bookmarkLay) as AppCompatImageView

        val bottomIconLayout = requireChild(R.id.bottom_icon_layout) as LinearLayoutCompat

        val bottomTextLayout = requireChild(R.id.bottomTextLayout) as LinearLayoutCompat

        // bottom_view and container are only checked for presence; their views are not kept.
        requireChild(R.id.bottom_view)

        requireChild(R.id.container)

        val imageView = requireChild(R.id.imageView) as AppCompatImageView

        val linearLayout2 = requireChild(R.id.linearLayout2) as LinearLayoutCompat

        val linearLayout3 = requireChild(R.id.linearLayout3) as LinearLayoutCompat

        // rl_native_ad is wrapped by its own binding type rather than cast to a single widget.
        val rlNativeAd = NativeAdBinding.bind(requireChild(R.id.rl_native_ad))

        val shareView = requireChild(R.id.share) as AppCompatImageView

        val subtitle = requireChild(R.id.subtitle) as AppCompatTextView

        val swipeleft = requireChild(R.id.swipeLeft) as AppCompatTextView

        val tapstring = requireChild(R.id.tapString) as AppCompatTextView

        val videoDescp = requireChild(R.id.videoDescp) as AppCompatTextView
        val rootView = root as LinearLayoutCompat
        // The arguments are positional, so their order decides which view each binding property
        // refers to in the rest of the class.
        val binding = SettingsBinding(bookmarkLay, imageView, shareView, VideoTitle, subtitle, swipeleft, tapstring, videoDescp, rootView, bottomIconLayout, bottomTextLayout, linearLayout2, linearLayout3, rlNativeAd)
        this.binding = binding

        val nxItem = newsItem
        if (nxItem != null) {
            val hasAds = nxItem.hasAds
            // The footer frame is shown only for items flagged hasAds; it is the frame that
            // loadAds and showNativeAd put the ad into.
            if (hasAds) {
                (binding.footerBlock.second as FrameLayout).visibility = View.VISIBLE
            } else {
                (binding.footerBlock.second as FrameLayout).visibility = View.GONE
            }
            val isBookMarked = nxItem.isBookMarked
            // backButton's selected state mirrors the item's isBookMarked flag.
            binding.backButton.setSelected(isBookMarked)
            val imageUrl = nxItem.imageUrl
            val titleDetails = nxItem.processedText
            val lastUrl = NewsWebView.currentUrl
            val srcUrl = nxItem.sourceUrl
            val url = srcUrl ?: ""
            // The shared NewsWebView.currentUrl is overwritten with this page's source URL each
            // time a page's view is created, falling back to empty text when sourceUrl is null.
            NewsWebView.currentUrl = url
            // The same listener classes are reused for different views, told apart by the integer
            // passed to each.
            val clickBinding = this.binding
            if (clickBinding != null) {
                clickBinding.fourthRow.setOnClickListener(ToggleClickListener(this, 0))
                clickBinding.imageView.setOnClickListener(ActionClickListener(this, imageUrl, titleDetails, clickBinding, 1))
                clickBinding.secondRow.setOnClickListener(ToggleClickListener(this, 1))
                clickBinding.titleText.setOnClickListener(NewsItemClickListener(this, clickBinding, 0))
                val menuClick = clickBinding.trailingIcon
                GalleryUtils.setClickListener(menuClick) { MultiActionLambda(this, 28).invoke(it) }
                clickBinding.backButton.setOnClickListener(NewsItemClickListener(this, clickBinding, 1))
            }
            val binding2 = this.binding
            // Filling the text also requires GalleryUtils.isFragmentAlive; if it fails, the Glide
            // load below still runs.
            if (binding2 != null && GalleryUtils.isFragmentAlive(this)) {
                val bind = binding2
                val item = newsItem
                if (item != null) {
                    val text = item.title
                    bind.titleText.setText(text)
                    val text2 = newsItem?.content
                    bind.labelFour.setText(text2)

                    // The news feed's page; on another host (the news reel) it stays null, as
                    // onResume and toggleBottomBars read it.
                    mainActivity = requireActivity() as? MainNewsActivity
                    // sb and builder are the same StringBuilder, because append returns its
                    // receiver, so the age label later lands after "from", the source name and " /
                    // ".
                    val from = getString(R.string.from)
                    val builder = StringBuilder()
                    val sb = builder.append(from)
                    val sourceName = nxItem.sourceName
                    builder.append(sourceName).append(" / ")
                    // createdAt is turned into text before parsing, so its string form must match
                    // the pattern below.
                    val createdAt = nxItem.createdAt.toString()
                    // The quoted 'Z' is matched as literal text, so the format's time zone is set
                    // to UTC. Text that does not fit this pattern makes parse
                    // throw ParseException, which is not caught here.
                    val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                    format.timeZone = TimeZone.getTimeZone("UTC")
                    // The !! only covers parse's nullable declared type; bad input has already
                    // thrown.
                    val parsedDate: Date = format.parse(createdAt)!!

                    val currentTime = Calendar.getInstance().time
                    // timeDiff is in milliseconds. A creation time in the future makes it
                    // negative, which falls into the first branch.
                    val timeDiff = currentTime.time - parsedDate.time

                    // Branches are tried in order and the first match wins: 45 seconds gives "45 "
                    // plus seconds_go; 40 minutes (2,400,000 ms) fails both second checks and the
                    // under-30-minute check, giving "40 " plus minutes_ago; 3 days gives
                    // few_days_ago; 32 days or more falls through to few_months_ago.
                    when {
                        timeDiff / 1000L < 30 -> getString(R.string.few_seconds_ago)
                        timeDiff / 1000L < 60 -> "" + (timeDiff / 1000L) + " " + getString(R.string.seconds_go)
                        timeDiff / 60000L < 30 -> getString(R.string.few_minutes_ago)
                        timeDiff / 60000L < 60 -> "" + (timeDiff / 60000L) + " " + getString(R.string.minutes_ago)
                        timeDiff / 3600000L < 6 -> getString(R.string.few_hours_ago)
                        timeDiff / 3600000L < 24 -> "" + (timeDiff / 3600000L) + " " + getString(R.string.hours_ago)
                        timeDiff / 86400000L < 7 -> getString(R.string.few_days_ago)
                        // Ages of 7 to 13 days land here, and the week count truncates: 10 days
                        // gives 10 / 7 = 1, with the singular week label.
                        timeDiff / 86400000L in 7..13 -> "" + ((timeDiff / 86400000L) / 7).toInt() + " " + getString(R.string.week_ago)
                        // Only 14 to 31 days reach this branch, because 8 to 13 were taken by the
                        // range above; 20 days gives 20 / 7 = 2.
                        timeDiff / 86400000L in 8..31 -> "" + ((timeDiff / 86400000L) / 7).toInt() + " " + getString(R.string.weeks_ago)
                        else -> getString(R.string.few_months_ago)
                    }.let {
                        // The chosen label completes the line that is set on labelTwo below.
                        sb.append(it)
                    }
                    val text3 = sb.toString()
                    bind.labelTwo.setText(text3)

                    // tap_to_read_the_article_by is a format string that receives authorName as
                    // its argument.
                    val text4 = getString(R.string.tap_to_read_the_article_by, nxItem.authorName)
                    bind.labelThree.setText(text4)
                    val text5 = nxItem.subtitle
                    val text6 = text5 ?: ""
                    bind.labelOne.setText(text6)
                }
            }
            // The image load runs whenever newsItem was set, even if the alive check above failed.
            // An exception while starting the Glide request is printed and ignored, so the view is
            // still returned.
            try {
                val item = newsItem
                Glide.with(this)
                    .load(item?.imageUrl)
                    .apply(ImageLoadOptions.DEFAULT_OPTIONS)
                    .into(binding.imageView)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return rootView
    }

    override fun onEvent(event: GalleryAction) {
        // This screen does not react to events
    }

    /**
     * Each time the page resumes, it re-applies the filter-row state and asks the view model for
     * the item's news source. Nothing happens before onCreateView has set binding.
     */
    override fun onResume() {
        super.onResume()
        val binding2 = this.binding
        if (binding2 != null) {
            val mainActivity = getActivity()
            val mainNewsActivity = if (mainActivity is MainNewsActivity) mainActivity else null
            val binding3 = this.binding
            if (binding3 != null && isAdded()) {
                val activity = getActivity()
                if (activity != null) {
                    val bind = binding3
                    // Filters count as hidden when the host is not MainNewsActivity (the news
                    // reel) or when showFilters has no value yet.
                    val filterVisible = mainNewsActivity?.getNewsViewModel()?.showFilters?.value ?: false
                    val sw = bind.secondRow
                    val firstRow = bind.firstRow
                    // secondRow is clickable only while firstRow is hidden, so the two are never
                    // both active through this path.
                    if (filterVisible) {
                        firstRow.setVisibility(View.VISIBLE)
                        sw.setClickable(false)
                    } else {
                        firstRow.setVisibility(View.GONE)
                        sw.setClickable(true)
                    }
                }
            }
            // Runs on GalleryUtils.ioScope, so newsItem is read when the coroutine runs rather
            // than when it is launched.
            GalleryUtils.ioScope.launch {
                val item = newsItem
                if (item != null) {
                    viewModel.getNewsSourcesById(item.sourceId)
                }
            }
        }
    }

    /**
     * Logs NEWS_HOME_STRIP_EVENT, then passes the item's source URL, parsed as a Uri (empty text
     * when sourceUrl is null), to GalleryUtils.openUrlInChrome with the primary colour. It does
     * nothing when the fragment is not alive, and unlike the other methods it does not need
     * binding.
     */
    fun openSourceArticle() {
        val alive = GalleryUtils.isFragmentAlive(this)
        if (alive) {
            val keyEvent = getResources().getString(R.string.NEWS_HOME_STRIP_EVENT)
            AnalyticsLogger.logEvent(null, keyEvent)
            val activity = requireActivity()
            val item = newsItem
            val srcUrl = item?.sourceUrl
            val uri = Uri.parse(srcUrl ?: "")
            val res = ContextCompat.getColor(requireActivity(), R.color.colorPrimary)
            GalleryUtils.openUrlInChrome(activity, uri, res)
        }
    }

    /**
     * When binding exists and the fragment is alive, shows the in-list native ad in the footer
     * frame first. Then, if AdModuleController reports the item's ad data as not loaded, it
     * requests a fullscreen native ad gated by a remote-config flag; otherwise it calls
     * showNativeAd with the same model.
     */
    fun loadAds() {
        val binding = this.binding
        if (binding != null && GalleryUtils.isFragmentAlive(this)) {
            val activity2 = requireActivity()
            val event = getResources().getString(R.string.REEL_SCREEN_ACT_EVENT)
            val adModel = newsItem?.adInListDataModel
            val adFrame = binding.footerBlock?.second as FrameLayout?
            AdsModuleHelper.showNativeAdInList(activity2, event, adModel, true, 6, adFrame!!, null)

            // Showing footerBlock.first and hiding fifthRow is repeated in showNativeAd, so both
            // paths leave the footer in the same state.
            binding.footerBlock?.first?.visibility = View.VISIBLE
            binding.fifthRow?.visibility = View.GONE

            val model = newsItem?.adInListDataModel
            // A missing ad model is replaced by a new AdDataModel only for this loaded check; the
            // fullscreen request below still receives the possibly null model.
            if (!AdModuleController.with().getNativeADItemIsLoaded(model?.adDataModel ?: AdDataModel())) {
                val activity3 = requireActivity()
                val event2 = getResources().getString(R.string.REEL_SCREEN_ACT_EVENT)
                val enableNativeFullscreen = getResources().getString(R.string.enable_news_fullscreen_native)
                // The remote-config key name comes from a string resource. Its boolean value is
                // logged through DebugLog and passed on as the fullscreen flag.
                val enableNativeKey = RemoteConfigProvider.getRemoteConfig().getBoolean(enableNativeFullscreen)
                val keyEvent = "getFirebaseConfigBoolean: " + enableNativeFullscreen + " : " + enableNativeKey
                DebugLog.message(keyEvent)
                val newsKey = getResources().getString(R.string.REEL_NEWS_KEY)
                val keyEvent2 = newsItem?.adInListDataModel
                // adIndex and REEL_NEWS_KEY are passed through as they are; the two AdLoadCallback
                // objects differ only by their integer argument, 0 and 1.
                AdsModuleHelper.showFullscreenNativeAd(
                    activity3,
                    event2,
                    enableNativeKey,
                    keyEvent2,
                    adIndex,
                    newsKey,
                    AdLoadCallback(this, 0),
                    AdLoadCallback(this, 1)
                )
            } else {
                showNativeAd(newsItem?.adInListDataModel)
            }
        }
    }

    /**
     * The footer visibility is changed even when the fragment is not alive, but the ad request is
     * made only when it is.
     */
    fun showNativeAd(model: AdInListDataModel?) {
        val binding = this.binding
        binding?.footerBlock?.first?.visibility = View.VISIBLE
        binding?.fifthRow?.visibility = View.GONE
        val alive = GalleryUtils.isFragmentAlive(this)
        if (alive) {
            val activity = requireActivity()
            val event = getResources().getString(R.string.REEL_SCREEN_ACT_EVENT)
            val adFrame = this.binding?.footerBlock?.second as FrameLayout?
            AdsModuleHelper.showNativeAdInList(activity, event, model, true, 6, adFrame!!, null)
        }
    }

    /**
     * With internet, either fades the filter row in and animates the host's bottom bar back to the
     * stored height, or fades the row out and animates the bar toward the usable screen height.
     * Without internet, it only turns off clicks on the rows and the host's bottom views. The
     * host's bars are touched only when the host is MainNewsActivity.
     */
    fun toggleBottomBars() {
        val mainActivity = getActivity()
        val mainNewsActivity = if (mainActivity is MainNewsActivity) mainActivity else null

        val bind1 = this.binding
        if (bind1 != null && isAdded()) {
            val activity = getActivity()
            if (activity != null) {
                val alive = GalleryUtils.isFragmentAlive(this)
                if (alive) {
                    val bind = bind1
                    val internetAvailable = GalleryUtils.isInternetAvailable(requireActivity())
                    val sw = bind.secondRow
                    val firstRow = bind.firstRow
                    if (internetAvailable) {
                        if (mainNewsActivity != null) {
                            // This assumes showFilters already has a value, whereas onResume
                            // treats a missing value as false.
                            val filterVisible = mainNewsActivity.getNewsViewModel().showFilters.value!!
                            if (filterVisible) {
                                firstRow.animate().alpha(1.0F).withStartAction(ViewAction(firstRow, 4))
                                showView(mainNewsActivity.getMainBinding().bottomTextScroll!!)
                                val bottomLayout = mainNewsActivity.getMainBinding().bottomRowLayout!!
                                val currentHeight = bottomLayout.layoutParams.height
                                // bottomBarHeight lives in the companion object, so the first page
                                // to reach this point with a stored height of 0 records the bar's
                                // measured height, and later pages reuse it.
                                if (bottomBarHeight == 0) {
                                    bottomBarHeight = bottomLayout.measuredHeight
                                }
                                // Animates over 200 ms from the bar's current layout height to the
                                // stored height, for example from 2272 px back down to a stored
                                // 160 px.
                                val animator = ValueAnimator.ofInt(currentHeight, bottomBarHeight)
                                animator.duration = 200L
                                animator.interpolator = AccelerateDecelerateInterpolator()
                                animator.addUpdateListener(HeightAnimationListener(bottomLayout, 0))
                                animator.start()
                                mainNewsActivity.getMainBinding().bottomIndicator!!.setVisibility(View.VISIBLE)
                                showView(mainNewsActivity.getMainBinding().bottomTextLayout!!)
                                sw.setClickable(false)
                                // Returning here skips every hiding step below.
                                return
                            }
                        }
                        // Reached when filters are hidden or the host is not MainNewsActivity; the
                        // row fades out in either case.
                        firstRow.animate().alpha(0.0F).withEndAction(ViewAction(firstRow, 2))
                        mainNewsActivity?.getMainBinding()?.bottomTextScroll?.animate()
                            ?.translationY(200.0F)
                            ?.withEndAction(EndActionCallback(6))
                        // The feed's bars are MainNewsActivity's; another host (the news reel) has none.
                        val bottomLayout = mainNewsActivity?.getMainBinding()?.bottomRowLayout ?: return
                        val windowActivity = requireActivity()
                        // On API 30 and later, the window height minus system-bar and cutout
                        // insets is used: a 2400 px window with 80 px top and 48 px bottom insets
                        // gives 2272 px. Older versions use the display's heightPixels without
                        // subtracting insets.
                        if (Build.VERSION.SDK_INT >= 30) {
                            val windowMetrics = windowActivity.getWindowManager().getCurrentWindowMetrics()
                            val screenHeight = windowMetrics.bounds.height()
                            val insets = windowMetrics.windowInsets
                            val insetsIgnoringVisibility = insets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars() or WindowInsets.Type.displayCutout())
                            val targetHeight = screenHeight - insetsIgnoringVisibility.top - insetsIgnoringVisibility.bottom
                            // When no height has been recorded yet, an action is posted to the
                            // bar, while the animation below still starts from the stored value of
                            // 0.
                            if (bottomBarHeight == 0) {
                                bottomLayout.post(ViewAction(bottomLayout, 6))
                            }
                            val animator = ValueAnimator.ofInt(bottomBarHeight, targetHeight)
                            animator.duration = 200L
                            animator.interpolator = AccelerateDecelerateInterpolator()
                            animator.addUpdateListener(HeightAnimationListener(bottomLayout, 2))
                            animator.start()
                        } else {
                            val displayMetrics = DisplayMetrics()
                            windowActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics)
                            val metricHeight = displayMetrics.heightPixels
                            if (bottomBarHeight == 0) {
                                bottomLayout.post(ViewAction(bottomLayout, 5))
                            }
                            val animator = ValueAnimator.ofInt(bottomBarHeight, metricHeight)
                            animator.duration = 200L
                            animator.interpolator = AccelerateDecelerateInterpolator()
                            animator.addUpdateListener(HeightAnimationListener(bottomLayout, 1))
                            animator.start()
                        }
                        // Reached only with a MainNewsActivity host, because the bottomRowLayout
                        // lookup above returns otherwise.
                        mainNewsActivity?.getMainBinding()?.bottomIndicator!!.setVisibility(View.GONE)
                        val textLayout = mainNewsActivity?.getMainBinding()?.bottomTextLayout!!
                        textLayout.animate()
                            .translationY(-200.0F)
                            .withEndAction(ViewAction(textLayout, 3))
                        sw.setClickable(true)
                    } else {
                        // Offline, nothing is animated or hidden; firstRow, secondRow and the
                        // host's bottom views just stop taking clicks.
                        firstRow.setClickable(false)
                        mainNewsActivity?.getMainBinding()?.bottomTextScroll?.setClickable(false)
                        mainNewsActivity?.getMainBinding()?.bottomRowLayout?.setClickable(false)
                        mainNewsActivity?.getMainBinding()?.bottomIndicator?.setClickable(false)
                        mainNewsActivity?.getMainBinding()?.bottomTextLayout?.setClickable(false)
                        sw.setClickable(false)
                    }
                }
            }
        }
    }

    /**
     * These JvmField values are static, so every ReelFragment instance shares them.
     */
    companion object {
        /** The page kind the bookmark listeners read (one kind: an article). */
        @JvmField
        var viewType: Int = 0

        /**
         * 0 means the bar's height is not yet recorded; toggleBottomBars fills it from the bar's
         * measured height.
         */
        @JvmField
        var bottomBarHeight: Int = 0

        /** A page's height before it is measured, as the reel's loader reads it (none yet, 0). */
        @JvmField
        var defaultHeight: Int = 0

        /** The page for an article (ItemKeyFactory.create), as the reel's observer makes it. */
        @JvmStatic
        fun newFragment(article: ProcessedText): ReelFragment = ItemKeyFactory.create(article)
    }
}
