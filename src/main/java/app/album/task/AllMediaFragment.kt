/*
 * Shows every loaded media item in a grid, with date header strings between groups and, when ads
 * are allowed, a native ad row at the top, and keeps the grid and the activity-scoped
 * HomeViewModel in step as gallery events arrive through onEvent. Loaded media lands in
 * homeViewModel.mediaList; updateMediaList or buildSortedMediaList turns it into a mixed list of
 * header strings and GalleryModel items and posts it to sortedMediaData, whose observer set in
 * onViewCreated feeds the adapter. Single events edit both the adapter's items and the view
 * model's media items directly. onCreateView must run first, since binding is read by everything
 * after it; onViewCreated then builds the adapter, drag selection and grid.
 */
package app.album.task

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvenor.custom.fastScrollRecyclerView.RecyclerViewFastScroller
import com.selvenor.model.AdInListDataModel
import com.selvenor.model.GalleryModel
import com.selvenor.utility.PreferenceStore
import com.selrabex.common.utilities.ads.AdModuleController
import com.syvitec.gallery.photoeditor.photo.album.R
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.viewmodel.HomeViewModel
import com.syvitec.gallery.photoeditor.photo.album.presentation.medialist.view.activity.MediaListActivity
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import app.animation.ViewState
import app.editor.actions.SharedElementMapper
import app.fragment.BaseEventFragment
import app.gallery.adapter.AdHolder
import app.gallery.adapter.GalleryAdapter
import app.gallery.event.ClickEvent
import app.gallery.event.FileInfo
import app.gallery.event.GalleryAction
import app.gallery.event.GalleryOwnerEvent
import app.gallery.event.IndexEvent
import app.gallery.event.IndexHolder
import app.gallery.event.ItemsEvent
import app.gallery.event.ItemsUpdateEvent
import app.gallery.event.MediaDetailsEvent
import app.gallery.event.MediaLoadedEvent
import app.gallery.event.OffsetEvent
import app.gallery.event.OpenEvent
import app.gallery.event.OptionEvent
import app.gallery.event.RetryEvent
import app.gallery.event.SelectionClearedEvent
import app.gallery.event.SelectionStateEvent
import app.gallery.event.TapEvent
import app.loading.DragSelectTouchListener
import app.loading.ScrollListener
import app.alnotor.actions.SelectionHandler
import app.alnotor.actions.SpanLookup
import app.gallery.task.GalleryUtils
import app.gallery.task.RefCallback
import app.loader.MediaFileUtils
import app.ads.launch.DeviceMemoryChecks
import ad.display.AdDisplayHelper
import app.ads.callback.AdCallbackAdapter
import app.dialog.ProgressNotificationDialog
import app.dialog.AlbumSelectDialog
import app.dialog.CreateAlbumDialog
import app.dialog.MultiModeDialog
import app.remoteconfig2.RemoteConfigProvider
import app.ui.dispatch.DebugLog
import androidx.core.app.ActivityCompat
import kotlinx.coroutines.CoroutineScope
import app.predraw.PreDrawCallback
import androidx.recyclerview.widget.DiffUtil
import app.concurrent.EventBus
import app.adapter.tasks.HolderRunnable
import app.callbacks.ListCallback
import app.touch.TouchHandler
import app.observer.FunctionObserver
import app.views.ViewFinder
import app.ads.binding.LayoutNativeAdBinding

class AllMediaFragment : BaseEventFragment() {

    val requestCode = 5

    /**
     * Set only in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     * This class treats extra as the RecyclerView, tertiary as the empty-state layout and
     * quaternary as the progress bar, casting them on each use.
     */
    lateinit var binding: ViewState

    /**
     * Created in onViewCreated only while an activity is attached, so it stays null until then;
     * its items list mixes header strings, GalleryModel media and the ad model.
     */
    @JvmField var mediaAdapter: GalleryAdapter? = null

    /**
     * Kept so a ClickEvent can compare the grid's spanCount with the stored column preference and
     * change it.
     */
    @JvmField var layoutManager: GridLayoutManager? = null

    /**
     * Installed as the activity's exit shared-element callback in onCreate.
     */
    val mediaStoreObserver = SharedElementMapper(this, 3)

    /**
     * Set by deleteSelectedItems and hideSelectedItems; while it is true a MediaLoadedEvent is
     * ignored, so a fresh load does not replace the list during those operations.
     */
    @JvmField var isProcessing = false
    /**
     * Set in onCreate when the stored last position reads 1, and by an IndexHolder event for this
     * tab before it checks whether the ad row is missing.
     */
    @JvmField var isRefreshing = false

    /**
     * Drag-selection callback handed to the DragSelectTouchListener in onViewCreated; its mode is
     * set after the listener is attached.
     */
    @JvmField var dragCallback: SelectionHandler? = null

    @JvmField var selectionHelper: DragSelectTouchListener? = null

    /**
     * The placeholder ad row created by reloadView. Once set, reloadView puts this same object
     * back at the top instead of requesting a new ad; onDestroy drops it.
     */
    @JvmField var adModel: GalleryModel? = null

    val defaultSpanCount = 3

    /**
     * Scoped to the host activity, so every fragment of that activity using activityViewModels
     * gets this same instance and its lists.
     */
    val homeViewModel by activityViewModels<HomeViewModel>()

    /**
     * -1 until a delete or hide starts; then holds OPTION_DELETE or OPTION_HIDE from the integer
     * resources.
     */
    @JvmField var pendingOption = -1

    /**
     * Set to true the first time reloadView creates the ad row; together with adModel it keeps the
     * native ad from being requested twice.
     */
    @JvmField var adAdded = false

    /**
     * When true, reloadView neither adds nor refreshes the ad row.
     */
    @JvmField var isAdsHidden = false

    /**
     * Current column count; onViewCreated and ClickEvent overwrite it from the stored column
     * preference, falling back to 4, so the initial 3 only lasts until then.
     */
    @JvmField var spanCount = 3
    // the pinch zoom's bounds for the column count (ZoomGestureListener)
    @JvmField var minSpanCount = 2
    @JvmField var maxSpanCount = 6

