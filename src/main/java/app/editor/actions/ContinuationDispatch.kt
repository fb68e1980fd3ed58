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
import com.zenranix.presentation.mediafull.view.activity.HDBeautyEditActivity
import app.files.isValidFile
import app.gallery.event.PathEvent
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList
import java.io.File

/**
 * Runs one of several callbacks, chosen by [id], on the two captured values. These are the start
 * set's (10: the all-albums screen's new album, 12: the home media list loaded, 13: a new album made, 14: the media list reloads after
 * a permission, 20: the splash hands over to the next screen; 5, 6: the HD beauty result's save);
 * the others are
 * ContinuationDispatch2.
 */
class ContinuationDispatch(
    val id: Int,
    val captured1: Any?,
    val captured2: Any?
): Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        return when (id) {
            else -> {
                perform()
                Unit
            }
        }
    }

    fun perform() {
        when (id) {
            5-> {
                with(captured1 as HDBeautyEditActivity) {
                    binding?.progressLoader?.visibility = View.GONE
                    EventBus.getDefault().post(PathEvent(captured2 as String))
                    GalleryUtils.checkLaunchSource(this, intent, EditActionLambda(this, 3) as () -> Unit)
                }
            }

            6-> {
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

            12-> {
                with(captured1 as HomeActivity) {
                    (captured2 as ArrayList<GalleryModel>).run {
                        // Content stays shown if the list is empty but the view model still
                        // reports media.
                        hasMedia = isNotEmpty()
                        showContent(hasMedia || !viewModel.homeLiveData.value.isNullOrEmpty())
                        // Favorite flags are recomputed only when favorites exist; with none, each
                        // item keeps its current flag.
                        if (viewModel.favoritePaths.isNotEmpty()) {
                            forEach { it2 ->
                                it2.isFavorite = viewModel.favoritePaths.contains(it2.filePath)
                            }
                        }
                        // The third argument is true unless the first stored app-open count is
                        // exactly 1, including when no count is stored.
                        EventBus.getDefault().post(
                            ItemsUpdateEvent(
                                this,
                                true,
                                preferenceStore.appOpenCount?.read(0) != 1,
                                0
                            )
                        )
                        HomeActivity.onMediaListLoaded(this@with)
                    }
                }
            }

            10-> {
                val path = captured1 as String
                // The folder is looked up or created before the album opens, with the same path
                // passed alongside it.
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
                val folder = GalleryUtils.findOrCreateFolder(path)
                AlbumsFragment.createAlbum(captured2 as AlbumsFragment, folder, path, false, true)
            }

            14-> {
                (captured1 as Ref.BooleanRef).element = true
                with(captured2 as MediaListActivity) {
                    reloadMedia()
                }
            }

            20-> {
                (captured1 as SplashActivity).run {
                    // finish() follows startActivity so the splash screen does not remain on the
                    // back stack.
                    startActivity(captured2 as Intent)
                    finish()
                }
            }
        }
    }
}
