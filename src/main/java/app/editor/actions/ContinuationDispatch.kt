/*
 * Turns a numeric case id and two captured values into one deferred action that runs wherever a
 * no-argument function is accepted. Each case casts the captured values to the types it expects,
 * so the creator must pass them in the order that case reads them; a wrong id or type fails with
 * an exception at run time. invoke always routes through perform and returns Unit, so callers get
 * no case-specific result. Cases update a screen directly, start work on the shared scopes in
 * GalleryUtils, or post EventBus events. An id with no case does nothing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.editor.actions

import com.syvitec.gallery.photoeditor.photo.album.presentation.allalbum.view.AllAlbumActivity
import android.content.Intent
import com.selvenor.model.GalleryModel
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.HomeActivity
import com.syvitec.gallery.photoeditor.photo.album.presentation.medialist.view.activity.MediaListActivity
import com.syvitec.gallery.photoeditor.photo.album.presentation.splash.view.SplashActivity
import app.album.task.AlbumsFragment
import app.gallery.event.ItemsUpdateEvent
import app.gallery.task.GalleryUtils
import android.view.View
import com.syvitec.gallery.photoeditor.photo.album.R
import com.syvitec.gallery.photoeditor.photo.album.presentation.systemcleaner.largeVideo.view.activity.LargeVideoActivity
import com.syvitec.gallery.photoeditor.photo.album.presentation.systemcleaner.screenshort.view.activity.ScreenShortActivity
import app.gallery.event.ClearEvent
import app.gallery.event.DeleteEvent
import app.gallery.event.RefreshEvent
import com.zenranix.presentation.mediafull.view.activity.HDBeautyEditActivity
import app.files.isValidFile
import app.gallery.event.PathEvent
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList
import java.io.File
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.selrabex.common.utilities.feedback.presentation.feedback.view.activity.FeedBackActivity
import app.feedback.TitleOrMessageAction as FeedbackResultCallback
import app.welratro.face.ResultCallback as FeedbackErrorHandler
import app.welratro.face.NewTokenHandler as FeedbackSubmitTask
import app.network.RequestHelper
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

/**
 * Runs one of several callbacks, chosen by [id], on the two captured values. These are the start
 * set's (10: the all-albums screen's new album, 12: the home media list loaded, 13: a new album made, 14: the media list reloads after
 * a permission, 20: the splash hands over to the next screen; 5, 6: the HD beauty result's save;
 * 9: the feedback screen's images are ready, so its form is sent; 21, 22: the cleaner's large
 * videos and screenshots after a delete);
 * the others are
 * ContinuationDispatch2.
 */