    /** The store the pinch zoom keeps the column count in. */
    fun preferenceStore() = getPreferenceStore()

    /**
     * Copied from showConfirmDialog's arguments before the dialog opens, as are messageTitle,
     * messageBody and isDeleteFlow below.
     */
    @JvmField var showSecondaryAction = false

    @JvmField var messageTitle = ""

    @JvmField var messageBody = ""

    /**
     * The isPermanentDelete argument of the latest deleteSelectedItems call.
     */
    @JvmField var isPermanentDelete = false

    @JvmField var isDeleteFlow = false

    /**
     * Adapter positions to rebind; onResume calls notifyItemChanged for each and then empties the
     * list.
     */
    val pendingNotifyPositions = ArrayList<Number>()

    /**
     * Path of the first selected item when a delete or hide starts, or empty when nothing was
     * selected.
     */
    @JvmField var lastFilePath = ""

    companion object {
        const val ZERO_VALUE = 0

        /**
         * Replaces the adapter's items with a copy of list and dispatches only the differences.
         * The diff is computed before items is swapped, so whatever GalleryDiffCallback reads from
         * the fragment is still the old state; then the progress bar is hidden. Does nothing while
         * the fragment has no activity or no adapter.
         */
        @JvmStatic
        fun submitList(fragment: AllMediaFragment, list: ArrayList<Any>) {
            if (fragment.activity != null && fragment.mediaAdapter != null) {
                val diffResult = DiffUtil.calculateDiff(GalleryDiffCallback(fragment, list))
                fragment.mediaAdapter?.items = ArrayList(list)
                diffResult.dispatchUpdatesTo(fragment.mediaAdapter!!)
                (fragment.binding.quaternary as ProgressBar).visibility = View.GONE
            }
        }

        /**
         * Stores the four arguments on the fragment even when no activity is attached, then, only
         * with an activity, shows a MultiModeDialog whose three actions are two GalleryActionTask
         * objects built with the same arguments and differing only in their last integer, plus an
         * AlbumDialogAction.
         */
        @JvmStatic
        fun showConfirmDialog(
            fragment: AllMediaFragment,
            messageTitle: String,
            messageBody: String,
            isDeleteFlow: Boolean,
            showSecondaryAction: Boolean
        ) {
            fragment.isDeleteFlow = isDeleteFlow
            fragment.messageTitle = messageTitle
            fragment.messageBody = messageBody
            fragment.showSecondaryAction = showSecondaryAction
            if (fragment.activity != null) {
                val requiredCountEdit = fragment.requireActivity()
                val dialog: Dialog = MultiModeDialog(
                    requiredCountEdit,
                    GalleryActionTask(fragment, isDeleteFlow, messageTitle, messageBody, showSecondaryAction, 2) as () -> Unit,
                    GalleryActionTask(fragment, isDeleteFlow, messageTitle, messageBody, showSecondaryAction, 3) as () -> Unit,
                    AlbumDialogAction(fragment, 5) as () -> Unit
                )
                // A Dialog that is cancelled, by back press or outside tap, is also dismissed, so
                // in that case both listeners run; a plain dismiss runs only the first.
                dialog.setOnDismissListener(ReloadOnDismissListener(1))
                dialog.setOnCancelListener(CancelDialogListener(1))
                dialog.show()
            }
        }
        /**
         * Opens the media list of the album folder [path] under the title [name] (OpenFolderAction:
         * the "open" of the dialog shown after media went to a hidden-named album). With
         * [openList] false, or when the fragment is detached, nothing opens; [isVault] true opens
         * it as the vault's hidden list (ISFROM HIDDEN_IMAGE) instead of an ordinary album.
         */
        @JvmStatic
        fun openFolder(fragment: AllMediaFragment, name: String, path: String, isVault: Boolean, openList: Boolean) {
            // isAdded is checked along with activity, so a fragment being removed starts no
            // activity.
            if (!openList || !fragment.isAdded || fragment.activity == null) return
            val res = fragment.resources
            fragment.startActivity(
                Intent(fragment.requireContext(), MediaListActivity::class.java)
                    .putExtra(res.getString(R.string.TITLE), name)
                    .putExtra(res.getString(R.string.ISFROM), res.getInteger(if (isVault) R.integer.HIDDEN_IMAGE else R.integer.DEFAULT))
                    .putExtra(res.getString(R.string.DATAFROM), path)
            )
        }
    }

