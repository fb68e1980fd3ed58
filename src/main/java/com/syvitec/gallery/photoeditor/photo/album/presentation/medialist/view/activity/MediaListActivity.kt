package com.syvitec.gallery.photoeditor.photo.album.presentation.medialist.view.activity

import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import app.ads.splash.AdBaseActivity
import app.medialist.actions.MediaListThumbnailClick
import app.gallery.adapter.GalleryAdapter2
import app.gallery.dao.GalleryDao
import app.gallery.event.GalleryAction
import app.gallery.result.LoadingDialog
import app.gallery.task.GalleryUtils
import app.loader.MediaFileUtils
import app.medialist.actions.LoadMediaListTask
import app.medialist.actions.MediaListAction
import app.medialist.actions.MediaListActionHandler
import app.medialist.actions.MediaListClickListener
import app.medialist.actions.MediaResultHandler
import app.medialist.actions.MediaOperationLambda
import app.medialist.actions.MoveMediaCoroutine
import app.dialog.MultiModeDialog
import app.medialist.viewmodel.GalleryViewModel
import app.bitset.ViewActionHandler
import com.selvenor.model.GalleryModel
import com.selvenor.utility.PreferenceStore
import app.alnotor.actions.PinchZoomTouchListener
import com.syvitec.gallery.photoeditor.photo.album.R
import com.syvitec.gallery.photoeditor.photo.album.databinding.ActivityMediaListBinding
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The items of one album or category (extras TITLE, ISFROM = album type, DATAFROM = folder path,
 * place or moment) in a grid under date headers, with select mode (share, favourite, add to, create
 * album, hide, delete), pinch to change the column count, and copy or move into another album. The
 * loads, clicks and results run through app.medialist.actions.
 */
class MediaListActivity : AdBaseActivity("MediaListActivity") {

