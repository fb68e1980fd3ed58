package com.syvitec.gallery.photoeditor.photo.album.presentation.allalbum.view

import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import allalbum.loader.AllAlbumLoader
import app.ads.splash.AdBaseActivity
import app.album.adapter.AlbumAdapter2
import app.album.task2.AlbumActionHandler
import app.album.task2.AlbumActionLambda2
import app.album.task2.AlbumResultCallback
import app.album.task2.AllAlbumActionLambda
import app.album.task2.LoadAlbumsTask
import app.album.task2.RenameAlbumCoroutine
import app.album.task2.loadAlbums
import app.album.dialog.RenameProgressDialog
import app.binding.TemplateBinding
import app.dialog.ProgressNotificationDialog
import app.gallery.event.GalleryAction
import app.gallery.task.GalleryUtils
import app.gallery.task.SdCardUtils
import com.selvenor.model.AlbumModel
import com.selvenor.utility.PreferenceStore
import com.syvitec.gallery.photoeditor.photo.album.R
import com.syvitec.gallery.photoeditor.photo.album.databinding.ActivityAllAlbumBinding
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * All albums ("other albums" from the albums tab's collage cell): the folder albums that the tab
 * leaves out of its grid, with select mode (pin, rename, change cover, add to, delete). AllAlbumLoader
 * loads them; the clicks and results run through app.album.task2.
 */
class AllAlbumActivity : AdBaseActivity("AllAlbumActivity") {

    companion object {
        // Read by the helpers before they touch the activity (the compiled form of a companion access).
        @JvmField var REQUEST_CODE = 0
        @JvmField var ACTIVITY_CODE = 0
        @JvmField var DEFAULT_MODE = 0
        @JvmField var DEFAULT_SPAN = 3
        @JvmField var companionValue = 0
        @JvmField var flag = 0
        @JvmField var requestCode = 0
        @JvmField var requestFlag = 0
        @JvmField var stableState = 0

        @JvmStatic fun getOptionId(): Int = DEFAULT_MODE

        /**
         * A new album's folder (from the album name dialog, after its interstitial): the copy-or-move
         * choice for the selected albums.
         */
        @JvmStatic
        fun openAlbum(activity: AllAlbumActivity, folder: String, path: String, overwrite: Boolean, created: Boolean) {
            activity.showMoveDialog(folder, File(folder).name, overwrite, created)
        }

        /**
         * The add-to sheet's album (by its name): one of this screen's albums keeps its folder, another
         * name is a folder under the storage root; then the copy-or-move choice.
         */
        @JvmStatic
        fun createAlbum(activity: AllAlbumActivity, albumName: String, path: String, created: Boolean, overwrite: Boolean) {
            val known = activity.albumList.filterIsInstance<AlbumModel>().firstOrNull { it.title == albumName }
            val folder = known?.path ?: GalleryUtils.findOrCreateFolder(path.ifEmpty { albumName })
            activity.showMoveDialog(folder, File(folder).name, overwrite, created)
        }
    }

    lateinit var binding: ActivityAllAlbumBinding
    val viewModel: AllAlbumLoader by viewModel()
    /** The select menu, bound when its stub is first inflated (AllAlbumActionLambda 0). */
    @JvmField var templateBinding: TemplateBinding? = null
    @JvmField var bottomMenuBinding: TemplateBinding? = null
    @JvmField var albumAdapter: AlbumAdapter2? = null
    /** The albums as loaded (the adapter's list may hold ad rows besides them). */
    @JvmField var albumList: ArrayList<Any> = ArrayList()

    @JvmField var adLoading = false
    @JvmField var isProcessing = false
    @JvmField var isDeleting = false
    @JvmField var isMoving = false
    @JvmField var overwrite = false
    @JvmField var keepSource = false
    @JvmField var option = 0
    @JvmField var optionType = 0
    @JvmField var sourcePath = ""
    @JvmField var targetPath = ""
    @JvmField var renameFrom = ""
    @JvmField var renameTo = ""
    @JvmField var storageRoot: String = Environment.getExternalStorageDirectory().path
    @JvmField var result: Any? = null

    /** The albums a delete waits to run on while the tree access is asked for (AlbumResultCallback). */
    @JvmField var selectedItems = ArrayList<AlbumModel>()
    @JvmField val fragmentHost: AllAlbumActivity = this

    /** SD-card tree access for rename, move and delete (AlbumResultCallback). */
    @JvmField val selectMediaLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { AlbumResultCallback(this, 2).onActivityResult(it) }

    /** The picked cover of the selected album (AlbumResultCallback 0). */
    @JvmField val coverLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { AlbumResultCallback(this, 0).onActivityResult(it) }

    fun getPrefs(): PreferenceStore = preferenceStore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAllAlbumBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolBarLayout.titleText.setText(R.string.other_albums)
        binding.toolBarLayout.backButton.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.toolBarLayout.closeButton.setOnClickListener { AllAlbumActionLambda(this, 2).invoke() }
        binding.toolBarLayout.selectAllText.setOnClickListener(app.album.task2.AlbumMenuClickListener(this, 5))
        binding.toolBarLayout.propertyButton.setOnClickListener { AlbumActionHandler(this, 1).invoke(it) }
        listOf(
            binding.toolBarLayout.closeButton, binding.toolBarLayout.selectAllText, binding.toolBarLayout.deleteButton,
            binding.toolBarLayout.saveButton, binding.toolBarLayout.propertyButton, binding.toolBarLayout.settingButton,
            binding.toolBarLayout.proButton, binding.toolBarLayout.selectButton,
        ).forEach { it.visibility = View.GONE }

        albumAdapter = AlbumAdapter2(this, ArrayList<AlbumModel>(), AlbumActionHandler(this, 0), AllAlbumActionLambda(this, 0))
        binding.albumRecycler.layoutManager = GridLayoutManager(this, DEFAULT_SPAN)
        binding.albumRecycler.adapter = albumAdapter
        // The albums tab's collage cell passes how many albums the tab shows.
        viewModel.albumLimit = intent.getIntExtra(getString(R.string.MAX_ALBUMS_COUNT), 0)
        viewModel.albums.observe(this) { AlbumActionHandler(this, 2).invoke(it) }
        refreshAlbums()
    }

    /** Back: leaves select mode first, else closes the screen. */
    override fun onContentReady() {
        if (albumAdapter?.selectedItems?.isNotEmpty() == true) resetSelection(false) else finishActivity(this)
    }

    override fun onEventReceived(event: GalleryAction) {
    }

    /** Reloads the albums (AllAlbumLoader posts them to albums, which AlbumActionHandler 2 shows). */
    fun refreshAlbums() {
        setLoadingVisible(true)
        launchTask(GalleryUtils.ioScope, LoadAlbumsTask(this, null))
    }

    fun refreshList(clearSelection: Boolean) {
        if (clearSelection) resetSelection(false)
        refreshAlbums()
    }

    fun setAlbumList(albums: ArrayList<Any>) {
        albumList = ArrayList(albums)
    }

    /** The pinned albums leave this screen (the albums tab shows them first); the others keep their order. */
    fun sortAlbums(albums: ArrayList<Any>) {
        val pinned = GalleryUtils.getPinAlbums(this)
        albums.removeAll { it is AlbumModel && pinned.contains(it.path) }
    }

    fun hideProgress() = setLoadingVisible(false)

    fun setBusy(busy: Boolean) {
        isProcessing = busy
        setLoadingVisible(busy)
    }

    /** Select mode off (false): the selection is cleared and the select menu hidden. */
    fun toggleEditMode(edit: Boolean) {
        if (!edit) resetSelection(false) else AllAlbumActionLambda(this, 0).invoke()
    }

    fun setLoadingVisible(visible: Boolean) {
        binding.progressBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Select all (true) or none (false); the rows and the select menu follow. */
    fun resetSelection(selectAll: Boolean) {
        val adapter = albumAdapter ?: return
        adapter.selectedItems.clear()
        if (selectAll) adapter.selectedItems.addAll(adapter.albums.filter { it is AlbumModel && it.title != getString(R.string.AD) })
        adapter.selectionMode = selectAll
        adapter.notifyItemRangeChanged(0, adapter.albums.size, resources.getInteger(R.integer.SELECT_CHANGE))
        AllAlbumActionLambda(this, 0).invoke()
    }

    /**
     * The confirmed delete of the selected albums (after its interstitial, AlbumDeleteAction 5):
     * their files go (to the recycle bin unless deleteForever), empty folders are removed, and
     * DeleteSelectedAlbums ends the run. Without write access to the first album the tree access is
     * asked for first, and AlbumResultCallback resumes with deleteItems.
     */
    fun setSelectMode(deleteForever: Boolean) {
        val albums = ArrayList(albumAdapter?.selectedItems ?: ArrayList())
        if (albums.isEmpty()) return
        option = resources.getInteger(R.integer.OPTION_DELETE)
        keepSource = deleteForever
        selectedItems = albums
        if (!SdCardUtils.hasAllFilesPermission(this) &&
            !SdCardUtils.canWriteOrRequestAccess(this, albums.first().path, "", selectMediaLauncher)) return
        deleteItems(albums)
    }

    fun deleteItems(items: ArrayList<AlbumModel>) {
        if (items.isEmpty()) return
        isDeleting = true
        val cancelled = Ref.BooleanRef()
        val dialog = ProgressNotificationDialog(this, getString(R.string.deleting), { cancelled.element = true }, items.size)
        if (!isFinishing && !isDestroyed) dialog.show()
        val deleted = ArrayList<String?>()
        val forever = keepSource
        GalleryUtils.ioScope.launch {
            loadAlbums(deleted, this@AllAlbumActivity, cancelled, Ref.IntRef(), forever, dialog, Ref.IntRef())
        }
    }

    /** The rename dialog's answer for the selected album (ActionDispatcher 25). */
    fun renameAlbum(oldTitle: String, newName: String) {
        val album = albumAdapter?.selectedItems?.firstOrNull() ?: return
        renameFrom = album.path
        renameTo = newName
        option = resources.getInteger(R.integer.OPTION_RENAME)
        if (!SdCardUtils.hasAllFilesPermission(this) &&
            !SdCardUtils.canWriteOrRequestAccess(this, album.path, "", selectMediaLauncher)) return
        renameItem(renameFrom, renameTo)
    }

    fun renameItem(from: String, to: String) {
        val album = albumAdapter?.albums?.filterIsInstance<AlbumModel>()?.firstOrNull { it.path == from } ?: return
        val dialog = RenameProgressDialog(this, album.data.size)
        if (!isFinishing && !isDestroyed) dialog.show()
        GalleryUtils.ioScope.launch { RenameAlbumCoroutine(from, to, this@AllAlbumActivity, album, dialog).run() }
    }

    /**
     * The copy-or-move choice (MultiModeDialog's select-add, as on the albums tab): copy is
     * AlbumActionLambda2 1 (the tree access, then its copy), move is its default, performAlbumAction.
     */
    fun showMoveDialog(folder: String, name: String, addToExisting: Boolean, created: Boolean) {
        val dialog = app.dialog.MultiModeDialog(this,
            AlbumActionLambda2(this, addToExisting, folder, name, created, 1) as () -> Unit,
            AlbumActionLambda2(this, folder, name, addToExisting, created) as () -> Unit, {})
        if (!isFinishing && !isDestroyed) dialog.show()
    }

    /**
     * Moves the selected albums' photos into folder (album name): MoveAlbumTask 1 checks the write
     * access (AlbumResultCallback resumes with moveItems) and, through the tree access, runs the move.
     * The fields hold what AlbumResultCallback hands back (folder, name, to an existing album, new).
     */
    fun performAlbumAction(folder: String, name: String, addToExisting: Boolean, created: Boolean) {
        sourcePath = folder
        targetPath = name
        keepSource = addToExisting
        overwrite = created
        option = resources.getInteger(R.integer.OPTION_MOVE)
        val images = ArrayList<Any?>()
        albumAdapter?.selectedItems?.forEach { images.addAll(it.data) }
        if (images.isEmpty()) return
        app.gallery.task.MoveAlbumTask(this, images, folder, name, created, 1).invoke()
    }

    fun moveItems(source: String, target: String, keep: Boolean, overwrite: Boolean) {
        performAlbumAction(source, target, keep, overwrite)
    }
}

/** Starts one of the helpers' suspend lambdas (a Function2 of scope and continuation) in scope. */
@Suppress("UNCHECKED_CAST")
internal fun launchTask(scope: CoroutineScope, task: Any) =
    scope.launch(block = task as suspend CoroutineScope.() -> Unit)

/** Runs one of the helpers' suspend lambdas in scope and waits for it. */
@Suppress("UNCHECKED_CAST")
internal suspend fun runTask(scope: CoroutineScope, task: Any) =
    (task as suspend CoroutineScope.() -> Unit).invoke(scope)
