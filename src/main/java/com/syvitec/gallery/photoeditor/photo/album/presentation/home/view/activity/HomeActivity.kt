package com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ads.splash.AdBaseActivity
import app.album.task.AlbumsFragment
import app.album.task.AllMediaFragment
import app.album.task.ExploreStoriesFragment
import app.album.task.ExploreTabFragment
import app.callback.PaginationCallback
import app.events.ClearSelectionEvent
import app.events.SelectionChangedEvent
import app.events.TabSelectedEvent
import app.gallery.event.GalleryAction
import app.gallery.event.SelectionClearedEvent
import app.gallery.event.SelectEvent
import app.album.dialog.ActionHandler
import app.dialog.CreateAlbumDialog
import app.gallery.event.GridEvent
import app.gallery.event.SelectionStateEvent
import app.gallery.task.GalleryUtils
import app.home.HomeActivityResultHandler
import app.home.HomeActivityTask
import app.home.HomeBannerLoader
import app.home.HomeClickHandler
import app.home.HomeDataObserver
import app.home.HomeMenuClickListener
import app.home.HomeInitTask
import app.home.HomeLoadTask
import app.home.HomeSelectClickListener
import app.home.HomeStartupTask
import app.home.HomeTabListener
import app.home.HomeViewActionTask
import app.home.UpdateDownloadedListener
import app.home.ShowSyncProgressTask
import app.permission2.PhonePermissionManager
import kotlin.jvm.internal.Ref
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.selvenor.utility.PreferenceStore
import com.syvitec.gallery.photoeditor.photo.album.R
import com.syvitec.gallery.photoeditor.photo.album.databinding.ActivityHomeBinding
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.viewmodel.HomeViewModel
import com.belrito.presentation.vaultmedia.view.activity.VaultMediaActivity
import com.duplicatelibrary.presentation.duplicatephoto.service.DuplicateFindService
import com.syvitec.gallery.photoeditor.photo.album.service.PlaceFindService
import java.util.function.Supplier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The home screen: a pager of four tabs (0 albums, 1 photos, 2 memories, 3 explore) under a top bar
 * (drawer, title, premium, vault, search, camera) and a bottom tab bar that a select bar replaces in
 * select mode. Its clicks, results and loads run through the helpers in app.home, which read the
 * public fields below.
 */
class HomeActivity : AdBaseActivity("HomeActivity") {

    companion object {
        // Read by the helpers before they touch the activity (the compiled form of a companion access).
        @JvmField var REQUEST_CODE = 0
        @JvmField var DEFAULT_CODE = 0
        @JvmField var INITIAL_STATE = 0
        @JvmField var homeRequestCode = 0
        @JvmField var homeScreenId = 0
        @JvmField var launchCount = 0

        /** First load after the screen is set up: recycle count, push token, feature notifications, media and the banner. */
        @JvmStatic
        fun runStartupSetup(activity: HomeActivity) {
            launchTask(GalleryUtils.mainScope, HomeLoadTask(activity, null))
            launchTask(GalleryUtils.ioScope, HomeInitTask(activity, null))
            HomeViewActionTask(activity, 1).invoke()
            activity.loadHomeContent()
        }

        /** Called once the gallery list is in the view model: the sync bar goes and the tabs redraw. */
        @JvmStatic
        fun onMediaListLoaded(activity: HomeActivity) {
            HomeViewActionTask(activity, 2).invoke()
            activity.runOnUiThread { activity.refreshLayout() }
        }

        /** Opens an AI tool from a stripe: picks one photo first, then the tool (HomeActivityResultHandler 1). */
        @JvmStatic
        fun openTool(activity: HomeActivity, aiType: String, aiSubType: String?, isPremium: Boolean) {
            activity.aiType = aiType
            activity.aiSubType = aiSubType ?: ""
            activity.isPremium = isPremium
            activity.aiToolLauncher.launch(
                Intent(activity, com.caldebex.presentation.internalselectmedia.view.activity.InternalSelectMediaActivity::class.java)
                    .putExtra(activity.getString(R.string.ALBUMNAME), "")
                    .putExtra(activity.getString(R.string.IS_SINGLE), true)
                    .putExtra(activity.getString(R.string.TYPE), 3)
                    .putExtra(activity.getString(R.string.OPEN_FROM_EDIT_ICON), false)
            )
        }
    }

