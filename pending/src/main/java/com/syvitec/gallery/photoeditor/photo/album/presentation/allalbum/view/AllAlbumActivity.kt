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
import app.album.task2.AlbumResultCallback
import app.album.task2.AllAlbumActionLambda
import app.album.task2.AllAlbumLoadCoroutine
import app.album.task2.LoadAlbumsTask
import app.binding.TemplateBinding
import app.gallery.event.GalleryAction
import app.gallery.task.GalleryUtils
import com.selvenor.model.AlbumModel
import com.selvenor.utility.PreferenceStore
import com.syvitec.gallery.photoeditor.photo.album.R
import com.syvitec.gallery.photoeditor.photo.album.databinding.ActivityAllAlbumBinding
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * All albums ("see all" from the albums tab): the album grid with select mode (pin, rename, change
 * cover, add to, delete) and create album. AllAlbumLoader loads the albums; the clicks and results
 * run through app.album.task2.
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

        /** Moves or copies the selected albums' items into folder (path), asking for SD-card access where needed. */
        @JvmStatic
        fun openAlbum(activity: AllAlbumActivity, folder: File, path: String, overwrite: Boolean, created: Boolean) {
            activity.targetPath = path
            activity.overwrite = overwrite
            activity.sourcePath = activity.albumAdapter?.selectedItems?.filterIsInstance<AlbumModel>()
                ?.firstOrNull()?.path ?: ""
            launchTask(GalleryUtils.mainScope, AllAlbumLoadCoroutine(activity, null))
        }

        /** The album name dialog's answer: a new folder under Pictures that the selection goes into. */
        @JvmStatic
        fun createAlbum(activity: AllAlbumActivity, albumName: String, path: String, created: Boolean, overwrite: Boolean) {
            val target = path.ifEmpty {
                File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), albumName).path
            }
            openAlbum(activity, GalleryUtils.findOrCreateFolder(target), target, overwrite, created)
        }
    }

    lateinit var binding: ActivityAllAlbumBinding
    val viewModel: AllAlbumLoader by viewModel()
    /** The select menu, bound when its stub is first inflated (AllAlbumActionLambda 0). */
    @JvmField var templateBinding: TemplateBinding? = null
    val bottomMenuBinding: TemplateBinding? get() = templateBinding
    @JvmField var albumAdapter: AlbumAdapter2? = null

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

    /** SD-card tree access for rename, move and delete (AlbumResultCallback). */
    @JvmField val selectMediaLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { AlbumResultCallback(this, 0).onResult(it) }

    fun getPrefs(): PreferenceStore = preferenceStore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAllAlbumBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolBarLayout.titleText.setText(R.string.other_albums)
        binding.toolBarLayout.backButton.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.toolBarLayout.closeButton.setOnClickListener { AllAlbumActionLambda(this, 2).invoke() }
        binding.toolBarLayout.selectAllText.setOnClickListener { AllAlbumActionLambda(this, 1).invoke() }
        binding.toolBarLayout.propertyButton.setOnClickListener { AlbumActionHandler(this, 1).invoke(it) }
        listOf(
            binding.toolBarLayout.closeButton, binding.toolBarLayout.selectAllText, binding.toolBarLayout.deleteButton,
            binding.toolBarLayout.saveButton, binding.toolBarLayout.propertyButton, binding.toolBarLayout.settingButton,
            binding.toolBarLayout.proButton, binding.toolBarLayout.selectButton,
        ).forEach { it.visibility = View.GONE }

        albumAdapter = AlbumAdapter2(this, ArrayList<Any>(), AlbumActionHandler(this, 0), AllAlbumActionLambda(this, 0))
        binding.albumRecycler.layoutManager = GridLayoutManager(this, DEFAULT_SPAN)
        binding.albumRecycler.adapter = albumAdapter
        viewModel.albums.observe(this) { AlbumActionHandler(this, 2).invoke(it) }
        refreshAlbums()
    }

    /** Back: leaves select mode first, else closes the screen. */
    override fun onContentReady() {
        if (albumAdapter?.selectedItems?.isNotEmpty() == true) setSelectMode(false) else finishActivity(this)
    }

    override fun onEventReceived(event: GalleryAction) {
    }

    /** Reloads the albums (AllAlbumLoader posts them to albums). */
    fun refreshAlbums() {
        setLoadingVisible(true)
        launchTask(GalleryUtils.ioScope, LoadAlbumsTask(this, null))
    }

    fun refreshList() = refreshAlbums()

    fun setAlbumList(albums: ArrayList<Any>) {
        albumAdapter?.albums = albums
        binding.emptyLayout.visibility = if (albums.isEmpty()) View.VISIBLE else View.GONE
    }

    fun hideProgress() = setLoadingVisible(false)

    fun setLoadingVisible(visible: Boolean) {
        binding.progressBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setBusy(busy: Boolean) {
        isProcessing = busy
        setLoadingVisible(busy)
    }

    /** Select mode off (edit false): clears the selection and the select menu. */
    fun toggleEditMode(edit: Boolean) {
        if (!edit) setSelectMode(false) else AllAlbumActionLambda(this, 0).invoke()
    }

    fun setSelectMode(on: Boolean) {
        val adapter = albumAdapter ?: return
        if (!on) adapter.selectedItems.clear()
        adapter.notifyItemRangeChanged(0, adapter.albums.size, resources.getInteger(R.integer.SELECT_CHANGE))
        AllAlbumActionLambda(this, 0).invoke()
    }

    fun resetSelection() = setSelectMode(false)
}

/** Starts one of the helpers' suspend lambdas (a Function2 of scope and continuation) in scope. */
@Suppress("UNCHECKED_CAST")
internal fun launchTask(scope: CoroutineScope, task: Any) =
    scope.launch(block = task as suspend CoroutineScope.() -> Unit)
