package com.zenranix.presentation.mediafull.view.activity

import android.content.Intent
import android.media.MediaPlayer
import android.os.Handler
import android.view.View
import android.widget.PopupWindow
import media.track.BaseActivity
import app.config.ObserverConfig
import app.dispatch.CoroutineLauncher
import app.dispatch2.DeletePermissionCallback
import app.editor.actions.ActivityCallback
import app.editor.actions.ActivityCleanupTask
import app.editor.actions.EditorActions
import app.editor.actions.Holder
import app.editor.actions.Holder2
import app.editor.actions.RecycleBitmapHolder
import app.gallery.event.FavoriteChangedEvent
import app.gallery.event.HideViewsEvent
import app.gallery.event.MediaPathEvent
import app.gallery.event.MediaPathUpdateEvent
import app.gallery.event.RefreshEvent
import app.gallery.event.ScreenEvent
import app.gallery.task.BitmapLoader
import app.gallery.task.GalleryUtils
import app.gallery.task.StorageAccess
import app.gallery.ui.MediaPagerAdapter
import app.gallery.viewmodel.ViewModelBinder
import app.holder.BitmapHolder
import app.media.ImageFormats
import app.registry.ObserverRegistry
import app.result.ResultLauncher
import app.viewbinding.MediaFullScreenBinding
import com.selvenor.model.GalleryModel
import com.lanrofen.presentation.photoedit.view.activity.PhotoEditActivity
import com.syvitec.gallery.photoeditor.photo.album.R
import java.io.File
import java.io.Serializable

class MediaFullScreenActivity : BaseActivity() {

    var binding: MediaFullScreenBinding? = null
    var galleryData: MediaPagerAdapter? = null
    var hideControlsTask: Runnable? = null
    var uiHandler: Handler? = null
    var moreMenuPopup: PopupWindow? = null
    var isHidden: Boolean = false
    var mediaPlayer: MediaPlayer? = null
    var isMuted: Boolean = false
    var viewMode: Int = 0
    var currentFilePath: String = ""
    val lazyTimeFormat: Lazy<Any?> = lazy(EditorActions.timeFormatInitializer)
    var selectedOption: Int = 0
    val pickImageLauncher: ResultLauncher
    val deleteLauncher: ResultLauncher

    override fun onEventReceived(event: ScreenEvent) {
        when (event) {
            is RefreshEvent -> {
                CoroutineLauncher.startCoroutineInContext(
                    GalleryUtils.eventScope,
                    null,
                    null,
                    Holder(this, null),
                    3
                )
            }

            is HideViewsEvent -> {
                // Views are touched only while the activity is alive, because the event may arrive
                // after teardown.
                if (GalleryUtils.isActivityAlive(this)) {
                    binding?.leftPanel?.containerFrame?.visibility = View.GONE
                    binding?.overlayContainer?.visibility = View.GONE
                }
            }

            is MediaPathEvent -> {
                getViewModel().loadMediaByPath(event.path, ActivityCallback(this, 23))
            }

            is MediaPathUpdateEvent -> {
                // Unlike MediaPathEvent, an empty path here is ignored.
                if (event.path.isNotEmpty()) {
                    getViewModel().loadMediaByPath(event.path, ActivityCallback(this, 24))
                }
            }

            is FavoriteChangedEvent -> {
                // Only the item currently shown is compared. Matching stops at the first equal id.
                if (galleryData != null && getViewModel().pendingCount < galleryData!!.mediaList.size) {
                    val iterator = event.items.iterator()
                    while (true) {
                        if (!iterator.hasNext()) break
                        val id = iterator.next().id
                        if (id == (galleryData!!.mediaList[getViewModel().pendingCount] as GalleryModel).id) {
                            val isFavorite = (galleryData!!.mediaList[getViewModel().pendingCount] as GalleryModel).isFavorite
                            val isSelected = event.selected
                            // The model is written, and the info refreshed, only when the flag
                            // actually changes.
                            if (isFavorite != isSelected) {
                                (galleryData!!.mediaList[getViewModel().pendingCount] as GalleryModel).isFavorite = isSelected
                                updateCurrentItemInfo()
                            }
                            break
                        }
                    }

                }
            }
        }
    }

    override fun onCleanup() {
        val viewModel = getViewModel()
        val binder = ViewModelBinder(viewModel, 0)
        val config = ObserverConfig(false)
        // The binder fills the config before it is registered.
        binder.invoke(config)
        ObserverRegistry.register(config)
    }