    lateinit var binding: ActivityHomeBinding
    val homeViewModel: HomeViewModel by viewModel()
    val viewModel: HomeViewModel get() = homeViewModel
    val homeBinding: ActivityHomeBinding get() = binding

    @JvmField var albumsFragment: AlbumsFragment? = null
    @JvmField var allMediaFragment: AllMediaFragment? = null
    @JvmField var storiesFragment: ExploreStoriesFragment? = null
    @JvmField var exploreFragment: ExploreTabFragment? = null
    @JvmField var drawerSheet: Fragment? = null
    @JvmField val fragmentManagerHolder: Supplier<FragmentManager> = Supplier { supportFragmentManager }

    @JvmField var currentTabIndex = -1
    @JvmField var selectedCount = 0
    @JvmField var totalCount = 0
    @JvmField var selectedAlbumId = 0
    @JvmField var pinState = 0
    @JvmField var hasSelection = false
    @JvmField var hasItems = false
    @JvmField var isBusy = false
    @JvmField var resumePending = false
    /** Set while a photo of the photos tab opens in the viewer (MediaActionLambda 6); cleared on return. */
    @JvmField var isMediaOpening = false
    @JvmField var menuRefreshPending = false
    @JvmField var cameraPending = false
    @JvmField var bannerLoaded = false
    @JvmField var isPremium = false
    @JvmField var aiType = ""
    @JvmField var aiSubType = ""
    @JvmField var result: Any? = null
    @JvmField var permissionDialog: Dialog? = null
    @JvmField var stripeAnimation: Animation? = null
    @JvmField var appUpdateManager: AppUpdateManager? = null
    @JvmField var permissionManager: PhonePermissionManager? = null

    var hasMedia: Boolean
        get() = hasItems
        set(value) { hasItems = value }

