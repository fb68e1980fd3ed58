@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.editor.actions

import android.content.Intent
import android.media.MediaPlayer
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.view.View

import com.selvenor.model.GalleryModel
import com.zenranix.presentation.mediafull.view.activity.AdjustBrushEditActivity
import com.zenranix.presentation.mediafull.view.activity.BlurEditActivity
import com.zenranix.presentation.mediafull.view.activity.ColorizeActivity
import com.zenranix.presentation.mediafull.view.activity.EnhanceEditActivity
import com.zenranix.presentation.mediafull.view.activity.HDBeautyEditActivity
import com.zenranix.presentation.mediafull.view.activity.MediaFullScreenActivity
import com.zenranix.presentation.mediafull.view.activity.RemoveAIEditActivity
import com.selrabex.common.utilities.feedback.presentation.feedback.view.activity.FeedBackActivity
import com.syvitec.gallery.photoeditor.photo.album.R
import com.syvitec.gallery.photoeditor.photo.album.presentation.allalbum.view.AllAlbumActivity
import com.syvitec.gallery.photoeditor.photo.album.presentation.favorite.view.FavoriteActivity
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.HomeActivity
import com.syvitec.gallery.photoeditor.photo.album.presentation.medialist.view.activity.MediaListActivity
import com.syvitec.gallery.photoeditor.photo.album.presentation.moments.view.MomentsActivity
import com.syvitec.gallery.photoeditor.photo.album.presentation.recycle.view.activity.RecycleActivity
import com.syvitec.gallery.photoeditor.photo.album.presentation.splash.view.SplashActivity
import com.syvitec.gallery.photoeditor.photo.album.presentation.systemcleaner.largeVideo.view.activity.LargeVideoActivity
import com.syvitec.gallery.photoeditor.photo.album.presentation.systemcleaner.screenshort.view.activity.ScreenShortActivity

import app.album.AlbumScreen
import app.binding.RecycleLayoutBinding
import app.cache.CacheDispatcher
import app.common.LaunchCallback
import app.flow.core.SuspendIntrinsics
import app.enums.EnumDescriptor
import app.enums.EnumHolder
import app.enums.SerializerCache
import app.feedback.result.FeedbackResultCallback
import app.feedback.submit.FeedbackErrorHandler
import app.feedback.submit.FeedbackSubmitTask
import app.files.isValidFile
import app.gallery.event.ClearEvent
import app.gallery.event.DeleteEvent
import app.gallery.event.PathEvent
import app.gallery.event.RefreshEvent
import app.gallery.event.UpdateEvent
import app.gallery.task.GalleryUtils
import app.layout.ActionsLayoutBinding
import app.network.RequestHelper
import app.search.SearchBar
import app.search.SearchController
import app.shared.SharedUtils
import app.view.ViewFinder
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass
import kotlinx.coroutines.launch
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.JsonNamingStrategy
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Http2Stream
import okhttp3.internal.http2.Settings
import okhttp3.internal.platform.Platform
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale

/**
 * Runs one of several callbacks, chosen by [id], on the two captured values. The start set's
 * (12, 13, 14, 20) are ContinuationDispatch.
 */