    /**
     * The exit shared-element callback is set on the activity here, once per fragment instance,
     * before any view exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityCompat.setExitSharedElementCallback(requireActivity(), mediaStoreObserver)
        // When the stored last position reads 1, isRefreshing starts out true.
        if (getPreferenceStore().getLastPosition()?.read(0) == 1) {
            isRefreshing = true
        }
    }

    /**
     * Binds the layout by hand: each required view is looked up in turn and missingId always names
     * the one being looked up, so when a lookup returns null the exception names that view. For
     * example, if the layout lacks the fast scroller, missingId is R.id.fastScroller when the
     * chain stops and the message reports its resource name.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_all_media, container, false)
        var missingId = R.id.allMediaRecycler
        val mediaRecycler = ViewFinder.findChild(R.id.allMediaRecycler, view) as RecyclerView?
        if (mediaRecycler != null) {
            missingId = R.id.emptyLayout
            val emptyText = ViewFinder.findChild(R.id.emptyLayout, view) as LinearLayoutCompat?
            if (emptyText != null) {
                missingId = R.id.fastScroller
                val fastScroller = ViewFinder.findChild(R.id.fastScroller, view) as RecyclerViewFastScroller?
                if (fastScroller != null) {
                    missingId = R.id.progressBar
                    val gridProgress = ViewFinder.findChild(R.id.progressBar, view) as ProgressBar?
                    if (gridProgress != null) {
                        missingId = R.id.rl_native_ad
                        val nativeLayout = ViewFinder.findChild(R.id.rl_native_ad, view)
                        if (nativeLayout != null) {
                            val nativeAdHolder = LayoutNativeAdBinding.bind(nativeLayout)
                            // The layout's root must be a FrameLayout, otherwise this cast throws
                            // ClassCastException.
                            val root = view as FrameLayout
                            binding = ViewState(
                                root, mediaRecycler, emptyText, fastScroller, gridProgress,
                                nativeAdHolder, 17
                            )
                            return root
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the id for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroy() {
        // Clearing adModel releases the ad row model held by this fragment before it is destroyed.
        adModel = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Each queued position is rebound once, and the list is cleared afterwards whether or not
        // any were queued.
        if (pendingNotifyPositions.isNotEmpty()) {
            pendingNotifyPositions.forEach {
                mediaAdapter?.notifyItemChanged(it.toInt())
            }
        }
        pendingNotifyPositions.clear()
    }

    /**
     * Branches are tried in order and the first match wins. The model-less OffsetEvent branch sits
     * above the general OffsetEvent branch, so only events carrying a model reach the removal
     * code, which reads event.model.id.
     */
    override fun onEvent(event: GalleryAction) {
        when {
            // Only when GalleryUtils.isAdFree2 holds: the holder at adapter position 0 is looked
            // up and, if it is an AdHolder, a HolderRunnable for it is posted to the RecyclerView.
            // Any exception, including the cast failing when no holder is bound there, is caught
            // and printed.
            event is RetryEvent -> {
                try {
                    if (activity != null && isAdded) {
                        if (GalleryUtils.isAdFree2(requireActivity())) {
                            val nativeHolder =
                                (binding.extra as RecyclerView).findViewHolderForAdapterPosition(0) as RecyclerView.ViewHolder
                            if (nativeHolder is AdHolder) {
                                (binding.extra as RecyclerView).post(HolderRunnable(nativeHolder, 26))
                            }
                        }
                    }
                } catch (ex: Exception) {
                    println(ex.message)
                }
            }
            // For tab 1 with a non-empty list, the ad row is reloaded only if the first item is a
            // date header or a media model other than the ad row; if the first item is already the
            // ad row, or neither a string nor a GalleryModel, the handler returns. Example: items
            // starting with a header string, not ad-free and online, lead to reloadView inserting
            // the ad at position 0.
            event is IndexHolder -> {
                if (isAdded && activity != null) {
                    val adapter = mediaAdapter
                    if (adapter != null && event.tabIndex == 1) {
                        isRefreshing = true
                        val data = adapter.items
                        if (data != null && data.isNotEmpty() && isRefreshing) {
                            if (mediaAdapter?.items?.first() !is String) {
                                if (mediaAdapter?.items?.first() !is GalleryModel) {
                                    return
                                }
                                if ((mediaAdapter?.items?.first() as GalleryModel).fileName ==
                                    resources.getString(R.string.AD)
                                ) {
                                    return
                                }
                            }
                            if (!GalleryUtils.isAdFree2(requireActivity()) &&
                                GalleryUtils.isInternetAvailable(requireActivity())
                            ) {
                                reloadView()
                            }
                        }
                    }
                }
            }
            // Re-reads the stored column count (4 when nothing is stored). Example: stored 5 with
            // the manager at 3 sets the manager to 5, requests a layout and posts an adapter
            // refresh; stored 3 with the manager at 3 only updates spanCount.
            event is ClickEvent -> {
                if (context != null) {
                    val count = getPreferenceStore().getMediaColCount()?.read(4) ?: 4
                    spanCount = count
                    val manager = layoutManager
                    if (manager == null || count != manager.spanCount) {
                        manager?.spanCount = count
                        (binding.extra as RecyclerView).requestLayout()
                        (binding.extra as RecyclerView).post(AdapterNotifyRunnable(this, 0))
                    }
                }
            }
            // Rename: the first GalleryModel whose filePath equals oldPath takes the new path and
            // name, first in the adapter's items with a rebind of its row, then in the view
            // model's media items without any notify. The whole block sits inside
            // mediaAdapter?.let, so with no adapter neither list changes.
            event is FileInfo -> {
                mediaAdapter?.let { adapter ->
                    adapter.items?.filter {
                        it is GalleryModel && it.filePath == event.oldPath
                    }?.let {
                        if (it.isNotEmpty()) {
                            val pos = mediaAdapter?.items?.indexOf(it[0])
                            (pos?.let { index ->
                                mediaAdapter?.items?.get(index)
                            } as GalleryModel).filePath = event.newPath
                            (mediaAdapter?.items?.get(pos!!) as GalleryModel).fileName = event.newName
                            mediaAdapter?.notifyItemChanged(pos!!)
                        }
                    }

                    homeViewModel.getMediaItems().value?.filter {
                        it is GalleryModel && it.filePath == event.oldPath
                    }?.let {
                        if (it.isNotEmpty()) {
                            val pos = homeViewModel.getMediaItems().value?.indexOf(it[0])
                            (pos?.let { index ->
                                homeViewModel.getMediaItems().value?.get(index)
                            } as GalleryModel).filePath = event.newPath
                            (homeViewModel.getMediaItems().value?.get(pos!!) as GalleryModel).fileName =
                                event.newName
                        }
                    }
                }
            }
            // The home screen's select-all posts an OffsetEvent with the tab in select mode (1 is
            // this tab) and no model. Select-all rebuilds the selection from the view model list,
            // leaving out the ad row.
            // The range notify passes the SELECT_CHANGE payload, so rows get a partial rebind
            // instead of a full one.
            event is OffsetEvent && event.model == null -> {
                // Only acts for tab 1 once the adapter exists; drag state and the old selection
                // are cleared before the new selection is built.
                if (isAdded && event.offset == 1 && mediaAdapter != null) {
                    selectionHelper?.reset()
                    mediaAdapter?.selectedItems?.clear()
                    homeViewModel.getMediaItems()
                        .value?.filterIsInstance<GalleryModel>()?.filter {
                            it.fileName != resources.getString(R.string.AD)
                        }?.let {
                            mediaAdapter?.selectedItems?.addAll(it)
                        }
                    mediaAdapter?.let {
                        it.notifyItemRangeChanged(
                            0,
                            it.items?.size ?: 0,
                            resources.getInteger(R.integer.SELECT_CHANGE)
                        )
                    }

                    // Reports whether anything is selected, how many, the total of non-ad media,
                    // and isFavourite true when at least one selected item is not a favourite yet.
                    // Example: 10 media plus the ad row, all selected, 2 of them not favourites,
                    // gives (true, 10, 10, true).
                    EventBus.getDefault().post(
                        SelectionStateEvent(
                            mediaAdapter?.selectedItems?.isNotEmpty() == true,
                            mediaAdapter?.selectedItems?.size ?: 0,
                            homeViewModel.getMediaItems()
                                .value?.filterIsInstance<GalleryModel>()?.filter {
                                    it.fileName != resources.getString(R.string.AD)
                                }?.size ?: 0,
                            isFavourite = mediaAdapter!!.selectedItems!!.any { !it.isFavorite }
                        )
                    )
                }
            }
            event is ItemsEvent -> {
                // Without a model it is the favourites form (items and their new state): the
                // models shown take the new state.
                if (isAdded && event.model == null) {
                    lifecycleScope.launch(block = SyncFavoritesAction(event, this, null) as suspend CoroutineScope.() -> Unit)
                } else if (isAdded) {
                    // A model in a folder whose name starts with a dot is not shown here.
                    // Otherwise it is added only when no GalleryModel in the adapter has the same
                    // filePath, so a repeated event changes nothing.
                    if (!event.model.folderName.startsWith(".")) {
                        if (mediaAdapter != null) {
                            val data = mediaAdapter!!.items!!.filter {
                                it is GalleryModel && it.filePath == event.model.filePath
                            }
                            if (data.toMutableList().isEmpty()) {
                                val date = mediaAdapter!!.items!!.filter {
                                    it is String && it == event.model.stringDate
                                }.toMutableList()
                                // No header for the model's date yet: header and model go to the
                                // top, after the ad row if it leads. Example: adapter [ad, "D1",
                                // m1] and a new model dated D2 becomes [ad, "D2", new, "D1", m1];
                                // the view model's media items get the header and model at indexes
                                // 0 and 1 regardless of any ad row.
                                if (date.isEmpty()) {
                                    val items = mediaAdapter?.items
                                    // Keep the ad row on top when the list starts with it
                                    if ((items == null || items.isNotEmpty()) &&
                                        mediaAdapter?.items?.first() !is String &&
                                        (mediaAdapter?.items?.first() as GalleryModel).fileName ==
                                        resources.getString(R.string.AD)
                                    ) {
                                        mediaAdapter?.items?.add(1, event.model.stringDate)
                                        mediaAdapter?.items?.add(2, event.model)
                                    } else {
                                        mediaAdapter?.items?.add(0, event.model.stringDate)
                                        mediaAdapter?.items?.add(1, event.model)
                                    }
                                    homeViewModel.getMediaItems().value?.add(0, event.model.stringDate)
                                    homeViewModel.getMediaItems().value?.add(1, event.model)
                                } else {
                                    // The header exists: the model goes directly after it in both
                                    // lists, so it becomes the first item of that header's group.
                                    // The view model insert is skipped when that list lacks the
                                    // header.
                                    mediaAdapter?.items?.indexOf(date[0])?.let { index ->
                                        mediaAdapter?.items?.add(index + 1, event.model)
                                    }

                                    val pos = homeViewModel.getMediaItems().value?.indexOf(date[0])
                                    if (pos != null && pos >= 0) {
                                        val sz = homeViewModel.getMediaItems().value?.size ?: 0
                                        if (pos < sz) {
                                            homeViewModel.getMediaItems().value?.add(pos + 1, event.model)
                                        }
                                    }
                                }
                                // reloadView keeps the ad row at the top after the insert; the
                                // empty-state layout is shown only when the adapter holds nothing.
                                reloadView()
                                (binding.tertiary as LinearLayoutCompat).visibility =
                                    if (mediaAdapter?.items?.isEmpty() == true) View.VISIBLE else View.GONE

                                // The raw unsorted list also gets the model, so a later rebuild
                                // through buildSortedMediaList keeps it.
                                homeViewModel.mediaList.add(event.model)
                            }
                        }
                    }
                }
            }
            event is OffsetEvent -> {
                if (isAdded && mediaAdapter != null && homeViewModel.getMediaItems().value != null) {
                    // matches is a copy, so removing from the view model list below does not
                    // disturb it; the lookup is by id, not by path.
                    val matches = ArrayList(homeViewModel.getMediaItems().value!!.filter {
                        it is GalleryModel && it.id == event.model.id
                    })
                    if (matches.isNotEmpty()) {
                        val pos = homeViewModel.getMediaItems().value?.indexOf(matches[0])
                        if (pos != null && pos > 0) {
                            // Drop the date header when the removed item was the only one under it
                            if (homeViewModel.getMediaItems().value!![pos - 1] is String) {
                                val lastIndex = homeViewModel.getMediaItems().value!!.size - 1
                                if (pos == lastIndex) {
                                    homeViewModel.getMediaItems().value!!.removeAt(pos - 1)
                                } else if (homeViewModel.getMediaItems().value!![pos + 1] is String) {
                                    homeViewModel.getMediaItems().value!!.removeAt(pos - 1)
                                }
                            }
                        }

                        homeViewModel.getMediaItems().value?.remove(matches[0])
                        (homeViewModel.mediaList as MutableCollection<Any>).remove(matches[0])
                        // The copy replaces the adapter list without a diff; reloadView, which
                        // also posts the adapter refresh, can then put adModel back at the top if
                        // the copied list lacks the ad row.
                        mediaAdapter?.items = ArrayList(homeViewModel.getMediaItems().value ?: ArrayList())
                        reloadView()
                        (binding.tertiary as LinearLayoutCompat).visibility =
                            if (mediaAdapter?.items?.isEmpty() == true) View.VISIBLE else View.GONE
                    }
                }
            }
            event is IndexEvent -> {
                // An IndexEvent for tab 1 drops the whole selection.
                if (isAdded && event.index == 1) {
                    clearSelection()
                }
            }
            event is ItemsUpdateEvent -> {
                if (isAdded) {
                    // lifecycleScope ties UpdateItemsTask to this fragment's lifecycle, so it is
                    // cancelled when the fragment is destroyed.
                    lifecycleScope.launch(block = UpdateItemsTask(event, this, null))
                }
            }
            // Copies the portrait flag, dimension and cache time onto the matching model in the
            // adapter's items and in the view model's media items, then launches ItemRefreshAction
            // on GalleryUtils.mediaScope with the adapter index, which is -1 when the adapter
            // holds no such model or does not exist.
            event is MediaDetailsEvent -> {
                if (isAdded) {
                    try {
                        val index = mediaAdapter?.items?.indexOfFirst {
                            it is GalleryModel && it.filePath == event.model.filePath
                        } ?: -1
                        if (index >= 0) {
                            val size = mediaAdapter?.items?.size ?: 0
                            if (index < size) {
                                val item = mediaAdapter?.items?.get(index)
                                if (item != null && item is GalleryModel) {
                                    item.isPortrait = event.model.isPortrait
                                    item.dimension = event.model.dimension
                                    item.cacheTime = event.model.cacheTime
                                }
                            }
                        }
                        homeViewModel.getMediaItems().value?.let { items ->
                            val item = items.firstOrNull {
                                it is GalleryModel && it.filePath == event.model.filePath
                            }
                            if (item != null && item is GalleryModel) {
                                item.isPortrait = event.model.isPortrait
                                item.dimension = event.model.dimension
                                item.cacheTime = event.model.cacheTime
                            }
                        }
                        GalleryUtils.mediaScope.launch(block = ItemRefreshAction(this, index, null) as suspend CoroutineScope.() -> Unit)
                    } catch (ex: Exception) {
                        println(ex.message)
                    }
                }
            }
            // Every option is skipped unless GalleryUtils.isActionAllowed passes; drag state is
            // reset first. The option index is compared with integer resources, so the sender must
            // use those same values.
            event is OptionEvent -> {
                if (isAdded && activity != null) {
                    if (GalleryUtils.isActionAllowed(requireActivity())) {
                        selectionHelper?.reset()
                        val option = event.index
                        if (option == resources.getInteger(R.integer.OPTION_DELETE)) {
                            // event.enabled is inverted here: enabled true asks for a
                            // non-permanent delete, false for a permanent one.
                            deleteSelectedItems(!event.enabled)
                        } else if (option == resources.getInteger(R.integer.OPTION_SHARE)) {
                            if (mediaAdapter != null) {
                                val hostActivity = requireActivity()
                                val paths = mediaAdapter!!.selectedItems!!.map { it.filePath }
                                MediaFileUtils.shareMultipleMedia(hostActivity, ArrayList(paths))
                            }
                        } else if (option == resources.getInteger(R.integer.OPTION_HIDE)) {
                            hideSelectedItems()
                        } else if (option == resources.getInteger(R.integer.OPTION_CREATE_ALBUM)) {
                            val hostActivity = requireActivity()
                            val eventName = resources.getString(R.string.CREATE_ALBUM_AD_EVENT)
                            val adKey = resources.getString(R.string.enable_create_album_interstitial)
                            // The remote config flag named by enable_create_album_interstitial
                            // decides whether an interstitial is shown first; OPTION_ADD_TO reads
                            // the same flag again.
                            val adEnabled = RemoteConfigProvider.getRemoteConfig().getBoolean(adKey)
                            DebugLog.log("getFirebaseConfigBoolean: ", adKey, " : ", adEnabled, "message")
                            // The album dialog is shown right after this call whether adEnabled is
                            // true or false; the ad's completion lambda is empty, so nothing waits
                            // on it.
                            if (adEnabled) AdDisplayHelper.showInterstitialAd2(hostActivity, eventName) {}
                            CreateAlbumDialog(
                                requireActivity(),
                                AlbumNameHandler(this, 2) as (String) -> Unit,
                                ConstantLambda.ZERO as () -> Unit,
                                2
                            ).show()
                        } else if (option == resources.getInteger(R.integer.OPTION_ADD_TO)) {
                            val hostActivity = requireActivity()
                            val eventName = resources.getString(R.string.CREATE_ALBUM_AD_EVENT)
                            val adKey = resources.getString(R.string.enable_create_album_interstitial)
                            val adEnabled = RemoteConfigProvider.getRemoteConfig().getBoolean(adKey)
                            DebugLog.log("getFirebaseConfigBoolean: ", adKey, " : ", adEnabled, "message")
                            if (adEnabled) AdDisplayHelper.showInterstitialAd2(hostActivity, eventName) {}
                            val dialogActivity = requireActivity()
                            val title = resources.getString(R.string.add_to_title)
                            // The dialog gets the first selected path, or an empty string when
                            // nothing is selected, and the selection size.
                            val filePath = mediaAdapter?.selectedItems?.firstOrNull()?.filePath ?: ""
                            val count = mediaAdapter?.selectedItems?.size ?: 0
                            val albumDialog = AlbumSelectDialog(
                                dialogActivity, title, filePath, count, true,
                                AlbumNameHandler(this, 3), AlbumDialogAction(this, 2)
                            )
                            albumDialog.show(requireActivity().supportFragmentManager, albumDialog.tag)
                        } else if (option == resources.getInteger(R.integer.OPTION_FAVORITE)) {
                            // The same holder is given to RefCallback and FavoriteTask, so
                            // whatever one stores in dialogRef.element the other sees.
                            val dialogRef = Ref.ObjectRef<Any>()
                            // True when at least one selected item is not a favorite yet
                            val markFavorite = mediaAdapter?.selectedItems?.any { !it.isFavorite } == true
                            val hostActivity = requireActivity()
                            val title = resources.getString(
                                if (markFavorite) R.string.favorites else R.string.unfavorite
                            )
                            val count = mediaAdapter?.selectedItems?.size ?: 0
                            val progressDialog =
                                ProgressNotificationDialog(hostActivity, title, RefCallback(dialogRef, 13), count)
                            progressDialog.show()
                            // FavoriteTask runs on GalleryUtils.taskScope and receives the
                            // progress dialog, whose total is the selection count.
                            GalleryUtils.taskScope.launch(
                                block = FavoriteTask(this, markFavorite, dialogRef, progressDialog, null)
                            )
                        }
                    }
                }
            }
            event is MediaLoadedEvent -> {
                try {
                    // Ignored while a delete or hide is processing; any exception from rebuilding
                    // is printed.
                    if (isAdded && event.isLoaded && !isProcessing) {
                        updateMediaList(event.mediaList)
                    }
                } catch (ex: Exception) {
                    println(ex.message)
                }
            }
            event is GalleryOwnerEvent -> {
                if (isAdded && activity != null) {
                    // Re-sorts homeViewModel.mediaList as it stands, without loading anything.
                    buildSortedMediaList()
                }
            }
            event is OpenEvent -> {
                if (isAdded && activity != null) {
                    scrollToMedia(event.model)
                }
            }
        }
    }

