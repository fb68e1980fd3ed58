package com.syvitec.gallery.photoeditor.photo.album.presentation.searchphotocolor.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.action.ColorSearchLambda
import app.action.SearchColorCallback
import app.action.SearchPhotoColorClickListener
import app.action.SearchResultHandler
import app.ads.splash.AdBaseActivity
import app.callbacks2.ThumbnailClickHandler
import app.gallery.adapter.GalleryAdapter2
import app.gallery.dao.GalleryDao
import app.gallery.event.GalleryAction
import app.gallery.result.LoadingDialog
import app.gallery.store.GalleryStore
import app.gallery.task.GalleryUtils
import app.loader.MediaFileUtils
import com.belrito.presentation.vaultmedia.view.activity.VaultMediaActivity
import com.selvenor.model.GalleryModel
import com.selvenor.utility.PreferenceStore
import app.alnotor.actions.PinchZoomTouchListener
import com.syvitec.gallery.photoeditor.photo.album.R
import com.syvitec.gallery.photoeditor.photo.album.databinding.ActivitySearchPhotoColorBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Photos of one colour (extra COLOR, from the search screen's swatches): the images whose colour list
 * holds a colour near it, under date headers, with select mode (favourite, hide, delete, share).
 * ColorSearchLambda finds them; the clicks and results run through app.action.
 */
class SearchPhotoColorActivity : AdBaseActivity("SearchPhotoColorActivity") {

    companion object {
        // Read by the helpers before they touch the activity (the compiled form of a companion access).
        @JvmField var MODE_FLAG = 0
        @JvmField var count = 0
        @JvmField var requestCode = 0
    }

    lateinit var binding: ActivitySearchPhotoColorBinding
    private val store: GalleryStore by viewModel()
    fun getViewModel(): GalleryStore = store
    fun getGalleryStore(): GalleryStore = store
    fun getGalleryHolder(): GalleryStore = store

    @JvmField var galleryAdapter: GalleryAdapter2? = null
    /** The same adapter under the names the helpers read. */
    @JvmField var adapter: GalleryAdapter2? = null
    val mediaAdapter: GalleryAdapter2? get() = galleryAdapter
    @JvmField var gridLayoutManager: GridLayoutManager? = null
    val layoutManager: GridLayoutManager? get() = gridLayoutManager
    @JvmField var loadingDialog: LoadingDialog? = null
    @JvmField var loading: LoadingDialog? = null
    /** The select menu's views, bound when its stub is first inflated. */
    @JvmField var galleryDao: GalleryDao? = null
    @JvmField var favoriteHolder: GalleryDao? = null

    @JvmField var color = 0
    @JvmField var spanCount = 4
    @JvmField var minSpanCount = 2
    @JvmField var maxSpanCount = 6
    @JvmField var isReady = false
    @JvmField var isBusy = false
    @JvmField var isLoading = false
    @JvmField var isProcessing = false
    @JvmField var isSelectionMode = false
    @JvmField var isNavigating = false
    @JvmField var hasShownBackAd = false
    @JvmField var wasPaused = false
    @JvmField var adLoaded = false
    @JvmField var pendingOption = 0
    /** The delete dialog's answer, kept while SD-card access is asked for. */
    @JvmField var pendingItem = false
    @JvmField var treeUriKey = ""
    @JvmField var result: Any? = null

    /** Screens opened from the results (viewer, vault lock): an OK result reloads (SearchResultHandler 0). */
    @JvmField val photoPickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { SearchResultHandler(this, 0).onActivityResult(it) }
    @JvmField val vaultLauncher: ActivityResultLauncher<Intent> = photoPickerLauncher
    /** SD-card tree access for delete and hide (SearchResultHandler 1 resumes the pending option). */
    @JvmField val treeLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { SearchResultHandler(this, 1).onActivityResult(it) }

    /** MediaStore's write request for hiding (Android 11 and later): an OK result reloads. */
    @JvmField val intentSenderLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
            if (it.resultCode == RESULT_OK) reloadResults()
        }

    fun getPrefs(): PreferenceStore = preferenceStore
    fun preferences(): PreferenceStore = preferenceStore
    fun getPasswordPreference(): PreferenceStore = preferenceStore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchPhotoColorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        color = intent.getIntExtra(getString(R.string.COLOR), 0)
        binding.toolBarLayout.titleText.setText(R.string.media_color)
        binding.toolBarLayout.backButton.setOnClickListener(SearchPhotoColorClickListener(this, 0))
        binding.toolBarLayout.closeButton.setOnClickListener(SearchPhotoColorClickListener(this, 1))
        binding.toolBarLayout.proButton.setOnClickListener(SearchPhotoColorClickListener(this, 2))
        binding.toolBarLayout.selectAllText.setOnClickListener(SearchPhotoColorClickListener(this, 3))
        listOf(
            binding.toolBarLayout.closeButton, binding.toolBarLayout.selectAllText, binding.toolBarLayout.deleteButton,
            binding.toolBarLayout.saveButton, binding.toolBarLayout.propertyButton, binding.toolBarLayout.settingButton,
            binding.toolBarLayout.selectButton,
        ).forEach { it.visibility = View.GONE }
        binding.toolBarLayout.proButton.visibility = if (GalleryUtils.isAdFree(this)) View.GONE else View.VISIBLE

        // A long press or a sideways drag over a cell selects it (and so starts select mode).
        galleryAdapter = GalleryAdapter2(this, ArrayList(), ThumbnailClickHandler(this, 9)) { position: Any? ->
            galleryAdapter?.toggleSelection(position as Int)
            refreshToolbar()
        }
        adapter = galleryAdapter
        gridLayoutManager = GridLayoutManager(this, spanCount).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Date headers take the whole row.
                override fun getSpanSize(position: Int): Int =
                    if (galleryAdapter?.items?.getOrNull(position) is String) spanCount else 1
            }
        }
        binding.recyclerView.layoutManager = gridLayoutManager
        binding.recyclerView.adapter = galleryAdapter
        PinchZoomTouchListener(this, binding.recyclerView).attach(binding.recyclerView)
        store.imageCache.observe(this) { SearchColorCallback(this, 3).invoke(it) }
        reloadResults()
        isReady = true
    }

    /** Back: leaves select mode first, else closes the screen. */
    override fun onContentReady() {
        if (isSelectionMode || galleryAdapter?.selectedModels?.isNotEmpty() == true) setSelectMode(false) else finishActivity(this)
    }

    override fun onEventReceived(event: GalleryAction) {
    }

    override fun onPause() {
        super.onPause()
        wasPaused = true
    }

    /** Finds the images of the colour again (ColorSearchLambda posts them to imageCache). */
    fun reloadResults() {
        isProcessing = true
        binding.progressBar.visibility = View.VISIBLE
        launchTask(GalleryUtils.ioScope, ColorSearchLambda(this, null))
    }

    fun refreshData() = reloadResults()

    fun setLoading(show: Boolean) {
        isLoading = show
        binding.progressBar.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setSelectMode(on: Boolean) {
        val adapter = galleryAdapter ?: return
        isSelectionMode = on
        adapter.selectMode = on
        if (!on) adapter.selectedModels.clear()
        adapter.notifyItemRangeChanged(0, adapter.items.size, resources.getInteger(R.integer.SELECT_CHANGE))
        refreshToolbar()
    }

    fun setActionMode(on: Boolean) = setSelectMode(on)

    /** Toolbar for select mode: the count as title, close and select-all; the select menu below. */
    fun showSelectToolbar() {
        val selected = galleryAdapter?.selectedModels?.size ?: 0
        binding.toolBarLayout.titleText.text = getString(R.string.items_selected, selected.toString())
        binding.toolBarLayout.backButton.visibility = View.GONE
        binding.toolBarLayout.closeButton.visibility = View.VISIBLE
        binding.toolBarLayout.selectAllText.visibility = View.VISIBLE
        binding.selectMenuStub.visibility = View.VISIBLE
    }

    fun refreshToolbar() {
        if (galleryAdapter?.selectedModels.isNullOrEmpty() && galleryAdapter?.selectMode != true) {
            binding.toolBarLayout.titleText.setText(R.string.media_color)
            binding.toolBarLayout.backButton.visibility = View.VISIBLE
            binding.toolBarLayout.closeButton.visibility = View.GONE
            binding.toolBarLayout.selectAllText.visibility = View.GONE
            binding.selectMenuStub.visibility = View.GONE
        } else {
            showSelectToolbar()
        }
    }

    fun refreshSelectionUi() = refreshToolbar()

    /** The delete dialog's answer: deletes the selected images and reloads. */
    fun applyOption(confirmed: Boolean) {
        pendingItem = confirmed
        pendingOption = resources.getInteger(R.integer.OPTION_DELETE)
        if (!confirmed) return
        val selected = ArrayList(galleryAdapter?.selectedModels?.filterIsInstance<GalleryModel>() ?: emptyList())
        setLoading(true)
        lifecycleScope.launch {
            GalleryUtils.deleteMediaFiles(this@SearchPhotoColorActivity, selected)
            setSelectMode(false)
            reloadResults()
        }
    }

    /** Hides the selected images in the vault, then reloads. */
    fun hideItems() {
        pendingOption = resources.getInteger(R.integer.OPTION_HIDE)
        isProcessing = true
        MediaFileUtils.hideMediaFiles(
            this,
            ArrayList(galleryAdapter?.selectedModels?.filterIsInstance<GalleryModel>() ?: emptyList()),
            store.database,
            intentSenderLauncher,
            { _: Any? -> Unit },
            { isProcessing = false; Unit },
            { setSelectMode(false); reloadResults(); Unit },
        )
    }

    fun openVault() {
        startActivity(Intent(this, VaultMediaActivity::class.java))
    }
}

/** Starts one of the helpers' suspend lambdas (a Function2 of scope and continuation) in scope. */
@Suppress("UNCHECKED_CAST")
internal fun launchTask(scope: CoroutineScope, task: Any) =
    scope.launch(block = task as suspend CoroutineScope.() -> Unit)