class ContinuationDispatch2(
    val id: Int,
    val captured1: Any?,
    val captured2: Any?
): Lambda<Any?>(0), () -> Any? {

    /**
     * Id 24 builds an enum descriptor; every other id that reaches here (only 25 from invoke)
     * builds an element descriptor named by captured1, with the holder in captured2.
     */
    fun buildDescriptor(): SerialDescriptor {
        return when (id) {
            24 -> {
                val ooo = captured1 as EnumHolder<*>
                // A non-null descriptorOverride is returned as is; otherwise one entry per value
                // is added in the order of values, each with false as its second argument.
                ooo.descriptorOverride ?: run {
                    val entries = ooo.values
                    EnumDescriptor(captured2 as String, entries.size).also {
                        for (loop in entries) {
                            it.addEntry(loop.name, false)
                        }
                    }
                }
            }

            else -> {
                SuspendIntrinsics.createElement(
                    captured1 as String,
                    oOOO0O0O.oO0OOoOO.OooO0o.DxDJysLV5r,
                    emptyArray<SerialDescriptor>(),
                    ViewFinder.Lambda13(
                        captured2 as EnumHolder<*>,
                        13
                    )
                )
            }
        }
    }

    /**
     * Ids 7 and 23 to 27 return a value; every other id runs perform() and returns Unit. Ids 24
     * and 25 both reach buildDescriptor, which branches on id again.
     */
    override fun invoke(): Any? {
        return when (id) {
            7-> {
                (captured1 as ArrayList<String>).run {
                    if (isNotEmpty()) {
                        // Shuffles the caller's list in place, so its order changes for everyone
                        // holding it; only the first path after shuffling is tried.
                        shuffle()
                        File(get(0)).run {
                            // A missing file or an empty list falls back to the bundled slideshow
                            // track. MediaPlayer.create returns null when it cannot prepare the
                            // source.
                            if (exists()) MediaPlayer.create(
                                captured2 as MediaFullScreenActivity, Uri.fromFile(this)
                            ) else MediaPlayer.create(
                                captured2 as MediaFullScreenActivity, R.raw.slideshow_music
                            )
                        }
                    } else {
                        MediaPlayer.create(
                            captured2 as MediaFullScreenActivity, R.raw.slideshow_music
                        )
                    }
                }
            }

            23->{
                EnumHolder.Wrapper((captured1 as SerializerCache).compute(captured2 as KClass<*>))
            }

            24->{
                buildDescriptor()
            }

            25->{
                buildDescriptor()
            }

            26->{
                val kk = captured1 as SerialDescriptor
                val v = captured2 as Json
                val map = LinkedHashMap<String, Int>()
                // Case folding applies only when the Json instance decodes enums
                // case-insensitively and the descriptor is an enum.
                val lowercaseEnabled = v.configuration.decodeEnumsCaseInsensitive &&
                        kk.kind == SerialKind.ENUM

                CacheDispatcher.prepare(kk, v)

                for (index in 0 until kk.elementsCount) {
                    val annotations = kk.getElementAnnotations(index)
                        .filterIsInstance<JsonNames>()
                    // An element with more than one JsonNames annotation gets null here, so none
                    // of its alternative names are added.
                    val named = annotations.singleOrNull()

                    if (named != null) {
                        for (name in named.names) {
                            CacheDispatcher.put(
                                map, kk, if (lowercaseEnabled) name.lowercase(Locale.ROOT) else name, index)
                        }
                    }
                    // The element's own name is added only in its lowercased form, and only when
                    // case folding is on.
                    val label = if (lowercaseEnabled) kk.getElementName(index).lowercase(Locale.ROOT) else null
                    if (label != null) {
                        CacheDispatcher.put(map, kk, label, index)
                    }
                }
                // An empty result is returned as the shared empty map rather than the new
                // LinkedHashMap.
                if (map.isEmpty()) emptyMap<String, Int>() else map
            }

            27->{
                val ooo = captured1 as SerialDescriptor
                val count = ooo.elementsCount
                val names = arrayOfNulls<String>(count)
                if (count > 0) {
                    SharedUtils.ensureNotNull(captured2)
                    // Each slot holds the naming strategy's JSON name of the element at the same index.
                    for (index in 0 until count) {
                        names[index] = (captured2 as JsonNamingStrategy).serialNameForJson(ooo, index, ooo.getElementName(index))
                    }
                }
                // One name per element, or an empty array when there are none.
                names
            }

            else -> {
                perform()
                Unit
            }
        }
    }

    fun perform() {
        when (id) {
            // A valid file is processed on ioScope; anything else loads the default image on
            // mediaScope instead.
            0-> {
                if ((captured1 as File).isValidFile()) {
                    GalleryUtils.ioScope.launch {
                        AdjustBrushEditActivity.processDataPath(
                            captured2 as AdjustBrushEditActivity, captured1, null
                        )
                    }
                } else {
                    GalleryUtils.mediaScope.launch {
                        AdjustBrushEditActivity.processDataDefaultImage(
                            captured2 as AdjustBrushEditActivity, null
                        )
                    }
                }
            }
            1-> {
                with(captured1 as BlurEditActivity) {
                    binding?.progressLoader?.visibility = View.GONE
                    // The new path is posted before checkLaunchSource runs, so subscribers get it
                    // whatever the callback then does.
                    EventBus.getDefault().post(PathEvent(captured2 as String))
                    GalleryUtils.checkLaunchSource(this, intent, BlurEditCallback(this, 2))
                }
            }

            2-> {
                with(captured1 as ColorizeActivity) {
                    binding?.progressLoader?.visibility = View.GONE
                    EventBus.getDefault().post(PathEvent(captured2 as String))
                    GalleryUtils.checkLaunchSource(this, intent, ColorizeCallback(this, 2))
                }
            }

            3-> {
                with(captured1 as EnhanceEditActivity) {
                    binding?.progressLoader?.visibility = View.GONE
                    EventBus.getDefault().post(PathEvent(captured2 as String))
                    GalleryUtils.checkLaunchSource(this, intent, EnhanceEditCallback(this, 3))
                }
            }

            4-> {
                if ((captured1 as File).isValidFile()) {
                    GalleryUtils.ioScope.launch {
                        EnhanceEditActivity.processDataPath(
                            captured2 as EnhanceEditActivity, captured1, null
                        )
                    }
                } else {
                    GalleryUtils.mediaScope.launch {
                        EnhanceEditActivity.processDataDefaultImage(
                            captured2 as EnhanceEditActivity, null
                        )
                    }
                }
            }

            8-> {
                with(captured1 as RemoveAIEditActivity) {
                    binding.progressLoader.visibility = View.GONE
                    EventBus.getDefault().post(PathEvent(captured2 as String))
                    GalleryUtils.checkLaunchSource(this, intent, RemoveAIEditCallback(this, 2))
                }
            }

            10-> {
                val path = captured1 as String
                // The folder is looked up or created before the album opens, with the same path
                // passed alongside it.
                val folder = GalleryUtils.findOrCreateFolder(path)
                AllAlbumActivity.openAlbum(captured2 as AllAlbumActivity, folder, path, false, true)
            }

            11-> {
                with(captured1 as FavoriteActivity) {
                    // The callback id differs per screen (14 here, 19 for moments, 21 for
                    // recycle); captured2 is the action passed into it.
                    GalleryUtils.checkLaunchSource(
                        this, intent, LaunchCallback(14, captured2 as () -> Unit)
                    )
                }
            }




            15-> {
                with(captured1 as MediaListActivity) {
                    mediaListAdapter?.run {
                        setItems(captured2 as ArrayList<Any>)
                    }
                    viewModel.hiddenItems.value = captured2 as ArrayList<Any>
                    val items = mediaListAdapter?.items
                    // With no adapter, items is null and the empty view stays hidden.
                    if (items != null && items.isEmpty()) {
                        showEmptyView()
                        binding.emptyLayout.visibility = View.VISIBLE
                    } else {
                        binding.emptyLayout.visibility = View.GONE
                    }
                    resetSelection(true)
                    GalleryUtils.showToast(
                        this@with, getString(R.string.selected_media_files_successfully_hide)
                    )
                    SharedUtils.postRefresh(EventBus.getDefault())
                    // taskCompleted is cleared only after the list, view model and selection are
                    // updated.
                    taskCompleted = false
                }
            }

            16-> {
                with(captured1 as MomentsActivity) {
                    GalleryUtils.checkLaunchSource(
                        this, intent, LaunchCallback(19, captured2 as () -> Unit)
                    )
                }
            }

            17-> {
                (captured1 as RecycleActivity).adapter?.run {
                    // Selection is cleared before the action button becomes clickable again.
                    selectedItems?.clear()
                }
                ((captured2 as RecycleLayoutBinding).actionsLayout as ActionsLayoutBinding).actionButton.isClickable =
                    true
            }

            18-> {
                with(captured1 as RecycleActivity) {
                    GalleryUtils.checkLaunchSource(
                        this, intent, LaunchCallback(21, captured2 as () -> Unit)
                    )
                }
            }

            19-> {
                (captured1 as SearchController).isSearching = true
                (captured2 as SearchBar).binding.searchDivider.visibility = View.VISIBLE
            }


            21-> {
                with(captured1 as LargeVideoActivity) {
                    viewModel.galleryItems.value = captured2 as ArrayList<Any>
                    adapter?.run {
                        items = captured2 as ArrayList<Any>
                        selectedItems?.clear()
                        // The SELECT_CHANGE payload goes with the change notification; with null
                        // items the range is empty.
                        notifyItemRangeChanged(
                            0, items?.size ?: 0, resources.getInteger(R.integer.SELECT_CHANGE)
                        )
                    }
                    binding.toolbarBinding.titleText.text = resources.getString(
                        R.string.tool_bar_large_video
                    )
                    binding.toolbarBinding.backButton.visibility = View.VISIBLE
                    GalleryUtils.showToast(
                        this, getString(R.string.selected_media_files_successfully_deleted)
                    )
                    // Delete, refresh and clear events are posted in that order.
                    EventBus.getDefault().post(DeleteEvent())
                    EventBus.getDefault().post(RefreshEvent())
                    EventBus.getDefault().post(ClearEvent())
                }
            }

            22-> {
                with(captured1 as ScreenShortActivity) {
                    viewModel.galleryItems.value = captured2 as ArrayList<Any>
                    adapter?.run {
                        items = captured2 as ArrayList<Any>
                        selectedItems?.clear()
                        notifyItemRangeChanged(
                            0, items?.size ?: 0, resources.getInteger(R.integer.SELECT_CHANGE)
                        )
                    }
                    binding.toolbarBinding.titleText.text = resources.getString(
                        R.string.tool_bar_screenshot
                    )
                    binding.toolbarBinding.backButton.visibility = View.VISIBLE
                    GalleryUtils.showToast(
                        this, getString(R.string.selected_media_files_successfully_deleted)
                    )
                    EventBus.getDefault().post(DeleteEvent())
                    EventBus.getDefault().post(RefreshEvent())
                    EventBus.getDefault().post(ClearEvent())
                }
            }

            28->{
                val ooo = captured1 as Http2Connection
                // The ref must hold Settings; a null or other value makes the cast throw.
                ooo.listener.onSettings(ooo, (captured2 as Ref.ObjectRef<*>).element as Settings)
            }

            else -> {
                // Every id not matched above ends here, so captured1 must be an Http2Connection
                // and captured2 its stream.
                with(captured1 as Http2Connection) {
                    try {
                        listener.onStream(captured2 as Http2Stream)
                    } catch (e: IOException) {
                        // Only an IOException from the listener is caught; it is logged at level 4
                        // and the stream is closed with PROTOCOL_ERROR, while other exceptions
                        // propagate.
                        Platform.get().log(
                            "Http2Connection.Listener failure for " + connectionName,
                            4,
                            e
                        )
                        try {
                            (captured2 as Http2Stream).close(ErrorCode.PROTOCOL_ERROR, e)
                        } catch (ignored: IOException) {
                            // A failure to close the stream is ignored.
                        }
                    }
                }
            }
        }
    }
}