    override fun onContentReady() {
        // Leaving the hidden state stops playback and rewinds to the start, so the video restarts
        // from the beginning next time.
        if (isHidden) {
            if (mediaPlayer?.isPlaying == true) {
                mediaPlayer?.stop()
                mediaPlayer!!.seekTo(0)
            }

            showBars(true, true)
            binding?.contentPager?.setPageTransformer(null)
            // The pending hide task is cancelled so the bars just shown are not hidden again.
            hideControlsTask?.let { uiHandler?.removeCallbacks(it) }
            isHidden = false
        } else {
            // When not hidden, this path only subscribes to screen events.
            subscribeScreenEvent()
        }
    }

    override fun onSetupComplete() {
        // Forces the lazy value to be created
        lazyTimeFormat.value
    }

    override fun onReleaseResources() {
        // Any exception is printed, and the steps after it are skipped.
        try {
            CoroutineLauncher.startCoroutineInContext(
                GalleryUtils.backgroundScope, null, null,
                Holder2(this, null),
                3
            )

            // The adapter is released before it is detached from the pager.
            galleryData?.release()
            galleryData = null

            binding?.contentPager?.adapter = null

            // The player is set to null after release so it is never released twice.
            mediaPlayer?.let {
                it.release()
                mediaPlayer = null
            }

            showBars(true, true)
            moreMenuPopup?.let {
                // A popup is dismissed only while it is showing.
                if (it.isShowing) it.dismiss()
                moreMenuPopup = null
            }
        } catch (e: Exception) {
            println(e.message)
        }
    }

    fun refreshSafely() {
        // A refresh failure closes the screen instead of leaving stale content.
        try {
            refreshContent()
        } catch (e: Exception) {
            println(e.message)
            BaseActivity.finishActivity(this)
        }
    }

    fun requestDelete(isMuted: Boolean) {
        // The delete option is recorded before validation, so it stays set even when the method
        // returns early.
        selectedOption = resources.getInteger(R.integer.OPTION_DELETE)
        this.isMuted = isMuted
        if (galleryData == null ||
            getViewModel().pendingCount < 0 ||
            getViewModel().pendingCount >= (galleryData?.mediaList?.size ?: 0)
        ) {
            // A null adapter also counts as empty here, so a refresh still runs. If that refresh
            // fails, the activity finishes.
            if (galleryData?.mediaList.isNullOrEmpty()) {
                galleryData?.notifyDataSetChanged()
                refreshSafely()
            }
            return
        }
        val pos = getViewModel().pendingCount
        // A null model or path gives an empty string rather than an exception.
        val path = (galleryData?.mediaList?.get(pos) as GalleryModel?)?.filePath.orEmpty()
        currentFilePath = path
        val message = getString(R.string.permission_is_required_for_delete_text)
        val callback = DeletePermissionCallback(this, isMuted, 2)
        StorageAccess.requestSdCardAccess(this, path, message, deleteLauncher, callback)
    }