class ContinuationDispatch(
    val id: Int,
    val captured1: Any?,
    val captured2: Any?
): Lambda<Any?>(0), () -> Any? {

    /**
     * The when has only an else branch, so every id goes to perform and the result is Unit, even
     * for ids that perform does not handle.
     */
    override fun invoke(): Any? {
        return when (id) {
            else -> {
                perform()
                Unit
            }
        }
    }

    /**
     * Dispatches on id, and the two captured values change type from case to case: case 10 reads a
     * path String and then an AllAlbumActivity, while case 13 reads a path and then an
     * AlbumsFragment. An unlisted id falls through with no effect.
     */
    fun perform() {
        when (id) {
            5-> {
                with(captured1 as HDBeautyEditActivity) {
                    // Hides the progress loader, then broadcasts the saved path as a PathEvent
                    // before the launch-source check runs the follow-up action.
                    binding?.progressLoader?.visibility = View.GONE
                    EventBus.getDefault().post(PathEvent(captured2 as String))
                    GalleryUtils.checkLaunchSource(this, intent, EditActionLambda(this, 3) as () -> Unit)
                }
            }

            6-> {
                // A valid file goes to processDataPath on the IO scope. Otherwise the default
                // image is processed on the media scope and no file is passed.
                if ((captured1 as File).isValidFile()) {
                    GalleryUtils.ioScope.launch {
                        HDBeautyEditActivity.processDataPath(
                            captured2 as HDBeautyEditActivity, captured1, null
                        )
                    }
                } else {
                    GalleryUtils.mediaScope.launch {
                        HDBeautyEditActivity.processDataDefaultImage(
                            captured2 as HDBeautyEditActivity, null
                        )
                    }
                }
            }

            9-> {
                with(captured1 as FeedBackActivity) {
                    val helper = feedbackHelper
                    // The not-null assertion throws if db is null, before any network check or
                    // callback happens.
                    val runner = db!!
                    // Falls back to "en" when the lookup returns null.
                    val languageCode = feedBackRepo.getLanguageCode()?.get("") ?: "en"
                    // With no selected position the first subcategory is used. A null id becomes
                    // an empty string, which is still sent as the category field.
                    val categoryId = subCatgroyList[categoryAdapter?.selectedPosition ?: 0].id.orEmpty()
                    val subCat = subCategory
                    val feedback = captured2 as String
                    val paths = imageList
                    // This one callback receives both the no-network result below and the results
                    // of the submit task.
                    val callback = FeedbackResultCallback(this, 1)

                    val connectivityManager = getSystemService("connectivity") as ConnectivityManager
                    val networkCapabilities =
                        connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                    // Only an active network with cellular, Wi-Fi or Ethernet transport counts as
                    // online. No active network gives null capabilities and takes the else branch.
                    if (networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                                || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                                || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                    ) {
                        // Text fields are keyed by string resources, and each value is a text
                        // request body.
                        val fields = HashMap<String, RequestBody>()
                        fields[resources.getString(R.string.feedbackText)] =
                            feedback.toRequestBody(RequestHelper.textMediaType())
                        val entryDateKey = resources.getString(R.string.entryDate)
                        // The entry date is today's date in the resource pattern, formatted with
                        // an English locale so that digits and month names do not follow the
                        // device language.
                        val entryDate = SimpleDateFormat(
                            resources.getString(R.string.dd_MM_yyyy), Locale.ENGLISH
                        ).format(Date())
                        fields[entryDateKey] = entryDate.toRequestBody(RequestHelper.textMediaType())
                        fields[resources.getString(R.string.category)] =
                            categoryId.toRequestBody(RequestHelper.textMediaType())
                        val appNameKey = resources.getString(R.string.appNames)
                        fields[appNameKey] = resources.getString(R.string.andmaigallery)
                            .toRequestBody(RequestHelper.textMediaType())
                        // The subcategory field is left out entirely when it is empty, rather than
                        // sent blank.
                        if (subCat.isNotEmpty()) {
                            fields[resources.getString(R.string.subCategory)] =
                                subCat.toRequestBody(RequestHelper.textMediaType())
                        }
                        // With no images, parts is null instead of an empty list. Each image path
                        // becomes a form-data part under the same resource name, with the file's
                        // own name as its filename, so three paths give three parts.
                        val parts = if (paths.isNotEmpty()) {
                            val list = ArrayList<MultipartBody.Part>()
                            for (path in paths) {
                                val body = File(path).asRequestBody("multipart/form-data".toMediaTypeOrNull())
                                val partName = resources.getString(R.string.feedbackImages)
                                list.add(RequestHelper.createPart(partName, File(path).name, body))
                            }
                            list
                        } else {
                            null
                        }
                        // The runner executes the submit task together with the error handler, and
                        // both report back through callback.
                        runner.execute(
                            FeedbackSubmitTask(helper, paths, languageCode, fields, parts, this, callback),
                            FeedbackErrorHandler(callback, 6)
                        )
                    } else {
                        // Reports failure with the no-network message without building any
                        // request.
                        callback.invoke(false, resources.getString(R.string.feedback_network_not_available))
                    }
                }
            }

            21-> {
                with(captured1 as LargeVideoActivity) {
                    // The new list goes to both the view model and the adapter, and the selection
                    // is cleared so that no deleted item stays selected.
                    viewModel.galleryItems.value = captured2 as ArrayList<Any>
                    adapter?.run {
                        items = captured2 as ArrayList<Any>
                        selectedItems?.clear()
                        // The SELECT_CHANGE payload lets bound rows update partially. A null item
                        // list gives a zero-length range.
                        notifyItemRangeChanged(
                            0, items?.size ?: 0, resources.getInteger(R.integer.SELECT_CHANGE)
                        )
                    }
                    // Resets the toolbar title to the large-video title and shows the back button
                    // again.
                    binding.toolbarBinding.titleText.text = resources.getString(
                        R.string.tool_bar_large_video
                    )
                    binding.toolbarBinding.backButton.visibility = View.VISIBLE
                    GalleryUtils.showToast(
                        this, getString(R.string.selected_media_files_successfully_deleted)
                    )
                    // Delete, refresh and clear events are posted in that order, after the local
                    // list and toolbar have been updated.
                    EventBus.getDefault().post(DeleteEvent())
                    EventBus.getDefault().post(RefreshEvent())
                    EventBus.getDefault().post(ClearEvent())
                }
            }

            // Same steps as case 21, applied to the screenshot screen; only the toolbar title
            // differs.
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

            12-> {
                with(captured1 as HomeActivity) {
                    (captured2 as ArrayList<GalleryModel>).run {
                        // hasMedia reflects only this list, but the empty-state call also counts
                        // existing home data, so either a non-empty list or non-empty home live
                        // data passes true.
                        hasMedia = isNotEmpty()
                        setEmptyStateVisible(hasMedia || !viewModel.homeLiveData.value.isNullOrEmpty())
                        // Favorites are marked only when at least one favorite path exists. For
                        // example, favorites {/a.jpg} over items /a.jpg and /b.jpg mark the first
                        // true and the second false.
                        if (viewModel.favoritePaths.isNotEmpty()) {
                            forEach { it2 ->
                                it2.isFavorite = viewModel.favoritePaths.contains(it2.filePath)
                            }
                        }
                        // The third argument is true unless the first stored app-open count is
                        // exactly 1, including when no count is stored.
                        // The tabs take it on the main thread, where their views are.
                        val event = ItemsUpdateEvent(this, true, preferenceStore.appOpenCount?.read(0) != 1, 0)
                        runOnUiThread { EventBus.getDefault().post(event) }
                        // Inside run, this is the loaded list, which is what the event carries;
                        // this@with passes the HomeActivity. The call runs after the event has
                        // been queued to the UI thread.
                        HomeActivity.onMediaListLoaded(this@with)
                    }
                }
            }

            10-> {
                val path = captured1 as String
                // The folder is looked up or created from the path, and the same path is then
                // passed along with it to open the album.
                val folder = GalleryUtils.findOrCreateFolder(path)
                AllAlbumActivity.openAlbum(captured2 as AllAlbumActivity, folder, path, false, true)
            }

            19-> {
                // The search list's native ad arrived: no new request on rebind, and the divider shows.
                (captured1 as gallery.search.ui.SearchSectionAdapter).adLoaded = true
                ((captured2 as gallery.search.ui.AdViewHolder).binding.payload as android.view.View).visibility = android.view.View.VISIBLE
            }

            13-> {
                val path = captured1 as String
                // Same lookup as case 10, but the folder and path go to album creation in the
                // fragment.
                val folder = GalleryUtils.findOrCreateFolder(path)
                AlbumsFragment.createAlbum(captured2 as AlbumsFragment, folder, path, false, true)
            }

            14-> {
                (captured1 as Ref.BooleanRef).element = true
                // The shared flag is set before reloadMedia runs, so the scope holding the
                // BooleanRef sees true once this callback has started.
                with(captured2 as MediaListActivity) {
                    reloadMedia()
                }
            }

            20-> {
                (captured1 as SplashActivity).run {
                    // Starts the next screen with the given intent, then finishes the splash so
                    // that it leaves the back stack.
                    startActivity(captured2 as Intent)
                    finish()
                }
            }
        }
    }
}
