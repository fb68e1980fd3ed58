package com.duplicatelibrary.presentation.duplicatephoto.view.activity

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.DuplicatePhotoAdapter
import app.ads.splash.AdBaseActivity
import app.binding2.EditorToolbarBinding
import app.crop.binding.AlbumGridItemBinding
import app.dialog.ProgressNotificationDialog
import app.duplicate2.DuplicateActionDispatcher
import app.duplicate2.DuplicateClickListener
import app.duplicate2.DuplicateGroupsTask
import app.duplicate2.SchedulerLambda
import app.duplicate2.ToggleCheckListener
import app.duplicates.GalleryViewModel
import app.gallery.event.GalleryAction
import app.gallery.task.GalleryUtils
import app.viewstate.ViewState
import com.airbnb.lottie.LottieAnimationView
import com.selvenor.model.GalleryModel
import com.syvitec.gallery.photoeditor.photo.album.R
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel

/**
 * The duplicate photos screen: the groups of images of equal content that the duplicate scan
 * (DuplicateFindService) stored, each group's first image kept (sticky) and the others offered for
 * deletion; "keep best" selects every copy, the delete button asks (DuplicateActionDispatcher 4) and
 * the chosen copies are deleted with a progress dialog (DuplicateGroupsTask).
 */
class DuplicatePhotoActivity : AdBaseActivity(null) {
    companion object {
        const val requestCode = 0

        /** The list is rebuilt from the stored groups: its rows are cleared first. */
        @JvmStatic
        fun resetGroups(activity: DuplicatePhotoActivity) = activity.items.clear()

        @JvmStatic
        fun prepareGroups(activity: DuplicatePhotoActivity) = activity.items.clear()

        @JvmStatic
        fun clearGroups(activity: DuplicatePhotoActivity) = activity.items.clear()

        /** After a delete the selection is gone and the list is rebuilt from the remaining groups. */
        @JvmStatic
        fun prepareAdapter(activity: DuplicatePhotoActivity) {
            activity.adapter?.selectedItems?.clear()
            activity.items.clear()
        }
    }

    @JvmField var binding: AlbumGridItemBinding? = null
    @JvmField var adapter: DuplicatePhotoAdapter? = null

    /** The rows of the list (group titles and their images), under the names its jobs use. */
    @JvmField val items = ArrayList<Any?>()
    @JvmField val displayItems = items
    @JvmField val groupItems = items

    @JvmField var isDeleting = false
    @JvmField var isRequesting = false
    @JvmField var resultsShown = false
    @JvmField var pendingAd = false
    @JvmField var deleteStarted = false

    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    private val viewModelLazy = lazy(LazyThreadSafetyMode.NONE) {
        resolveViewModel(GalleryViewModel::class, viewModelStore, null, defaultViewModelCreationExtras, null, getKoinScope(), null)
    }

    val galleryViewModel: GalleryViewModel get() = viewModelLazy.value
    val duplicateAdapter: DuplicatePhotoAdapter? get() = adapter
    val selectedItems: ArrayList<*> get() = adapter?.selectedItems ?: ArrayList<Any?>()

    fun getViewModel(): GalleryViewModel = galleryViewModel

    fun getGroupsTask(): GalleryViewModel = galleryViewModel

    fun getPresenter(): DuplicatePhotoActivity = this

    override fun onEventReceived(event: GalleryAction?) {}

    override fun onContentReady() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen's view model module (the duplicate groups' GalleryViewModel) is loaded as it opens.
        SchedulerLambda.oneInstance.invoke()
        val root = layoutInflater.inflate(R.layout.activity_duplicate_photo, null, false)
        setContentView(root)
        val toolbar = EditorToolbarBinding.bind(root.findViewById(R.id.toolBarLayout))
        binding = AlbumGridItemBinding(
            root as RelativeLayout, root.findViewById<AppCompatTextView>(R.id.delBtn), null,
            root.findViewById<RecyclerView>(R.id.duplicateRecycler), null,
            root.findViewById<SwitchCompat>(R.id.keepBestSwitch), root.findViewById<LinearLayoutCompat>(R.id.emptyLayout), null,
            root.findViewById<RelativeLayout>(R.id.keepPhotoLayout), root.findViewById<LottieAnimationView>(R.id.scannerLottie),
            root.findViewById<AppCompatTextView>(R.id.keepBestText), root.findViewById<FrameLayout>(R.id.progressCover),
            ViewState.bind(root.findViewById(R.id.duplicateBanner)), root.findViewById<RelativeLayout>(R.id.rlScannerLottieView),
            toolbar.titleText as AppCompatTextView, toolbar
        )
        toolbar.titleText.setText(R.string.duplicate_photos)
        toolbar.selectAllText.visibility = View.GONE
        toolbar.backButton.setOnClickListener(DuplicateClickListener(this, 0))
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = getPresenter().onBackClick()
        })
        adapter = DuplicatePhotoAdapter(this, items)
        val list = root.findViewById<RecyclerView>(R.id.duplicateRecycler)!!
        val layoutManager = GridLayoutManager(this, 3)
        // A group's title takes the whole row, its images a cell each.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int) = if (items.getOrNull(position) is GalleryModel) 1 else 3
        }
        list.layoutManager = layoutManager
        list.adapter = adapter
        root.findViewById<SwitchCompat>(R.id.keepBestSwitch)!!.setOnCheckedChangeListener(ToggleCheckListener(this, 0))
        root.findViewById<View>(R.id.delBtn)!!.setOnClickListener {
            if (!isDeleting && adapter?.selectedItems?.isNotEmpty() == true) DuplicateActionDispatcher(this, 4).invoke()
        }
        (binding!!.albumType as LottieAnimationView).playAnimation()
        galleryViewModel.loading = true
        galleryViewModel.loadGroups(DuplicateActionDispatcher(this, 5))
    }

    fun onBackClick() {
        DuplicateActionDispatcher(this, 7).invoke()
    }

    /** No group: the empty message instead of the scanning animation and the list. */
    fun showEmptyState() {
        binding?.let {
            (it.selected as RelativeLayout).visibility = View.GONE
            (it.albumType as LottieAnimationView).cancelAnimation()
            it.root.visibility = View.VISIBLE
            (it.count as AppCompatTextView).visibility = View.GONE
        }
    }

    /** The list has become empty (all copies deleted): the empty state. */
    fun showAdLoadingState() = showEmptyState()

    /** The first groups arrived: the keep-best row and the list take the scanning animation's place. */
    fun showDuplicatesView() {
        binding?.let {
            (it.otherThumbs as RelativeLayout).visibility = View.VISIBLE
            (it.selected as RelativeLayout).visibility = View.GONE
        }
    }

    /** The groups are shown with nothing selected yet: the delete button follows the selection. */
    fun loadDuplicates() {
        DuplicateActionDispatcher(this, 1).invoke()
    }

    /** Deletes the selected copies (to the recycle bin unless [keepOriginal] says they go for good). */
    fun deleteSelected(keepOriginal: Boolean) = finishDelete(keepOriginal)

    fun finishDelete(keepOriginal: Boolean) {
        val selected = adapter?.selectedItems?.size ?: 0
        if (selected == 0) return
        val cancelled = kotlin.jvm.internal.Ref.BooleanRef()
        val progress = ProgressNotificationDialog(this, getString(R.string.deleting), { cancelled.element = true }, selected)
        progress.show()
        GalleryUtils.ioScope.launch { DuplicateGroupsTask(this@DuplicatePhotoActivity, cancelled, keepOriginal, progress).run() }
    }
}