    fun openEditor(openType: Int, isFromSuggestion: Boolean) {

        // Bounds are checked before any indexing; -1 is the "no item" position and shows the
        // corrupted-image toast instead of opening the editor.
        if (getViewModel().pendingCount == -1 || getViewModel().pendingCount >= galleryData!!.mediaList.size) {
            val string = resources.getString(R.string.toast_corrupted_image)
            GalleryUtils.showToast(this, string)
            return
        }
        if (galleryData != null) {
            // For these media types, animatedType 0 means not yet detected. The detected value is
            // stored back on the model so later calls skip detection. A value of 1 blocks editing.
            if ((galleryData!!.mediaList[getViewModel().pendingCount] as GalleryModel).mediaType == 4 || (galleryData!!.mediaList[getViewModel().pendingCount] as GalleryModel).mediaType == 64) {
                if ((galleryData!!.mediaList[getViewModel().pendingCount] as GalleryModel).animatedType == 0) {
                    val animatedType = GalleryUtils.detectAnimatedType((galleryData!!.mediaList[getViewModel().pendingCount] as GalleryModel).mediaType, (galleryData!!.mediaList[getViewModel().pendingCount] as GalleryModel).filePath)
                    (galleryData!!.mediaList[getViewModel().pendingCount] as GalleryModel).animatedType = animatedType
                    if (animatedType == 1) {
                        val string = resources.getString(R.string.toast_animated_image)
                        GalleryUtils.showToast(this, string)
                        return
                    }
                } else if ((galleryData!!.mediaList[getViewModel().pendingCount] as GalleryModel).animatedType == 1) {
                    val string = resources.getString(R.string.toast_animated_image)
                    GalleryUtils.showToast(this, string)
                    return
                }
            }
        }
        if (galleryData != null) {
            // HEIF images are checked in two steps: format support first, then an actual decode.
            // An exception in either step is only printed, and the remaining checks still run.
            if ((galleryData!!.mediaList[getViewModel().pendingCount] as GalleryModel).mediaType == 1 && ImageFormats.isHeif((galleryData!!.mediaList[getViewModel().pendingCount] as GalleryModel).filePath)) {
                try {
                    if (GalleryUtils.checkHeifSupport((galleryData!!.mediaList[getViewModel().pendingCount] as GalleryModel).filePath) == 0) {
                        val string = resources.getString(R.string.heif_image_toast)
                        GalleryUtils.showToast(this, string)
                        return
                    }
                    if (BitmapLoader.loadBitmap(this, (galleryData!!.mediaList[getViewModel().pendingCount] as GalleryModel).filePath) == null) {
                        val string = resources.getString(R.string.heif_corrupted_image_toast)
                        GalleryUtils.showToast(this, string)
                        return
                    }
                } catch (e: Exception) {
                    println(e.message)
                }
            } else {
                // Non-HEIF images are decoded once here only to prove the file is readable. On
                // failure the holder is handed to a background task so the bitmap is released off
                // the main thread.
                val bitmapHolder = BitmapHolder()
                try {
                    bitmapHolder.bitmap = BitmapLoader.loadBitmap(this, (galleryData!!.mediaList[getViewModel().pendingCount] as GalleryModel).filePath)
                    if (bitmapHolder.bitmap == null) {
                        val string = resources.getString(R.string.toast_corrupted_image)
                        GalleryUtils.showToast(this, string)
                        return
                    }
                } catch (e: OutOfMemoryError) {
                    println(e.message)
                    val string = resources.getString(R.string.outofmemory_msg)
                    GalleryUtils.showToast(this, string)
                    CoroutineLauncher.startCoroutineInContext(
                        GalleryUtils.backgroundScope,
                        null,
                        null,
                        RecycleBitmapHolder(bitmapHolder, null),
                        3
                    )
                    return
                } catch (e: Exception) {
                    println(e.message)
                    val string2 = resources.getString(R.string.toast_corrupted_image)
                    GalleryUtils.showToast(this, string2)
                    CoroutineLauncher.startCoroutineInContext(
                        GalleryUtils.backgroundScope, null, null,
                        ActivityCleanupTask(bitmapHolder, null),
                        3
                    )
                    return
                }
            }
        }
        // A zero-length file counts as corrupted even when it exists.
        if (galleryData != null && File((galleryData!!.mediaList[getViewModel().pendingCount] as GalleryModel).filePath).length() <= 0) {
            val string3 = resources.getString(R.string.toast_corrupted_image)
            GalleryUtils.showToast(this, string3)
            return
        }
        if (galleryData != null && ImageFormats.isUnsupportedFormat((galleryData!!.mediaList[getViewModel().pendingCount] as GalleryModel).filePath, resources)) {
            val string = resources.getString(R.string.this_image_format_not_support)

            GalleryUtils.showToast(this, string)
            return
        }
        // Without storage access, only a permission request is made and the editor is not opened;
        // the user has to trigger the edit again.
        if (StorageAccess.hasStorageAccess(this)) {
            if (galleryData != null) {
                // Existence and size are checked again just before launch, since the file may have
                // changed during the earlier checks.
                if (File((galleryData!!.mediaList[getViewModel().pendingCount] as GalleryModel).filePath).exists() && File((galleryData!!.mediaList[getViewModel().pendingCount] as GalleryModel).filePath).length() > 0) {

                    // These preference values are written before the launch.
                    preferenceStore.isFreshEdit?.setBoolean(true)
                    preferenceStore.editOpenType?.write(openType)
                    binding?.containerFrame?.visibility = View.VISIBLE
                    pickImageLauncher.launch(
                        Intent(this, PhotoEditActivity::class.java)
                            .putExtra(resources.getString(R.string.DATA), galleryData!!.mediaList[getViewModel().pendingCount] as Serializable)
                            .putExtra(resources.getString(R.string.TYPE), viewMode)
                            .putExtra(resources.getString(R.string.OPEN_TYPE), openType)
                            .putExtra("isFromSuggestion", isFromSuggestion),
                        null
                    )
                } else {
                    val string4 = getString(R.string.this_image_is_corrupted)
                    GalleryUtils.showToast(this, string4)
                }
            }
        } else {
            StorageAccess.requestStoragePermissions(this)
        }
    }

}