    // Inserts or refreshes the native ad row at the top of the list when ads are enabled
    fun reloadView() {
        // The ad row is touched only when not ad-free, online, the remote config flag is on and
        // ads are not hidden; in every other case only the final posted refresh runs.
        if (!GalleryUtils.isAdFree2(requireActivity())) {
            if (GalleryUtils.isInternetAvailable(requireActivity())) {
                val enableNativeAdKey = resources.getString(R.string.enable_allmedia_native)
                val fsAdShow = RemoteConfigProvider.getRemoteConfig().getBoolean(enableNativeAdKey)
                DebugLog.log("getFirebaseConfigBoolean: ", enableNativeAdKey, " : ", fsAdShow, "message")
                if (fsAdShow && !isAdsHidden) {
                    // First creation: a GalleryModel whose fileName is the AD string stands in for
                    // the ad and goes to position 0 before the native ad is requested.
                    // existingAdModel then reads index 0, which is this new model, so its fresh
                    // AdInListDataModel's adDataModel is passed on; with no adapter the insert is
                    // skipped and null is passed.
                    if (adModel == null && !adAdded) {
                        adAdded = true
                        val title = resources.getString(R.string.AD)
                        val adInListDataModel = AdInListDataModel()
                        val model = GalleryModel(fileName = title, adInListDataModel = adInListDataModel)
                        adModel = model
                        mediaAdapter?.items?.add(0, model)
                        val hostActivity = requireActivity()
                        val adEvent = resources.getString(R.string.ALL_MEDIA_AD_EVENT)
                        val nativeType = resources.getString(R.string.none_mediaview)
                        val existingAdModel =
                            if (mediaAdapter?.items?.isNotEmpty() == true &&
                                mediaAdapter?.items?.get(0) is GalleryModel
                            ) {
                                (mediaAdapter?.items?.get(0) as GalleryModel).adInListDataModel
                            } else {
                                null
                            }
                        AdModuleController.with()
                            .loadNativeAdInList(
                                hostActivity,
                                adEvent,
                                true,
                                false,
                                existingAdModel?.adDataModel,
                                0,
                                nativeType,
                                AdCallbackAdapter(AdItemUpdater(this, 0), 3),
                                AdCallbackAdapter(AdItemUpdater(this, 1), 4)
                            )
                    } else {
                        // Ad model already made: the row named AD, if found, is replaced by
                        // adModel and row 0 is rebound; if no such row exists, adModel is inserted
                        // at 0 and announced as an insert. An empty list is left alone, and
                        // exceptions are printed.
                        try {
                            mediaAdapter?.let {
                                if (it.items?.isNotEmpty() == true) {
                                    val adTitle =
                                        resources.getString(R.string.AD)
                                    val index = mediaAdapter?.items?.indexOfFirst { item ->
                                        item is GalleryModel && item.fileName == adTitle
                                    } ?: -1
                                    if (index in 0 until (mediaAdapter?.items?.size ?: 0)) {
                                        mediaAdapter?.items?.let { items ->
                                            items[index] = adModel!!
                                        }
                                        mediaAdapter?.notifyItemChanged(0)
                                    } else {
                                        mediaAdapter?.items?.let { items ->
                                            items.add(0, adModel!!)
                                        }
                                        mediaAdapter?.notifyItemInserted(0)
                                    }
                                }
                            }
                        } catch (ex: Exception) {
                            println(ex.message)
                        }
                    }
                }
            }
        }
        (binding.extra as RecyclerView).post(AdapterNotifyRunnable(this, 1))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Column count from preferences, 4 when unset; the same read sizes the grid below.
        spanCount = getPreferenceStore().getMediaColCount()?.read(4) ?: 4
        if (activity != null) {
            // The view's lifecycle is the owner, so this observer is removed when this fragment's
            // view is destroyed.
            homeViewModel.sortedMediaData.observe(
                viewLifecycleOwner,
                FunctionObserver(22, AlbumNameHandler(this, 1))
            )
        }
        if (activity != null) {
            // The adapter starts from whatever sortedMediaData already holds, or an empty list, so
            // the grid has content even before a new value is posted.
            mediaAdapter = GalleryAdapter(
                requireActivity(),
                homeViewModel.sortedMediaData.value ?: ArrayList<Any>(),
                AllMediaThumbnailClick(this),
                AlbumNameHandler(this, 0)
            )
            dragCallback = SelectionHandler(this, 2)
            // The drag listener is configured and enabled before being attached to the
            // RecyclerView; the callback's mode is set afterwards.
            val helper = DragSelectTouchListener(dragCallback!!)
            helper.setScrollSpeed(1f)
            helper.setup()
            helper.isSelectionEnabled = true
            helper.isScrollEnabled = true
            selectionHelper = helper
            helper.attach(binding.extra as RecyclerView)
            dragCallback?.mode = 2
            (binding.extra as RecyclerView).let {
                val recyclerView = it
                // Orientation 1 is GridLayoutManager's VERTICAL and reverseLayout is false; the
                // manager is also stored in layoutManager for ClickEvent.
                recyclerView.layoutManager = GridLayoutManager(
                    requireContext(),
                    getPreferenceStore().getMediaColCount()?.read(4) ?: 4, 1, false
                ).also {
                    layoutManager = it
                }
                // Span lookup, touch handler and pinch-zoom listener are attached before the
                // adapter, and the scroll listener only when DeviceMemoryChecks.isMemoryOk passes.
                layoutManager?.spanSizeLookup = SpanLookup(this, recyclerView, 2)
                recyclerView.setOnTouchListener(TouchHandler(3, this, recyclerView))
                app.alnotor.actions.PinchZoomTouchListener(this, recyclerView).attach(recyclerView)
                if (recyclerView.context != null && activity != null && DeviceMemoryChecks.isMemoryOk(
                        requireActivity()
                    )
                ) {
                    recyclerView.addOnScrollListener(ScrollListener(this, 3))
                }
                if (selectionHelper != null) {
                    selectionHelper!!.reset()
                    selectionHelper?.isSelectionEnabled = true
                }
                // The adapter is set last, once the layout manager and listeners are in place.
                recyclerView.adapter = mediaAdapter
            }
        }
        // A tab made after the media load starts from what it loaded (its ItemsUpdateEvent came first).
        homeViewModel.loadedMedia()?.let { onEvent(ItemsUpdateEvent(it, true, false, 0)) }
    }