    companion object {
        // Read by the helpers before they touch the activity (the compiled form of a companion access).
        @JvmField var REQUEST_CODE = 0
        @JvmField var DEFAULT_LIMIT = 400
        @JvmField var DEFAULT_VALUE = 0
        @JvmField var INITIAL_STATE = 0
        @JvmField var MEDIA_LIST_FLAG = 0
        @JvmField var mediaListFlag = 0
        @JvmField var flag = 0
        @JvmField var optionBase = 0
        @JvmField var listMode = 0

        /** Copies or moves the selection into folder (path), asking for SD-card access first where needed. */
        @JvmStatic
        fun startMediaList(activity: MediaListActivity, folder: File, path: String, copy: Boolean, created: Boolean) {
            activity.targetName = folder.name
            activity.targetPath = path
            activity.copyMode = copy
            launchTask(GalleryUtils.mainScope, MoveMediaCoroutine(activity, null))
        }

        /**
         * The selection goes into the album albumName (the add-to sheet's album when existing, by its
         * title; its folder under Pictures when path is empty), copied or moved as the user then
         * chooses, as the albums tab offers it: MediaOperationLambda 2 (copy) or 3 (move), each once
         * storage access is settled, with the target kept on the activity for MediaResultHandler's
         * replay after an SD-card grant. The callers' copy flag gives way to the user's choice.
         */
        @JvmStatic
        fun addToAlbum(activity: MediaListActivity, albumName: String, path: String, existing: Boolean, copy: Boolean) {
            val target = path.ifEmpty {
                File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), albumName).path
            }
            File(target).mkdirs()
            activity.addToAlbum = existing
            activity.createAlbum = !existing
            activity.currentPath = target
            activity.destinationPath = albumName
            MultiModeDialog(
                activity, MediaOperationLambda(activity, existing, target, albumName, !existing, 2) as () -> Unit,
                MediaOperationLambda(activity, target, albumName, existing, !existing) as () -> Unit, null,
            ).show()
        }
    }

    lateinit var binding: ActivityMediaListBinding
    private val mediaListViewModel: GalleryViewModel by viewModel()
    fun getViewModel(): GalleryViewModel = mediaListViewModel

    @JvmField var adapter: GalleryAdapter2? = null
    val galleryAdapter: GalleryAdapter2? get() = adapter
    val mediaAdapter: GalleryAdapter2? get() = adapter
    @JvmField var gridLayoutManager: GridLayoutManager? = null
    val layoutManager: GridLayoutManager? get() = gridLayoutManager
    @JvmField var loadingDialog: LoadingDialog? = null
    /** The select menu's views, bound when its stub is first inflated (ViewActionHandler). */
    @JvmField var galleryDao: GalleryDao? = null
    val favoriteHolder: GalleryDao? get() = galleryDao
    val favoriteViews: GalleryDao? get() = galleryDao

    @JvmField var mediaType = 0
    @JvmField var dataFrom = ""
    @JvmField var categoryId = 0
    @JvmField var spanCount = 4
    @JvmField var minSpanCount = 2
    @JvmField var maxSpanCount = 6
    @JvmField var isReady = false
    @JvmField var isBusy = false
    @JvmField var isNavigating = false
    @JvmField var isMoving = false
    @JvmField var loading = false
    /** Set by a move's end (MoveCompleteAction 1): the back tells the other screens (MediaListAction 8 reads it as trackOnExit). */
    @JvmField var needsReload = false
    @JvmField var wasPaused = false
    @JvmField var hasShownBackAd = false
    @JvmField var bannerLoaded = false
    @JvmField var selectingEnabled = true
    @JvmField var favoriteUpdating = false
    @JvmField var copyInProgress = false
    @JvmField var operationInProgress = false
    @JvmField var trackOnExit = false
    @JvmField var copyMode = false
    @JvmField var addToAlbum = false
    @JvmField var createAlbum = false
    @JvmField var pendingOption = 0
    @JvmField var targetName = ""
    @JvmField var targetPath = ""
    @JvmField var currentPath = ""
    @JvmField var destinationPath = ""
    @JvmField var pendingAlbumPath = ""
    @JvmField var vaultPath = ""
    @JvmField var pendingDeleteModels: ArrayList<GalleryModel> = ArrayList()
    @JvmField var isPermanentDelete = false

    /** SD-card tree and delete/trash confirmations (MediaResultHandler by kind). */
    @JvmField val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { MediaResultHandler(this, 0).onActivityResult(it) }
    @JvmField val launcher: ActivityResultLauncher<Intent> = activityLauncher
    @JvmField val photoPickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { MediaResultHandler(this, 1).onActivityResult(it) }
    @JvmField val intentSenderLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { MediaResultHandler(this, 2).onActivityResult(it) }

    fun getPrefs(): PreferenceStore = preferenceStore
    fun preferences(): PreferenceStore = preferenceStore
    fun getAppPrefs(): PreferenceStore = preferenceStore
    fun getAppPreferences(): PreferenceStore = preferenceStore
    fun getVaultStore(): PreferenceStore = preferenceStore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMediaListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val title = intent.getStringExtra(getString(R.string.TITLE)) ?: ""
        mediaType = intent.getIntExtra(getString(R.string.ISFROM), resources.getInteger(R.integer.ALL_IMAGE))
        dataFrom = intent.getStringExtra(getString(R.string.DATAFROM)) ?: ""
        listMode = mediaType
        currentPath = dataFrom
        binding.toolBarLayout.titleText.text = title
        binding.toolBarLayout.backButton.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.toolBarLayout.selectButton.setOnClickListener { setSelectMode(true) }
        binding.toolBarLayout.closeButton.setOnClickListener(MediaListClickListener(this, 1))
        binding.toolBarLayout.proButton.setOnClickListener(MediaListClickListener(this, 2))
        binding.toolBarLayout.selectAllText.setOnClickListener(MediaListClickListener(this, 3))
        listOf(
            binding.toolBarLayout.closeButton, binding.toolBarLayout.selectAllText, binding.toolBarLayout.deleteButton,
            binding.toolBarLayout.saveButton, binding.toolBarLayout.propertyButton, binding.toolBarLayout.settingButton,
        ).forEach { it.visibility = View.GONE }
        binding.toolBarLayout.proButton.visibility = if (GalleryUtils.isAdFree(this)) View.GONE else View.VISIBLE

        // The column count a pinch last chose (here, on the photos tab or favourites) is the one shown.
        spanCount = preferences().mediaColCount?.read(spanCount) ?: spanCount
        val items = ArrayList<Any>()
        // A long press or a sideways drag over a cell selects it (and so starts select mode).
        adapter = GalleryAdapter2(this, items, MediaListThumbnailClick(this)) { position: Any? ->
            adapter?.toggleSelection(position as Int)
            refreshToolbar()
        }
        gridLayoutManager = GridLayoutManager(this, spanCount).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Date headers take the whole row.
                override fun getSpanSize(position: Int): Int =
                    if (adapter?.items?.getOrNull(position) is String) spanCount else 1
            }
        }
        binding.recyclerView.layoutManager = gridLayoutManager
        binding.recyclerView.adapter = adapter
        PinchZoomTouchListener(this, binding.recyclerView).attach(binding.recyclerView)

        getViewModel().stateHolder.observe(this) { MediaListActionHandler(this, 3).invoke(it) }
        reloadMedia()
        isReady = true
    }

    /** Back: leaves select mode first, else closes the screen (MediaListAction 8: after a move the home hears of it). */
    override fun onContentReady() {
        if (adapter?.selectMode == true || adapter?.selectedModels?.isNotEmpty() == true) setSelectMode(false)
        else { trackOnExit = needsReload; MediaListAction(this, 8).invoke() }
    }

    override fun onEventReceived(event: GalleryAction) {
    }

    override fun onPause() {
        super.onPause()
        wasPaused = true
    }

    override fun onResume() {
        super.onResume()
        isNavigating = false
    }

    /** Loads the album's items (LoadMediaListTask posts them, grouped by date, to mediaListData); after a copy (true) select mode ends first, as on the animated list. */
    @JvmOverloads
    fun reloadMedia(endSelection: Boolean = false) {
        if (endSelection) setSelectMode(false) else adapter?.selectedModels?.clear()
        binding.progressBar.visibility = View.VISIBLE
        launchTask(GalleryUtils.ioScope, LoadMediaListTask(this, null))
    }

    fun refreshMedia() = reloadMedia()

    /** Select mode on: the select menu replaces the banner and the toolbar shows close and select-all. */
    fun setSelectMode(on: Boolean) {
        val adapter = adapter ?: return
        adapter.selectMode = on
        if (!on) adapter.selectedModels.clear()
        adapter.notifyItemRangeChanged(0, adapter.items.size, resources.getInteger(R.integer.SELECT_CHANGE))
        refreshToolbar()
    }

    fun setSelectionMode(on: Boolean) = setSelectMode(on)

    /** Toolbar and select menu for the current selection (ViewActionHandler binds the select menu). */
    fun refreshToolbar() {
        val selected = adapter?.selectedModels?.size ?: 0
        if (adapter?.selectMode == true || selected > 0) {
            ViewActionHandler(selected, 4, this).invoke(adapter?.items?.count { it is GalleryModel } ?: 0)
        } else {
            binding.toolBarLayout.titleText.text = intent.getStringExtra(getString(R.string.TITLE))
            binding.selectMenuStub.visibility = View.GONE
            binding.toolBarLayout.selectAllText.visibility = View.GONE
            binding.toolBarLayout.closeButton.visibility = View.GONE
            binding.toolBarLayout.backButton.visibility = View.VISIBLE
        }
    }

    fun refreshSelectionUi() = refreshToolbar()
    fun refreshSelection() = refreshToolbar()

    /** A job's end (MoveCompleteAction, ToggleFavoriteTask): the loading layer goes; true when the job took the selected items out of the list, so select mode ends with them. */
    fun setLoading(endSelection: Boolean) {
        binding.loadingLayout.visibility = View.GONE
        if (endSelection) setSelectMode(false)
    }

    /** The delete dialog's answer (MediaListActionHandler 10): the selection goes to the recycle bin, or for good. */
    fun setDeleteInProgress(isPermanentDelete: Boolean) {
        this.isPermanentDelete = isPermanentDelete
        deleteMedia(ArrayList(adapter?.selectedModels?.filterIsInstance<GalleryModel>() ?: emptyList()))
    }

    fun showEmptyState() {
        binding.emptyLayout.visibility = if (adapter?.items.isNullOrEmpty()) View.VISIBLE else View.GONE
        binding.progressBar.visibility = View.GONE
    }

    fun onBannerDisabled() {
        binding.bannerLayout.root.visibility = View.GONE
    }

    /** Deletes the given items (files and their rows, as the photos tab does), then leaves select mode and reloads. */
    fun deleteMedia(models: ArrayList<GalleryModel>) {
        pendingDeleteModels = models
        pendingOption = resources.getInteger(R.integer.OPTION_DELETE)
        MediaFileUtils.requestDeleteWithDefaults(
            this, getString(R.string.deleting), models, getViewModel().database, isPermanentDelete, activityLauncher,
            { _: Any? -> Unit }, { Unit },
        ) {
            setSelectMode(false)
            reloadMedia()
            Unit
        }
    }

    /** Hides the selected items in the vault. */
    fun hideSelectedMedia() {
        MediaListActionHandler(this, 7).invoke(adapter?.selectedModels ?: ArrayList<GalleryModel>())
    }

    fun onStorageAccessGranted() {
        launchTask(GalleryUtils.mainScope, MoveMediaCoroutine(this, null))
    }

    fun onPermissionsHandled() {
        reloadMedia()
    }
}

/** Starts one of the helpers' suspend lambdas (a Function2 of scope and continuation) in scope. */
@Suppress("UNCHECKED_CAST")
internal fun launchTask(scope: CoroutineScope, task: Any) =
    scope.launch(block = task as suspend CoroutineScope.() -> Unit)