    @JvmField val cameraLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (cameraPending) {
                cameraPending = false
                syncMediaStore()
            }
        }
    @JvmField val vaultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { HomeActivityResultHandler(this, 3).onActivityResult(it) }
    @JvmField val aiToolLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { HomeActivityResultHandler(this, 1).onActivityResult(it) }
    @JvmField val selectMediaLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { HomeActivityResultHandler(this, 5).onActivityResult(it) }
    @JvmField val mediaAccessLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { HomeActivityResultHandler(this, 2).onActivityResult(it) }
    @JvmField val settingsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { HomeActivityResultHandler(this, 4).onActivityResult(it) }
    @JvmField val updateResultLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { HomeActivityResultHandler(this, 0).onActivityResult(it) }
    @JvmField val updateLauncher: ActivityResultLauncher<IntentSenderRequest> = updateResultLauncher

    fun getPreferences(): PreferenceStore = preferenceStore
    fun getPrefs(): PreferenceStore = preferenceStore
    fun getAppPreferences(): PreferenceStore = preferenceStore
    fun getEditStore(): PreferenceStore = preferenceStore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        launchCount++
        // Once the overlay is granted the caller settings open (the menu action's granted branch).
        permissionManager = PhonePermissionManager(this) { HomeMenuClickListener(this, 3).onClick(null); Unit }

        val tabs = listOf(
            AlbumsFragment().also { albumsFragment = it },
            AllMediaFragment().also { allMediaFragment = it },
            ExploreStoriesFragment().also { storiesFragment = it },
            ExploreTabFragment().also { exploreFragment = it },
        )
        // All four tabs stay created: the memories tab builds the albums from each media update.
        binding.viewPager.offscreenPageLimit = 3
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = tabs.size
            override fun createFragment(position: Int) = tabs[position]
        }
        binding.viewPager.registerOnPageChangeCallback(HomeTabListener(binding.viewPager, Ref.BooleanRef(), exploreFragment, this))

        // Tab buttons: HomeClickHandler maps 4, 5, 7, 6 to the albums, photos, memories and explore tabs.
        binding.albumsTabBtn.setOnClickListener { HomeClickHandler(this, 4).invoke(it) }
        binding.photosTabBtn.setOnClickListener { HomeClickHandler(this, 5).invoke(it) }
        binding.memoriesTabBtn.setOnClickListener { HomeClickHandler(this, 7).invoke(it) }
        binding.exploreTabBtn.setOnClickListener { HomeClickHandler(this, 6).invoke(it) }
        // Top bar.
        binding.cameraBtn.setOnClickListener { HomeClickHandler(this, 9).invoke(it) }
        binding.searchBtn.setOnClickListener { HomeClickHandler(this, 10).invoke(it) }
        binding.homeDrawerBtn.setOnClickListener { HomeClickHandler(this, 11).invoke(it) }
        binding.vaultBtn.setOnClickListener { HomeClickHandler(this, 23).invoke(it) }
        // The albums tab's new album, as the drawer's create row makes it: its name, then the picker of what goes in.
        binding.createAlbumBtn.setOnClickListener { CreateAlbumDialog(this, { ActionHandler(0, this, null).invoke(it) }, {}, 2).show() }
        binding.backBtn.setOnClickListener(HomeSelectClickListener(this, binding, 0))
        binding.mediaSelectAllBtn.setOnClickListener(HomeSelectClickListener(this, binding, 1))
        // Select bar of the photos tab.
        binding.shareBtn.setOnClickListener { HomeClickHandler(this, 20).invoke(it) }
        binding.favoriteBtn.setOnClickListener { HomeClickHandler(this, 21).invoke(it) }
        binding.addToBtn.setOnClickListener { HomeClickHandler(this, 22).invoke(it) }
        binding.hideBtn.setOnClickListener { HomeViewActionTask(this, 6).invoke() }
        binding.deleteBtn.setOnClickListener { HomeClickHandler(this, 25).invoke(it) }
        // Select bar of the albums tab.
        binding.albumInfoBtn.setOnClickListener { HomeClickHandler(this, 12).invoke(it) }
        binding.albumCoverBtn.setOnClickListener { HomeClickHandler(this, 16).invoke(it) }
        // Pin (or unpin, by the selection's pin state) and rename: HomeMenuClickListener 0 and 1.
        binding.albumPinBtn.setOnClickListener(HomeMenuClickListener(this, 0))
        binding.albumRenameBtn.setOnClickListener(HomeMenuClickListener(this, 1))
        binding.albumAddToBtn.setOnClickListener { HomeClickHandler(this, 19).invoke(it) }
        binding.albumDeleteBtn.setOnClickListener { HomeClickHandler(this, 18).invoke(it) }

        val lastTab = preferenceStore.lastPosition?.read(0) ?: 0
        selectTab(if (lastTab in 0..3) lastTab else 0)
        refreshToolbar()
        launchTask(GalleryUtils.mainScope, HomeStartupTask(this@HomeActivity, null))
        syncMediaStore()
        try {
            appUpdateManager = AppUpdateManagerFactory.create(this)
            checkForUpdate()
        } catch (e: Exception) {
            println(e.message)
        }
    }

    /** The in-app update: its downloaded state shows the restart snackbar, and an available update starts its flow. */
    private val updateListener = UpdateDownloadedListener(this)

    fun checkForUpdate() {
        appUpdateManager?.registerListener(updateListener)
        // HomeClickHandler's update check is its default kind (any id past its click kinds).
        appUpdateManager?.appUpdateInfo?.addOnSuccessListener { HomeClickHandler(this, 27).invoke(it) }
    }

    override fun onDestroy() {
        appUpdateManager?.unregisterListener(updateListener)
        super.onDestroy()
    }

    /** Back: leaves select mode first, else closes the screen. */
    override fun onContentReady() {
        if (binding.backBtn.visibility == View.VISIBLE) binding.backBtn.performClick() else finishActivity(this)
    }

    override fun onResume() {
        super.onResume()
        isMediaOpening = false
        resumePending = true
        HomeViewActionTask(this, 3).invoke()
    }

    override fun onEventReceived(event: GalleryAction) {
        when (event) {
            is SelectionChangedEvent -> {
                selectedCount = event.selectedCount
                totalCount = event.totalCount
                pinState = event.pinState
                selectedAlbumId = 0
                if (event.hasSelection) showSelectMode(true) else leaveSelectMode()
            }
            is SelectionStateEvent -> {
                selectedCount = event.selectedCount
                totalCount = event.totalCount
                selectedAlbumId = 1
                if (event.hasSelection) showSelectMode(false) else leaveSelectMode()
            }
            // The photos tab's taps, drags and touch-ups post their selection as a GridEvent
            // (enabled: anything selected, columns: the selected count, rows: the media count);
            // the albums tab's long press posts it too (rows: its album count).
            is GridEvent -> {
                val albums = currentTabIndex == 0
                selectedCount = event.columns
                totalCount = event.rows
                selectedAlbumId = if (albums) 0 else 1
                if (albums) pinState = albumsFragment?.pinState ?: 0
                if (event.enabled) showSelectMode(albums) else leaveSelectMode()
            }
            is ClearSelectionEvent, is SelectionClearedEvent -> leaveSelectMode()
            // Media were added, moved or hidden (a picker's copy into a new album among them): the tabs show the device's.
            is SelectEvent -> syncMediaStore()
            else -> {}
        }
    }

    /** Top and bottom bars in select mode: the select title, back and select-all replace the normal bar. */
    private fun showSelectMode(albums: Boolean) {
        binding.title.visibility = View.GONE
        binding.homeDrawerBtn.visibility = View.GONE
        binding.homePremiumLay.visibility = View.GONE
        binding.cameraBtn.visibility = View.GONE
        binding.searchBtn.visibility = View.GONE
        binding.vaultBtn.visibility = View.GONE
        binding.createAlbumBtn.visibility = View.GONE
        binding.selectTitle.visibility = View.VISIBLE
        binding.selectTitle.text = getString(R.string.items_selected, selectedCount.toString())
        binding.backBtn.visibility = View.VISIBLE
        binding.mediaSelectAllBtn.visibility = View.VISIBLE
        binding.mediaSelectAllBtn.text =
            getString(if (selectedCount == totalCount) R.string.unselect_all else R.string.select_all)
        binding.homeTabBar.visibility = View.GONE
        binding.albumSelectBottomBar.visibility = if (albums) View.VISIBLE else View.GONE
        binding.selectBottomBar.visibility = if (albums) View.GONE else View.VISIBLE
        binding.albumCoverBtn.visibility = if (selectedCount == 1) View.VISIBLE else View.GONE
        binding.albumRenameBtn.visibility = if (selectedCount == 1) View.VISIBLE else View.GONE
        binding.viewPager.isUserInputEnabled = false
    }

    private fun leaveSelectMode() {
        selectedCount = 0
        binding.selectTitle.visibility = View.GONE
        binding.backBtn.visibility = View.GONE
        binding.mediaSelectAllBtn.visibility = View.GONE
        binding.albumSelectBottomBar.visibility = View.GONE
        binding.selectBottomBar.visibility = View.GONE
        binding.homeTabBar.visibility = View.VISIBLE
        binding.title.visibility = if (currentTabIndex < 2) View.VISIBLE else View.GONE
        binding.homeDrawerBtn.visibility = View.VISIBLE
        binding.searchBtn.visibility = View.VISIBLE
        binding.vaultBtn.visibility = View.VISIBLE
        showPremiumView()
        showCameraButton()
        binding.viewPager.isUserInputEnabled = true
    }

    /** Shows tab i in the pager and marks its button. */
    fun selectTab(index: Int) {
        currentTabIndex = index
        if (binding.viewPager.currentItem != index) binding.viewPager.setCurrentItem(index, false)
        binding.albumsTabBtn.isSelected = index == 0
        binding.photosTabBtn.isSelected = index == 1
        binding.memoriesTabBtn.isSelected = index == 2
        binding.exploreTabBtn.isSelected = index == 3
        binding.createAlbumBtn.visibility = if (index == 0) View.VISIBLE else View.GONE
        org.greenrobot.eventbus.EventBus.getDefault().post(TabSelectedEvent(index))
    }

    /** Title of the current tab; the premium button only for users who are not ad-free. */
    fun refreshToolbar() {
        binding.title.setText(
            when (currentTabIndex) {
                1 -> R.string.home_tab_photos
                2 -> R.string.home_tab_memories
                3 -> R.string.home_tab_explore
                else -> R.string.albums
            }
        )
        showPremiumView()
    }

    fun refreshLayout() {
        binding.root.requestLayout()
    }

    fun refreshHomeLayout() {
        refreshLayout()
    }

    fun showPremiumView() {
        binding.homePremiumLay.visibility = if (GalleryUtils.isAdFree(this)) View.GONE else View.VISIBLE
    }

    fun showCameraButton() {
        binding.cameraBtn.visibility = if (currentTabIndex == 3) View.GONE else View.VISIBLE
    }

    /** Content shown (true) or the sync bar while nothing is loaded yet; may be called off the main thread. */
    fun setEmptyStateVisible(visible: Boolean) {
        runOnUiThread { showContent(visible) }
    }

    fun showContent(visible: Boolean) {
        hasItems = visible
        if (visible) binding.dataSync.visibility = View.GONE
    }

    fun updateSelectionUi(visible: Boolean) {
        setEmptyStateVisible(visible)
    }

    /** Loads the device media into the view model; HomeClickHandler 2 and 14 hand the list on to the tabs. */
    fun loadHomeContent() {
        launchTask(GalleryUtils.mainScope, ShowSyncProgressTask(this@HomeActivity, null))
        HomeActivityTask(this, 0).run()
        launchTask(GalleryUtils.ioScope, HomeDataObserver(this@HomeActivity, null))
        launchTask(GalleryUtils.mainScope, HomeBannerLoader(this@HomeActivity, true, null))
    }

    /** Reads the device's images and videos into the database, then loads the tabs from it again. */
    fun syncMediaStore() {
        homeViewModel.fetchImagesAndVideosWithPagination(this, HomeViewActionTask(this, 2), object : PaginationCallback {
            override fun onPageLoaded(loaded: Int) {
                binding.dataSync.visibility = View.VISIBLE
            }

            override fun onComplete(total: Int) {
                loadHomeContent()
                // The background searches over the rows just read: duplicate groups and photo places.
                for (search in listOf(DuplicateFindService::class.java, PlaceFindService::class.java)) {
                    if (!GalleryUtils.isServiceRunning(this@HomeActivity, search)) startService(Intent(this@HomeActivity, search))
                }
            }
        })
    }

    fun reloadAlbums() {
        albumsFragment?.reloadAlbums()
    }

    fun openVault() {
        startActivity(Intent(this, VaultMediaActivity::class.java))
    }

    fun forceUpdate() {
        appUpdateManager?.appUpdateInfo?.addOnSuccessListener { HomeClickHandler(this, 15).invoke(it) }
    }

    fun updateCondition() {
        resumePending = true
        HomeViewActionTask(this, 0).invoke()
    }

    fun requestMediaAccessDenied() {
        GalleryUtils.requestStoragePermissions(this)
    }

    fun setMediaAccess(denied: Boolean) {
        if (!denied) syncMediaStore()
    }

}

/** Starts one of the helpers' suspend lambdas (a Function2 of scope and continuation) in scope. */
@Suppress("UNCHECKED_CAST")
internal fun launchTask(scope: CoroutineScope, task: Any) =
    scope.launch(block = task as suspend CoroutineScope.() -> Unit)