    /**
     * Posts SelectionClearedEvent before the adapter's state changes, then leaves selection mode,
     * empties the selection, resets drag state and rebinds every row with the SELECT_CHANGE
     * payload.
     */
    fun clearSelection() {
        EventBus.getDefault().post(SelectionClearedEvent())
        mediaAdapter?.let { it.isSelectionMode = false }
        mediaAdapter?.selectedItems?.clear()
        selectionHelper?.reset()
        mediaAdapter?.let {
            it.notifyItemRangeChanged(
                0,
                it.items?.size ?: 0,
                resources.getInteger(R.integer.SELECT_CHANGE)
            )
        }
    }

    /**
     * Does nothing without an adapter. pendingOption, isPermanentDelete and isProcessing are set
     * before the request starts; updateList is a snapshot of sortedMediaData taken now and shared
     * by ListCallback and SelectionUpdateAction, and the IntentSender launcher is passed along for
     * MediaFileUtils to use.
     */
    fun deleteSelectedItems(isPermanentDelete: Boolean) {
        if (mediaAdapter != null) {
            pendingOption = resources.getInteger(R.integer.OPTION_DELETE)
            this.isPermanentDelete = isPermanentDelete
            isProcessing = true
            val updateList = ArrayList<Any>()
            updateList.addAll(homeViewModel.sortedMediaData.value ?: ArrayList())
            lastFilePath = mediaAdapter?.selectedItems?.firstOrNull()?.filePath.orEmpty()
            MediaFileUtils.requestDeleteWithDefaults(
                requireActivity(),
                resources.getString(R.string.deleting),
                mediaAdapter?.selectedItems ?: arrayListOf<GalleryModel>(),
                homeViewModel.database,
                isPermanentDelete,
                mediaPickerLauncher,
                ListCallback(3, updateList),
                AlbumDialogAction(this, 0),
                SelectionUpdateAction(this, updateList, 0)
            )
        }
    }

