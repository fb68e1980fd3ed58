/*
 * Runs the private vault screen: a three-column grid of vault media and albums that can be
 * selected, deleted, unhidden or added to. onCreate binds the layout and wires the toolbar and
 * button listeners. It also observes the view model's loadingLiveData and albumsLiveData, builds
 * MediaAlbumAdapter over the loading list and starts the first load through showLoading. Gallery
 * events arriving in onEventReceived patch, rename or remove entries in both the adapter's items
 * and the view model lists, so the two stay in step without a full reload. Selection state lives
 * in the adapter and drives the toolbar through updateEmptyState, updateSelectionTitle and
 * clearSelectionAndRefresh. The delete and unhide flows share permissionLauncher2, and the
 * deleteInProgress flag makes selection events and onContentReady return early while a delete
 * runs.
 */
package com.belrito.presentation.vaultmedia.view.activity

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.vault.media.holder.MediaAlbumAdapter
import ad.display.AutoIntAds
import app.analytics.AnalyticsLogger
import app.ads.splash.AdBaseActivity
import app.binding2.AdLayoutBinding
import app.binding2.EditorToolbarBinding
import app.callback.PathListFilter
import app.cleanup.ViewModelCleanup
import androidx.core.os.BundleCompat
import app.binding2.VaultSelectMenuBinding
import app.delete.requestSdDelete
import app.gallery.event.FileInfo
import app.gallery.event.GalleryCarrier
import app.gallery.event.GalleryListEvent
import app.gallery.event.GalleryOwnerEvent
import app.gallery.event.GalleryAction
import app.gallery.event.RefreshEvent
import app.gallery.event.SelectEvent
import app.extensions.hideLayout
import app.features.isAnything
import app.grid.VaultSpanSizeLookup
import app.observer.FunctionObserver
import app.privatemode.PrivateModeCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import app.runner.CleanupRunner
import app.settings.AdAppSettings
import androidx.core.app.ActivityCompat
import app.state.CleanupState
import app.transition.ReenterPreDrawListener
import app.util.ScanCompletionListener
import app.gallery.task.SdCardUtils
import app.gallery.task.ioScope
import app.gallery.task.defaultScope as loadScope
import app.gallery.task.setOnClickAction
import app.vault.album.EmptyAlbumFilter
import app.vault.album.UnhideCallback
import app.vault.album.LoadVaultMediaTask
import app.vault.album.ReloadMediaTask
import app.vault.album.VaultMediaClickListener
import app.vault.album.UnhideTask
import app.vault.media.holder.VaultThumbnailClick
import app.vault.album.RefreshItemTask
import app.obvaza.ClickHandler
import app.vault.album.VaultMediaDeleteTask
import app.vault.album.VaultMediaMenuListener
import app.vault.album.ActivityResultHandler
import app.vault.album.ViewModelResolver
import app.vault.scan.VaultMediaScanner
import app.views.ViewFinder as ChildViewFinder
import com.selvenor.model.AlbumModel
import com.selvenor.model.GalleryModel
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.syvitec.gallery.photoeditor.photo.album.R
import com.caldebex.presentation.internalselectmedia.view.activity.InternalSelectMediaActivity
import java.io.Serializable
import kotlin.math.min
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class VaultMediaActivity : AdBaseActivity(null) {
    /**
     * Set by hideSelectedItems to the first selected album's path. deleteSelectedItems passes it
     * to SD card access when the option is not INITIAL_OPTION.
     */
    @JvmField var hiddenFolderPath: String = ""
    /**
     * Forced in onSetupComplete; until then UnhideTask.LOAD_MODULE has not run.
     */
    val lazyInit = lazy(UnhideTask.LOAD_MODULE)
    /**
     * Copy of the extras returned from the viewer in onActivityReenter, kept after the scroll
     * position has been restored.
     */
    @JvmField var reenterBundle: Bundle? = null
    @JvmField var activityBinding: AdLayoutBinding? = null
    @JvmField var gridLayoutManager: GridLayoutManager? = null
    /**
     * Resolved on first use through ViewModelResolver. LazyThreadSafetyMode.NONE adds no locking,
     * so a first use from two threads at once could run the resolver twice.
     */
    val viewModel: VaultMediaScanner by lazy(LazyThreadSafetyMode.NONE, ViewModelResolver(this, 0) as () -> VaultMediaScanner)
    @JvmField var mediaAdapter: MediaAlbumAdapter? = null
    /**
     * Reset to false in onResume before the superclass call.
     */
    @JvmField var wasPaused: Boolean = false
    /**
     * Set to true by deleteSelectedItems. While it is true, SelectEvent handling and
     * onContentReady return without doing anything.
     */
    @JvmField var deleteInProgress: Boolean = false
    /**
     * INITIAL_OPTION sends deleteSelectedItems down the requestSdDelete path. Any other value
     * leads to SD card access for hiddenFolderPath.
     */
    @JvmField var deleteOption: Int = INITIAL_OPTION
    /**
     * Last confirmed flag given to deleteSelectedItems, which forwards it to requestSdDelete.
     */
    @JvmField var deleteConfirmed: Boolean = false

    /**
     * Dispatches each gallery event by its type through an else-if chain, so at most one branch
     * runs and other event types are ignored.
     */
    override fun onEventReceived(event: GalleryAction) {
        if (event is SelectEvent) {
            // showLoading clears loadingLiveData, so reloading here would empty the list while a
            // delete is still using it.
            if (deleteInProgress) {
                // deleting, ignore
                return
            }
            // Check if a notification is visible
            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // NotificationManager.activeNotifications lists only notifications posted by this app.
            val activeNotifications = notificationManager.activeNotifications
            var isNotificationVisible = false

            for (notification in activeNotifications) {
                if (notification.id == 4) { // Check if the notification ID matches
                    isNotificationVisible = true
                    break
                }
            }

            // Reloads only when no active notification has id 4; while one is showing, the current
            // list is kept.
            if (!isNotificationVisible) {
                showLoading(false)
            }
        } else if (event is GalleryOwnerEvent) {
            try {
                val eventGallery: GalleryModel = event.gallery
                // Update the matching item in the adapter
                var modelIndex = -1
                val adapterItems = mediaAdapter?.items
                if (adapterItems != null) {
                    for (i in adapterItems.indices) {
                        val item = adapterItems[i]
                        if (item is GalleryModel && item.filePath == eventGallery.filePath) {
                            modelIndex = i
                            break
                        }
                    }
                }

                // Skips the copy when no match was found.
                if (modelIndex >= 0 && modelIndex < (mediaAdapter?.items?.size ?: 0)) {
                    val itemAtIndex = mediaAdapter?.items?.get(modelIndex)
                    if (itemAtIndex is GalleryModel) {
                        // Copies orientation, dimension and cacheTime onto the adapter's item, so
                        // its cell can be redrawn with the new metadata.
                        itemAtIndex.isPortrait = eventGallery.isPortrait
                        itemAtIndex.dimension = eventGallery.dimension
                        itemAtIndex.cacheTime = eventGallery.cacheTime
                    }
                }

                // Update the loadingLiveData list
                val loadingList = viewModel.loadingLiveData.value
                if (loadingList != null) {
                    // Only isPortrait and dimension are copied here; cacheTime is updated on the
                    // adapter item alone.
                    for (item in loadingList) {
                        if (item is GalleryModel && item.filePath == eventGallery.filePath) {
                            item.isPortrait = eventGallery.isPortrait
                            item.dimension = eventGallery.dimension
                            break
                        }
                    }
                }
                // Launched on ioScope with the found index, after both lists carry the new values.
                ioScope.launch(block = RefreshItemTask(this, modelIndex, null) as suspend CoroutineScope.() -> Unit)
            } catch (exception: Exception) {
                // Any exception during the update is printed, and the rest of the event is
                // dropped.
                println(exception.message)
            }
        } else if (event is FileInfo) {
            // Renames an item. The first entry whose filePath equals event.url takes event.path
            // and event.name, first in the adapter and then in loadingLiveData. For example, url
            // "/a/x.jpg" with path "/b/y.jpg" and name "y.jpg" leaves that entry at "/b/y.jpg",
            // named "y.jpg".
            val adapter = mediaAdapter
            if (adapter != null) {
                val itemAtIndex = adapter.items.filter { it is GalleryModel && it.filePath == event.url }.toMutableList()
                if (itemAtIndex.isNotEmpty()) {
                    val indexOfIndex = adapter.items.indexOf(itemAtIndex[0])
                    (adapter.items[indexOfIndex] as GalleryModel).filePath = event.path
                    (adapter.items[indexOfIndex] as GalleryModel).fileName =
                        event.name
                }

                // Modify loadingLiveData
                val loadingList = viewModel.loadingLiveData.value!!
                // The loading list read just above uses !!, so this branch needs loadingLiveData
                // to hold a value whenever an adapter exists.
                val itemToRemove = loadingList.filter { it is GalleryModel && it.filePath == event.url }.toMutableList()
                // Only the first match is renamed; later entries with the same url keep the old
                // path.
                val loadingListIndex = 0
                if (itemToRemove.isNotEmpty()) {
                    val indexOfIndex = loadingList.indexOf(itemToRemove[loadingListIndex])
                    (loadingList[indexOfIndex] as GalleryModel).filePath = event.path
                    (loadingList[indexOfIndex] as GalleryModel).fileName = event.name
                }
            }
        } else if (event is GalleryCarrier) {
            // Removes one gallery item and, when that leaves its section empty, also the String
            // header in front of it.
            mediaAdapter?.let { adapter ->
                // Collect the matching items
                val filteredItems =
                    adapter.items.filter { it is GalleryModel && it.filePath == event.gallery.filePath }
                        .toMutableList()
                val itemsCopy = ArrayList(filteredItems) // This creates a copy of the items list
                if (itemsCopy.isNotEmpty()) {
                    // Find the index of the item in adapter.items
                    val indexOfIndex = adapter.items.indexOf(itemsCopy[0])
                    // Worked example: the items are ["A", g1, "B", g2] and the event names g1 at
                    // index 1. The entry before g1 is the String "A" and the next is the String
                    // "B", so "A" is removed, then g1, leaving ["B", g2]. The header also goes
                    // when g1 is the last item; if another GalleryModel followed g1, "A" would
                    // stay. Removing the header first does not disturb the next step, because g1
                    // is then removed by object, not by index.
                    if (indexOfIndex > 0 && adapter.items[indexOfIndex - 1] is String) {
                        // Check if the item before indexOfIndex is a String
                        if (indexOfIndex == adapter.items.size - 1) {
                            // If indexOfIndex is the last index, remove the item before it
                            adapter.items.removeAt(indexOfIndex - 1)
                        } else {
                            // Check if the next item is a String
                            if (adapter.items[indexOfIndex + 1] is String) {
                                // Remove the item before indexOfIndex
                                adapter.items.removeAt(indexOfIndex - 1)
                            }
                        }
                    }
                    // Remove the item from adapter.items
                    adapter.items.remove(itemsCopy[0])
                    // Marks the album set as changed in the view model.
                    viewModel.albumsChanged = true

                    // postValue hands the list to observers asynchronously, on the main thread.
                    viewModel.loadingLiveData.postValue(adapter.items)
                    // With items left, the grid controls and the add button are shown; with none,
                    // the empty message replaces them.
                    if (adapter.items.isNotEmpty()) {
                        activityBinding?.emptyMessageLayout?.visibility = View.GONE
                        activityBinding?.conAdminPermission?.visibility = View.VISIBLE
                        activityBinding?.addVaultButton?.visibility = View.VISIBLE
                    } else {
                        activityBinding?.emptyMessageLayout?.visibility = View.VISIBLE
                        activityBinding?.conAdminPermission?.hideLayout()
                        activityBinding?.addVaultButton?.visibility = View.GONE
                    }
                }
            }
        } else if (event is RefreshEvent) {
            // Full media reload on ioScope through ReloadMediaTask.
            ioScope.launch(block = ReloadMediaTask(this, null) as suspend CoroutineScope.() -> Unit)
        } else if (event is GalleryListEvent) {
            // Every element of event.galleries is cast to GalleryModel, so the event must carry
            // only gallery models.
            val pathList = ArrayList(event.galleries.map { (it as GalleryModel).filePath })
            // The paths are written to the vault table before they are removed from the albums.
            syncMediaPaths(pathList)
            viewModel.albumsLiveData.value?.forEach {
                // Drops from each album's data every entry that PathListFilter matches for these
                // paths.
                it.data.removeAll(PathListFilter(pathList, 4))
            }
            // After the entries are dropped, removes the albums that EmptyAlbumFilter matches.
            viewModel.albumsLiveData.value?.removeAll(EmptyAlbumFilter.INSTANCE as (AlbumModel) -> Boolean)
            // The adapter's album entries are replaced as a whole: the old AlbumModel items are
            // taken out, and the view model's current albums are appended at the end.
            val albumItems = mediaAdapter?.items?.filterIsInstance<AlbumModel>() ?: ArrayList()
            mediaAdapter?.items?.removeAll(albumItems)
            val albums = viewModel.albumsLiveData.value
            if (albums != null && albums.isNotEmpty()) {
                mediaAdapter?.items?.addAll(viewModel.albumsLiveData.value!!)
            } else {
                // With no albums left, the HIDDEN_TITLE header string is taken out. indexOf
                // returns -1 when the header is absent, and the range check then skips the
                // removal.
                val hiddenIndex: Int? = try {
                    mediaAdapter?.items?.indexOf(getString(R.string.HIDDEN_TITLE))
                } catch (e: Exception) {
                    println(e.message)
                    -1
                }
                if (hiddenIndex != null && hiddenIndex >= 0 && hiddenIndex < (mediaAdapter?.items?.size ?: 0)) {
                    mediaAdapter?.items?.removeAt(hiddenIndex)
                }
            }
            // A full refresh, since both removals and additions may have shifted positions.
            mediaAdapter?.notifyDataSetChanged()
            // The empty layout shows only when there are no albums and the adapter holds nothing
            // else either.
            if (viewModel.albumsLiveData.value?.size == 0) {
                if (mediaAdapter?.items?.isEmpty() == true) {
                    activityBinding?.emptyMessageLayout?.visibility = View.VISIBLE
                    activityBinding?.conAdminPermission?.hideLayout()
                    activityBinding?.addVaultButton?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * ViewModelCleanup is invoked with the new state before CleanupRunner receives that same
     * state, so the two calls must keep this order.
     */
    override fun onCleanup() {
        val cleanup = ViewModelCleanup(viewModel, 0)
        val cleanupState = CleanupState(false)
        cleanup.invoke(cleanupState)
        CleanupRunner.run(cleanupState)
    }

    /**
     * Inserts vault entries for all the given paths in one call; if that throws, it retries in
     * slices of 50. For 120 paths the retry runs with i = 0, 50 and 100, inserting paths 0–49,
     * 50–99 and 100–119. An empty list gives the range 0..-1, so no retry runs.
     */
    fun syncMediaPaths(pathList: ArrayList<String>) {
        try {
            // Perform the insertion operation
            viewModel.database.vaultDao().insertVaultPaths(vaultModelsOf(pathList))
        } catch (e: Exception) {
            println(e.message)
            for (i in 0..pathList.size - 1 step 50) {
                val chunk = pathList.subList(i, min(i + 50, pathList.size))
                // Retry in chunks of 50 paths
                viewModel.database.vaultDao().insertVaultPaths(vaultModelsOf(chunk))
            }
        }
    }

    override fun onContentReady() {
        // While a delete is running, neither the display call nor the selection reset takes place.
        if (deleteInProgress){
            return
        }
        // With nothing selected, the display call is made with VaultMediaDeleteTask. With any media
        // or album selected, the selection is cleared instead and the display call is skipped.
        if (mediaAdapter?.selectedMedia.isNullOrEmpty() && mediaAdapter?.selectedAlbums.isNullOrEmpty()) {
            val textSet = resources.getString(R.string.PR_VAULT_SCREEN_ACT_EVENT)
            AutoIntAds.showAutoInt(this, textSet, true, VaultMediaDeleteTask(this, 4))
        } else {
            clearSelectionAndRefresh(false)
        }
    }

    override fun onSetupComplete() {
        // Forces the lazy initializer to run
        lazyInit.value
    }

    /**
     * Empties the adapter and view model lists, detaches the adapter and removes the observers. An
     * exception stops the remaining steps but is only printed.
     */
    override fun onReleaseResources() {
        try {
            mediaAdapter?.items?.clear()
            mediaAdapter?.selectedMedia?.clear()
            mediaAdapter?.selectedPositions?.clear()
            mediaAdapter?.selectedAlbums?.clear()
            // The field is cleared before the recycler lets go of the adapter, which it still
            // references until the next line.
            mediaAdapter = null
            activityBinding?.imageRecycler?.adapter = null
            viewModel.loadingLiveData.value?.clear()
            viewModel.albumsLiveData.value?.clear()
            // Removes the observers for this owner, so later posts no longer reach the
            // ClickHandler callbacks 5 and 6 registered in onCreate.
            viewModel.loadingLiveData.removeObservers(this)
            viewModel.albumsLiveData.removeObservers(this)
        } catch (e: Exception) {
            println(e.message)
        }
    }

    /**
     * Binding for the selection menu. It stays null until updateSelectionTitle first inflates
     * selectMediaStub.
     */
    @JvmField var emptyMessageBinding: VaultSelectMenuBinding? = null
    /**
     * Shared result launcher for the delete and unhide permission flows. It is registered as a
     * property so that it exists before the activity starts, as the Activity Result API requires.
     */
    val permissionLauncher2 = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 0) as ActivityResultCallback<ActivityResult>)

    /**
     * Holds action mode select item Id until other actions are done
     */
    @JvmField var selectedOption = -1
    @JvmField var pendingSync = false
    /**
     * Registered with AdAppSettings in onCreate.
     */
    val privateModeListener = PrivateModeCallback(this, 7)

    init {
        // These registrations also run at construction time, before the activity reaches STARTED,
        // which is when registration is allowed.
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 1) as ActivityResultCallback<ActivityResult>)
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), ActivityResultHandler(this, 2) as ActivityResultCallback<Map<String, Boolean>>)
    }

    companion object {
        /**
         * The deleteOption value that selects the requestSdDelete path.
         */
        const val INITIAL_OPTION = 0
    }

    /**
     * Waits until the media scanner has processed the given file.
     */
    suspend fun scanMediaFile(path: String) {
        // Suspends the caller until ScanCompletionListener completes this deferred for the scanned
        // path.
        val completion = CompletableDeferred<Unit>()
        MediaScannerConnection.scanFile(this, arrayOf(path), null, ScanCompletionListener(completion, 2))
        completion.await()
    }

    /**
     * Whether the adapter list contains the hidden section title.
     */
    fun isHiddenTitlePresent(): Boolean {
        // indexOf compares with equals, so any String entry equal to the HIDDEN_TITLE text
        // matches. The result is false when the adapter or its items are null.
        val hiddenIndex: Int? = try {
            mediaAdapter?.items?.indexOf(getString(R.string.HIDDEN_TITLE))
        } catch (e: Exception) {
            println(e.message)
            -1
        }
        return hiddenIndex != null && hiddenIndex >= 0 && hiddenIndex < (mediaAdapter?.items?.size ?: 0)
    }

    /**
     * Sets the toolbar state. Level 0 looks at the media selection, and any other level at the
     * album selection. With a selection, the selection title is shown; otherwise the default vault
     * title and buttons return. At level 0, selection mode alone keeps the selection toolbar, even
     * with nothing selected.
     */
    fun updateEmptyState(nestingLevel: Int) {
        if (nestingLevel == 0) {
            if (mediaAdapter?.isSelectionMode == true) {
                updateSelectionTitle(nestingLevel)
            } else if (mediaAdapter?.selectedMedia?.isNotEmpty() == true) {
                updateSelectionTitle(nestingLevel)
            } else {
                activityBinding?.toolbar?.titleText?.text =
                    resources.getString(R.string.private_vault)
                activityBinding?.selectMediaStub?.visibility = View.GONE
                activityBinding?.toolbar?.selectAllText?.visibility = View.GONE
                activityBinding?.toolbar?.closeButton?.visibility = View.GONE
                activityBinding?.toolbar?.backButton?.visibility = View.VISIBLE
                activityBinding?.toolbar?.settingButton?.visibility = View.VISIBLE
            }
        } else {
            if (mediaAdapter?.selectedAlbums?.isNotEmpty() == true) {
                updateSelectionTitle(nestingLevel)
            } else {
                activityBinding?.toolbar?.titleText?.text =
                    resources.getString(R.string.private_vault)
                activityBinding?.selectMediaStub?.visibility = View.GONE
                activityBinding?.toolbar?.selectAllText?.visibility = View.GONE
                activityBinding?.toolbar?.closeButton?.visibility = View.GONE
                activityBinding?.toolbar?.backButton?.visibility = View.VISIBLE
                activityBinding?.toolbar?.settingButton?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Clears both selections and leaves selection mode. With isLineByLine true,
     * notifyDataSetChanged rebinds everything. With false, the SELECT_CHANGE payload is sent over
     * the whole range, so bound holders receive it in onBindViewHolder and can update only their
     * selection state.
     */
    fun clearSelectionAndRefresh(isLineByLine: Boolean) {
        mediaAdapter?.selectedMedia?.clear()
        mediaAdapter?.selectedAlbums?.clear()
        mediaAdapter?.isSelectionMode = false
        if (isLineByLine) {
            mediaAdapter?.notifyDataSetChanged()
        } else {
            mediaAdapter?.notifyItemRangeChanged(
                0,
                mediaAdapter?.items?.size ?: 0,
                resources.getInteger(R.integer.SELECT_CHANGE)
            )
        }
        activityBinding?.toolbar?.titleText?.text =
            resources.getString(R.string.private_vault)
        activityBinding?.selectMediaStub?.visibility = View.GONE
        activityBinding?.toolbar?.selectAllText?.visibility = View.GONE
        activityBinding?.toolbar?.closeButton?.visibility = View.GONE
        activityBinding?.toolbar?.backButton?.visibility = View.VISIBLE
        activityBinding?.toolbar?.settingButton?.visibility = View.VISIBLE
    }

    fun showLoading(show: Boolean) {
        // These views are set the same way whatever the value of show; show is passed only to
        // LoadVaultMediaTask.
        activityBinding?.progressLayout?.visibility = View.VISIBLE
        activityBinding?.emptyMessageLayout?.visibility = View.GONE
        activityBinding?.conAdminPermission?.visibility = View.VISIBLE
        activityBinding?.hiddenFolderSync?.visibility = View.VISIBLE
        activityBinding?.addVaultButton?.visibility = View.VISIBLE

        // Empties the current loading list before LoadVaultMediaTask is launched on loadScope.
        viewModel.loadingLiveData.value?.clear()
        loadScope.launch(block = LoadVaultMediaTask(this, show, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Records the request and sets deleteInProgress before either delete path starts.
     */
    fun deleteSelectedItems(option: Int, confirmed: Boolean) {
        selectedOption = resources.getInteger(R.integer.OPTION_DELETE)
        deleteOption = option
        deleteConfirmed = confirmed
        deleteInProgress = true
        if (deleteOption == INITIAL_OPTION) {
            val textSet = resources.getString(R.string.PR_VAULT_MEDIA_DELETE_EVENT)
            AnalyticsLogger.logEvent(null, textSet)
            if (mediaAdapter != null) {
                val label = resources.getString(R.string.deleting)
                // Hands the selected media, the database, deleteConfirmed and permissionLauncher2
                // to requestSdDelete, with ClickHandler 0 and VaultMediaDeleteTask 0 and 1 as
                // callbacks.
                requestSdDelete(
                    this,
                    label,
                    mediaAdapter?.selectedMedia ?: ArrayList(),
                    viewModel.database,
                    deleteConfirmed,
                    false,
                    false,
                    permissionLauncher2,
                    ClickHandler(this, 0),
                    VaultMediaDeleteTask(this, 0),
                    VaultMediaDeleteTask(this, 1)
                )
            }
        } else {
            // Asks for SD card access to hiddenFolderPath, which hideSelectedItems set earlier,
            // with ClickHandler 7 as the callback.
            val targetPath = hiddenFolderPath
            val permissionText = getString(R.string.permission_is_required_for_delete_text)
            SdCardUtils.requestSdCardAccess(
                this, targetPath, permissionText, permissionLauncher2,
                ClickHandler(this, 7)
            )
        }
    }

    /**
     * Opens the media picker for adding items to the vault.
     */
    fun openMediaPicker() {
        // Each extra key is read from string resources. The picker gets an empty album name and
        // source, multi-select, and type 2.
        val selectIntent = Intent(this, InternalSelectMediaActivity::class.java)
            .putExtra(this@VaultMediaActivity.resources.getString(R.string.ALBUMNAME), "")
            .putExtra(this@VaultMediaActivity.resources.getString(R.string.FROM), "")
            .putExtra(this@VaultMediaActivity.resources.getString(R.string.IS_SINGLE), false)
            .putExtra(this@VaultMediaActivity.resources.getString(R.string.TYPE), 2)
        startActivity(selectIntent)
    }

    /**
     * Puts the toolbar into selection state. The title counts selected media at level 0 and
     * selected albums otherwise; for example, 3 selected media gives items_selected formatted with
     * 3.
     */
    fun updateSelectionTitle(nestingLevel: Int) {

        activityBinding?.toolbar?.titleText?.text = resources.getString(
            R.string.items_selected, if (nestingLevel == 0)
                mediaAdapter?.selectedMedia?.size ?: 0 else mediaAdapter?.selectedAlbums?.size ?: 0
        )

        val binding = activityBinding
        if (binding != null) {
            // A ViewStub leaves its parent once inflated, so a non-null parent means the menu is
            // not inflated yet, and this block runs only once per stub.
            if (binding.selectMediaStub.parent != null) {
                activityBinding?.let { emptyMessageBinding = VaultSelectMenuBinding.bind(it.selectMediaStub.inflate()) }
                emptyMessageBinding?.mediaDeleteLayout?.visibility = View.GONE
                emptyMessageBinding?.colorStatement?.visibility = View.GONE
                emptyMessageBinding?.favoriteStatement?.visibility = View.GONE
                emptyMessageBinding?.unhideText?.text = resources.getString(R.string.unhide)
                emptyMessageBinding?.albumDao?.setImageResource(R.drawable.ic_unhide)
            }
            // The listeners are set on every call, not only after inflation, because
            // VaultMediaClickListener captures nestingLevel, which can differ between calls.
            emptyMessageBinding?.cache?.setOnClickListener(VaultMediaMenuListener(this, 5))
            emptyMessageBinding?.flagStatement?.setOnClickListener(VaultMediaClickListener(this, nestingLevel, 0))
            emptyMessageBinding?.cacheHolder?.setOnClickListener(VaultMediaClickListener(this, nestingLevel, 1))

            // The cache action is hidden at level 1 and shown at every other level.
            if (nestingLevel == 1) {
                emptyMessageBinding?.cache?.visibility = View.GONE
            } else {
                emptyMessageBinding?.cache?.visibility = View.VISIBLE
            }

            activityBinding?.selectMediaStub?.visibility = View.VISIBLE
        }
        // The select-all text is shown only when isAnything(this) returns true.
        activityBinding?.toolbar?.selectAllText?.visibility =
            if (isAnything(this)) View.VISIBLE else View.GONE
        activityBinding?.toolbar?.closeButton?.visibility = View.VISIBLE
        activityBinding?.toolbar?.backButton?.visibility = View.GONE
        activityBinding?.toolbar?.settingButton?.visibility = View.GONE

        // The select-all label flips when everything is selected. With 10 loaded gallery items and
        // 10 selected, it reads unselect_all; with 4 selected, it reads select_all. At level 0,
        // loadingLiveData must hold a value because of the !!.
        if (nestingLevel == 0) {
            val size = viewModel.loadingLiveData.value!!.filterIsInstance<GalleryModel>().size
            val size1 = mediaAdapter?.selectedMedia?.size ?: 0
            val selectTitle = if (size == size1) R.string.unselect_all else R.string.select_all
            activityBinding?.toolbar?.selectAllText?.text = resources.getString(selectTitle)
        } else {
            // For albums, the same comparison uses the album list size, or 0 when that list is
            // null.
            val size = viewModel.albumsLiveData.value?.size ?: 0
            val size1 = mediaAdapter?.selectedAlbums?.size ?: 0
            val selectTitle = if (size == size1) R.string.unselect_all else R.string.select_all
            activityBinding?.toolbar?.selectAllText?.text = resources.getString(selectTitle)
        }
    }

    /**
     *  Opens the media picker, requesting storage access first if it is missing
     */
    fun requestPickerWithPermission() {
        try {
            // Without storage access, the request is made with VaultMediaDeleteTask 5 as its
            // callback, and the picker is not opened here. Exceptions are only printed.
            if (!SdCardUtils.hasStorageAccess(this)) {
                SdCardUtils.requestAllFilesAccess(this, VaultMediaDeleteTask(this, 5))
            } else {
                openMediaPicker()
            }
        } catch (e: Exception) {
            println(e.message)
        }
    }

    /**
     *  Requests folder access for the first selected album before unhiding it
     */
    fun hideSelectedItems(flag: Int) {
        // Uses the first selected album's path, or an empty string when no album is selected, and
        // keeps it in hiddenFolderPath for deleteSelectedItems.
        val selectedAlbums = (mediaAdapter?.selectedAlbums?.firstOrNull() as AlbumModel?)?.path ?: ""
        hiddenFolderPath = selectedAlbums
        val targetPath = selectedAlbums
        val permissionText = getString(R.string.permission_is_required_for_hide_text)

        // flag is passed on to UnhideCallback, the callback given for this access request.
        SdCardUtils.requestSdCardAccess(
            this,
            targetPath,
            permissionText,
            permissionLauncher2,
            UnhideCallback(this, flag, 0)
        )
    }


    /**
     * On return from the viewer, scrolls the list to the item that was shown there.
     */
    override fun onActivityReenter(requestCode: Int, data: Intent?) {
        super.onActivityReenter(requestCode, data)
        // Copying the extras keeps reenterBundle separate from the returned Intent; with no
        // extras, an empty Bundle is used.
        val bundle = data?.extras?.let { Bundle(it) } ?: Bundle()
        reenterBundle = bundle
        try {
            val modelKey = resources.getString(R.string.EXTRA_CURRENT_MODEL)
            // From API 33 the typed BundleCompat lookup is used. Below that, the legacy
            // getSerializable result is cast, which gives null for anything that is not a
            // GalleryModel.
            val serializable: Serializable? = if (Build.VERSION.SDK_INT >= 33) {
                BundleCompat.getSerializable(bundle, modelKey, Serializable::class.java)
            } else {
                bundle.getSerializable(modelKey) as? GalleryModel
            }
            val currentModel = serializable as GalleryModel?
            if (currentModel != null) {
                // indexOf relies on GalleryModel.equals; a model that is not in the list gives -1,
                // which is passed on unchanged.
                val index = viewModel.loadingLiveData.value?.indexOf(currentModel)
                if (index != null) {
                    activityBinding?.imageRecycler?.scrollToPosition(index)
                }
                // The enter transition is postponed before the pre-draw listener is attached to
                // the recycler's view tree.
                ActivityCompat.postponeEnterTransition(this)
                activityBinding?.imageRecycler?.viewTreeObserver?.addOnPreDrawListener(
                    ReenterPreDrawListener(this, 9)
                )
            }
        } catch (exception: Exception) {
            println(exception.message)
            // On failure, the postponed enter transition is started so that it is not left
            // waiting.
            ActivityCompat.startPostponedEnterTransition(this)
        }
    }


    /**
     * Looks up each required child view in turn, and missingId always holds the id currently being
     * looked up. If any lookup returns null, control falls through to the throw, which names that
     * view. Only when every view is found is the binding built and the screen set up, and the
     * method then returns early.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rootView = layoutInflater.inflate(R.layout.activity_vault_media, null, false)
        var missingId = R.id.addVaultButton
        val addVaultButton = ChildViewFinder.find(R.id.addVaultButton, rootView) as FloatingActionButton?
        if (addVaultButton != null) {
            missingId = R.id.bottomView
            val bottomView = ChildViewFinder.find(R.id.bottomView, rootView) as LinearLayoutCompat?
            if (bottomView != null) {
                missingId = R.id.btnAddItem
                val btnAddItem = ChildViewFinder.find(R.id.btnAddItem, rootView) as AppCompatTextView?
                if (btnAddItem != null) {
                    missingId = R.id.conAdminPermission
                    val conAdminPermission = ChildViewFinder.find(R.id.conAdminPermission, rootView) as ConstraintLayout?
                    if (conAdminPermission != null) {
                        missingId = R.id.emptyMessageLayout
                        val emptyMessageLayout = ChildViewFinder.find(R.id.emptyMessageLayout, rootView) as LinearLayoutCompat?
                        if (emptyMessageLayout != null) {
                            missingId = R.id.hiddenFolderSync
                            val hiddenFolderSync = ChildViewFinder.find(R.id.hiddenFolderSync, rootView) as ProgressBar?
                            if (hiddenFolderSync != null) {
                                missingId = R.id.imageRecycler
                                val imageRecycler = ChildViewFinder.find(R.id.imageRecycler, rootView) as RecyclerView?
                                if (imageRecycler != null) {
                                    missingId = R.id.ivArrow
                                    if (ChildViewFinder.find(R.id.ivArrow, rootView) as AppCompatImageView? != null) {
                                        missingId = R.id.ivWarning
                                        if (ChildViewFinder.find(R.id.ivWarning, rootView) as AppCompatImageView? != null) {
                                            missingId = R.id.progressBar
                                            val progressFrame = ChildViewFinder.find(R.id.progressBar, rootView) as FrameLayout?
                                            if (progressFrame != null) {
                                                missingId = R.id.selectMediaLayoutStub
                                                val selectMediaStub = ChildViewFinder.find(R.id.selectMediaLayoutStub, rootView) as ViewStub?
                                                if (selectMediaStub != null) {
                                                    missingId = R.id.toolBarLayout
                                                    val toolBarView = ChildViewFinder.find(R.id.toolBarLayout, rootView)
                                                    if (toolBarView != null) {
                                                        val toolbarBinding = EditorToolbarBinding.bind(toolBarView)
                                                        missingId = R.id.tvPermissionText
                                                        val tvPermissionText = ChildViewFinder.find(R.id.tvPermissionText, rootView) as AppCompatTextView?
                                                        if (tvPermissionText != null) {
                                                            val rootLayout = rootView as RelativeLayout
                                                            activityBinding = AdLayoutBinding(
                                                                rootLayout, addVaultButton, bottomView, btnAddItem,
                                                                conAdminPermission, emptyMessageLayout, hiddenFolderSync,
                                                                imageRecycler, progressFrame, selectMediaStub,
                                                                toolbarBinding, tvPermissionText
                                                            )
                                                            setContentView(rootLayout)
                                                            AdAppSettings.addPrivateModeListener(this, privateModeListener)
                                                            // The custom toast is shown at most once. The
                                                            // preference is reset to false before the toast is
                                                            // displayed, and nothing happens while the activity
                                                            // is finishing.
                                                            val privateToastShow = preferenceStore.isPrivateToastShow()
                                                            if (privateToastShow != null && privateToastShow.getBoolean(false)) {
                                                                try {
                                                                    if (!isFinishing) {
                                                                        preferenceStore.isPrivateToastShow()?.setBoolean(false)
                                                                        val toastView = LayoutInflater.from(this).inflate(
                                                                            R.layout.custom_toast_layout,
                                                                            findViewById<ViewGroup>(R.id.toast_layout_root)
                                                                        )
                                                                        val toast = Toast(this)
                                                                        toast.duration = Toast.LENGTH_LONG
                                                                        toast.view = toastView
                                                                        toast.show()
                                                                    }
                                                                } catch (e: Exception) {
                                                                    println(e.message)
                                                                }
                                                            }
                                                            activityBinding?.toolbar?.titleText?.text = resources.getString(R.string.private_vault)
                                                            activityBinding?.toolbar?.settingButton?.visibility = View.VISIBLE
                                                            // The toolbar buttons, the select-all text and
                                                            // btnAddItem all use VaultMediaMenuListener, with
                                                            // modes 0 to 4.
                                                            activityBinding?.toolbar?.backButton?.setOnClickListener(VaultMediaMenuListener(this, 0))
                                                            activityBinding?.toolbar?.closeButton?.setOnClickListener(VaultMediaMenuListener(this, 1))
                                                            activityBinding?.toolbar?.settingButton?.setOnClickListener(VaultMediaMenuListener(this, 2))
                                                            activityBinding?.toolbar?.selectAllText?.setOnClickListener(VaultMediaMenuListener(this, 3))
                                                            activityBinding?.btnAddItem?.setOnClickListener(VaultMediaMenuListener(this, 4))
                                                            // addVaultButton and conAdminPermission get their
                                                            // actions through setOnClickAction, with
                                                            // ClickHandler 3 and 4.
                                                            activityBinding?.addVaultButton?.let { setOnClickAction(it, ClickHandler(this, 3) as (View) -> Unit) }
                                                            activityBinding?.conAdminPermission?.let { setOnClickAction(it, ClickHandler(this, 4) as (View) -> Unit) }

                                                            // Both lists are observed before the adapter exists.
                                                            // The adapter is then built over the current
                                                            // loadingLiveData list, or over a new empty list
                                                            // when none is set.
                                                            viewModel.loadingLiveData.observe(this, FunctionObserver(4, ClickHandler(this, 5)))
                                                            viewModel.albumsLiveData.observe(this, FunctionObserver(4, ClickHandler(this, 6)))

                                                            mediaAdapter = MediaAlbumAdapter(
                                                                this@VaultMediaActivity,
                                                                viewModel.loadingLiveData.value ?: ArrayList(),
                                                                VaultThumbnailClick(this),
                                                                // An album tap (mode 2 opens it) and a long press (mode 1 selects the position).
                                                                ClickHandler(this, 2) as (Any?) -> Unit,
                                                                ClickHandler(this, 1) as (Any?) -> Unit,
                                                                VaultMediaDeleteTask(this, 2) as () -> Unit
                                                            )
                                                            activityBinding?.imageRecycler?.apply {
                                                                // Three columns, with the span of each position
                                                                // taken from VaultSpanSizeLookup.
                                                                gridLayoutManager = GridLayoutManager(this@VaultMediaActivity, 3, RecyclerView.VERTICAL, false)
                                                                layoutManager = gridLayoutManager
                                                                gridLayoutManager?.spanSizeLookup = VaultSpanSizeLookup(this@VaultMediaActivity, 6)
                                                                adapter = mediaAdapter
                                                            }
                                                            // Starts the first load, which clears the loading
                                                            // list and launches LoadVaultMediaTask.
                                                            showLoading(true)
                                                            return
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing; getResourceName turns missingId into its
        // resource name for the message.
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
    }

    override fun onResume() {
        // Reset before super.onResume runs.
        wasPaused = false
        super.onResume()
    }
}