    /**
     * Unlike deleteSelectedItems there is no adapter check: with no adapter an empty selection
     * list is passed. It uses requestLauncher, the StartActivityForResult launcher, and its own
     * ListCallback and SelectionUpdateAction variants over a fresh sortedMediaData snapshot.
     */
    fun hideSelectedItems() {
        pendingOption = resources.getInteger(R.integer.OPTION_HIDE)
        isProcessing = true
        val updateList = ArrayList<Any>()
        updateList.addAll(homeViewModel.sortedMediaData.value ?: ArrayList())
        lastFilePath = mediaAdapter?.selectedItems?.firstOrNull()?.filePath.orEmpty()
        MediaFileUtils.hideMediaFiles(
            requireActivity(),
            mediaAdapter?.selectedItems ?: arrayListOf<GalleryModel>(),
            homeViewModel.database,
            requestLauncher,
            ListCallback(4, updateList),
            AlbumDialogAction(this, 1),
            SelectionUpdateAction(this, updateList, 1)
        )
    }

    /**
     * Both launchers are registered in property initializers, which run while the fragment is
     * constructed; registerForActivityResult has to be called before the fragment is created, and
     * initializers satisfy that.
     */
    @JvmField val mediaPickerLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), SdPermissionResultHandler(this, 1))

    @JvmField val requestLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SdPermissionResultHandler(this, 0))

    /**
     * Null does nothing. With items, the grid scrolls to the matching model if found, and the
     * activity's enter transition is postponed until the PreDrawCallback on the RecyclerView runs;
     * with an empty list the postponed transition is started at once, so it is not left waiting.
     */
    fun scrollToMedia(targetMedia: GalleryModel?) {
        if (targetMedia == null) return
        val data = mediaAdapter?.items
        if (data != null && data.isNotEmpty()) {
            val index = data.indexOfFirst {
                it is GalleryModel && it.filePath == targetMedia.filePath
            }
            if (index >= 0) {
                (binding.extra as RecyclerView).scrollToPosition(index)
            }
            ActivityCompat.postponeEnterTransition(requireActivity())
            (binding.extra as RecyclerView).viewTreeObserver.addOnPreDrawListener(
                PreDrawCallback(
                    this,
                    5
                )
            )
        } else ActivityCompat.startPostponedEnterTransition(requireActivity())
    }

    /**
     * Rebuilds the display list from homeViewModel.mediaList by the stored sort type: 0 groups by
     * each model's stringDate, 1 and 2 give a flat sorted list without headers, 3 groups by a date
     * formatted from model.date with the DD_MMM_YYYY pattern in English; any other value posts an
     * empty list. postValue delivers the result to observers on the main thread later, not at
     * once.
     */
    fun buildSortedMediaList() {
        val model = homeViewModel
        val context = requireContext()
        val list = ArrayList<Any>()
        val mediaList = model.mediaList
        when (PreferenceStore.getInstance(context).getMediaSortType()?.read(0) ?: 0) {
            0 -> {
                val temp = ArrayList<GalleryModel>()
                temp.addAll(mediaList)
                GalleryUtils.sortMediaList(context, temp).let {
                    val dateList = arrayListOf<String>()
                    val modelList = LinkedHashMap<String, ArrayList<GalleryModel>>()
                    // Groups keep the order in which their first item appears in the sorted list,
                    // through dateList and the LinkedHashMap, and each group is sorted again on
                    // its own. Example: sorted [a in D2, b in D1, c in D2] gives ["D2", a, c,
                    // "D1", b], with a and c in sortMediaList order.
                    it.forEach { item ->
                        if (modelList.containsKey(item.stringDate)) {
                            modelList[item.stringDate]?.add(item)
                            modelList[item.stringDate] = modelList[item.stringDate] ?: arrayListOf()
                        } else {
                            dateList.add(item.stringDate)
                            modelList[item.stringDate] = arrayListOf(item)
                        }
                    }
                    dateList.forEach {
                        list.add(it)
                        list.addAll(GalleryUtils.sortMediaList(context, modelList[it] ?: arrayListOf()))
                    }
                    modelList.clear()
                }
            }

            1, 2 -> {
                val temp = ArrayList<GalleryModel>()
                temp.addAll(mediaList)
                list.addAll(GalleryUtils.sortMediaList(context, temp))
            }

            3 -> {
                val temp = ArrayList<GalleryModel>()
                temp.addAll(mediaList)
                GalleryUtils.sortMediaList(context, temp).let {
                    val dateList = arrayListOf<String>()
                    val modelList = LinkedHashMap<String, ArrayList<GalleryModel>>()
                    it.forEach { item ->
                        val formatter: DateFormat = SimpleDateFormat(
                            context.resources.getString(R.string.DD_MMM_YYYY),
                            Locale.ENGLISH
                        )
                        val itemDate = Date()
                        itemDate.time = item.date
                        val date = formatter.format(itemDate)
                        if (modelList.containsKey(date)) {
                            modelList[date]?.add(item)
                            modelList[date] = modelList[date] ?: arrayListOf()
                        } else {
                            dateList.add(date)
                            modelList[date] = arrayListOf(item)
                        }
                    }
                    dateList.forEach {
                        list.add(it)
                        list.addAll(GalleryUtils.sortMediaList(context, modelList[it] ?: arrayListOf()))
                    }
                    modelList.clear()
                }
            }
        }
        model.sortedMediaData.postValue(list)
    }

    /**
     * Same build as buildSortedMediaList, but it first replaces homeViewModel.mediaList with
     * galleryList and uses the literal pattern "dd MMM yyyy" for sort type 3. Does nothing when
     * detached; an exception while building is printed and nothing is posted, though mediaList has
     * already been replaced.
     */
    fun updateMediaList(galleryList: ArrayList<GalleryModel>) {
        if (isAdded && activity != null) {
            val modelView = homeViewModel
            val context = requireActivity()
            val mediaList = modelView.mediaList
            // mediaList is cleared and refilled in place, so every holder of that list object sees
            // the new contents.
            mediaList.clear()
            mediaList.addAll(galleryList)
            val list = ArrayList<Any>()
            try {
                when (PreferenceStore.getInstance(context).getMediaSortType()?.read(0) ?: 0) {
                    0 -> {
                        val temp = ArrayList<GalleryModel>()
                        temp.addAll(mediaList)
                        GalleryUtils.sortMediaList(context, temp).let {
                            val dateList = arrayListOf<String>()
                            val modelList = LinkedHashMap<String, ArrayList<GalleryModel>>()
                            it.forEach { item ->
                                if (modelList.containsKey(item.stringDate)) {
                                    modelList[item.stringDate]?.add(item)
                                    modelList[item.stringDate] = modelList[item.stringDate] ?: arrayListOf()
                                } else {
                                    dateList.add(item.stringDate)
                                    modelList[item.stringDate] = arrayListOf(item)
                                }
                            }
                            dateList.forEach {
                                list.add(it)
                                list.addAll(GalleryUtils.sortMediaList(context, modelList[it] ?: arrayListOf()))
                            }
                            modelList.clear()
                        }
                    }

                    1, 2 -> {
                        val temp = ArrayList<GalleryModel>()
                        temp.addAll(mediaList)
                        list.addAll(GalleryUtils.sortMediaList(context, temp))
                    }

                    3 -> {
                        val temp = ArrayList<GalleryModel>()
                        temp.addAll(mediaList)

                        GalleryUtils.sortMediaList(context, temp).let {
                            val dateList = arrayListOf<String>()
                            val modelList = LinkedHashMap<String, ArrayList<GalleryModel>>()
                            it.forEach { item ->
                                val formatter: DateFormat = SimpleDateFormat(
                                    "dd MMM yyyy",
                                    Locale.ENGLISH
                                )
                                val itemDate = Date()
                                itemDate.time = item.date
                                val date = formatter.format(itemDate)

                                if (modelList.containsKey(date)) {
                                    modelList[date]?.add(item)
                                    modelList[date] = modelList[date] ?: arrayListOf()
                                } else {
                                    dateList.add(date)
                                    modelList[date] = arrayListOf(item)
                                }
                            }
                            dateList.forEach {
                                list.add(it)
                                list.addAll(GalleryUtils.sortMediaList(context, modelList[it] ?: arrayListOf()))
                            }
                            modelList.clear()
                        }
                    }
                }
                modelView.sortedMediaData.postValue(list)
            } catch (ex: Exception) {
                println(ex.message)
            }
        }
    }
}
