@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.media.actions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.selvenor.model.AlbumModel
import com.selvenor.model.GalleryModel
import com.zenranix.presentation.mediafull.view.activity.MediaFullScreenActivity
import com.syvitec.gallery.photoeditor.photo.album.R
import com.syvitec.gallery.photoeditor.photo.album.presentation.allalbum.view.AllAlbumActivity
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.HomeActivity
import com.syvitec.gallery.photoeditor.photo.album.presentation.medialist.view.activity.MediaListActivity
import com.caldebex.presentation.internalselectmedia.view.activity.InternalSelectMediaActivity
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import app.hostview.AlbumCallback
import app.hostview.ComposeHostView
import app.attach.DetachListener
import app.pooling.ListenerHolders
import app.constraint.ConstrainBlockScope
import app.constraint.ConstraintParentData
import app.constraint.ConstraintState
import app.constraint.InlineConstraintSet
import app.layout.MeasuredChild
import app.gallery.task.GalleryUtils
import app.gallery.task.SdCardUtils
import app.album.dialog.RenameProgressDialog
import app.album.task.AlbumsFragment
import app.fragments.AlbumsRenameCoroutine
import app.album.task.AllMediaFragment
import app.rename.RenameAlbumCoroutine
import app.album.dialog.DrawerBottomSheet
import app.analytics.AnalyticsLogger
import app.transition.TransitionOptions
import app.concurrent.EventBus
import app.events.HiddenMediaDeletedEvent
import app.events.MediaDeletedEvent
import app.notify.RefreshEvents
import app.http.CertificateChecker
import app.http.ServerAddress
import app.http.TlsHandshake
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * The kinds of MediaActionLambda other than the two grid taps (6, 8): they wait in pending/ until
 * their screens and internals are in the build.
 * Shared function object; [kind] selects which captured action runs on [invoke].
 */
class MediaActionLambda2(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?
) : Lambda(0), Function0<Any> {

    /**
     * Kinds 0 to 8 run a UI or storage action and return Unit; kind 9 and every larger kind filter
     * a certificate chain and return the resulting list.
     */
    override fun invoke(): Any = when (kind) {
        in 0..8 -> perform()
        9 -> cleanCertificates()
        else -> cleanCertificates()
    }

    /**
     * Kind 9 cleans a given certificate list for a given host. Every other kind reads the peer
     * chain from a handshake, uses the host of the server URL, and requires a chain cleaner to be
     * set.
     */
    fun cleanCertificates(): List<*> = when (kind) {
        9 -> {
            val holder = first as CertificateChecker
            val raw = second as List<Certificate>
            (holder.chainCleaner?.clean(raw, third as String) ?: raw).map { it as X509Certificate }
        }
        else -> {
            val holder = first as CertificateChecker
            val chain = (second as TlsHandshake).peerCertificates()
            holder.chainCleaner!!.clean(chain, (third as ServerAddress).url.host)
        }
    }

    fun perform() {
        when (kind) {
            0 -> {
                // Lays out lookahead children: resets their place order, places them, then
                // marks children that were not placed again.
                val layoutNode: LookaheadPass = first as LookaheadPass
                val layoutDelegate = layoutNode.layoutDelegate
                // The parent's place counter restarts at 0, so children placed in this pass get
                // fresh place orders.
                layoutDelegate.nextChildPlaceOrder = 0

                val list = layoutDelegate.layoutNode.OooO()
                val size = list.size
                // A do-while would read index 0 of an empty list, so it only runs when size is
                // above zero.
                if (size > 0) {
                    var i = 0
                    val content = list.content
                    do {
                        val node = content[i] as androidx.compose.ui.node.HISPj7KHQ7
                        val lookahead = node.oo0o0Oo.lookaheadPass!!
                        // Int.MAX_VALUE means "not placed in this pass". Saving the old order
                        // first lets the cleanup loop tell a child that was placed before from one
                        // that was never placed.
                        lookahead.previousPlaceOrder = lookahead.placeOrder
                        lookahead.placeOrder = Int.MAX_VALUE
                        if (lookahead.measuredByParent == 2) {
                            lookahead.measuredByParent = 3
                        }
                        i++
                    } while (i < size)
                }

                layoutNode.forEachAlignmentChild(AlignmentChildActions.beforeLayout)

                val lookaheadDelegate = layoutNode.innerCoordinator().lookaheadDelegate
                if (lookaheadDelegate != null) {
                    // Children get the parent delegate's alignment-placing flag before placement,
                    // and the flag is cleared to false after placement, so it only holds during
                    // placeChildren.
                    val bl = lookaheadDelegate.isPlacingForAlignment

                    var i = 0
                    val list2 = (third as NodeLayoutState).layoutNode.OooO0O0()
                    while (i < list2.size) {
                        val layoutNode2 = list2[i] as androidx.compose.ui.node.HISPj7KHQ7
                        layoutNode2.o0OO00O.outerCoordinator.findLookaheadDelegate()?.isPlacingForAlignment = bl
                        i++
                    }
                }

                val lookaheadOwner = second as LookaheadPlaceable
                // Placement must happen after the place-order reset and before the cleanup loop,
                // or every child would still carry Int.MAX_VALUE.
                lookaheadOwner.measureResult().placeChildren()

                val lookaheadDelegateAfter = layoutNode.innerCoordinator().lookaheadDelegate
                if (lookaheadDelegateAfter != null) {
                    var i = 0
                    val list3 = (third as NodeLayoutState).layoutNode.OooO0O0()
                    while (i < list3.size) {
                        val layoutNode3 = list3[i] as androidx.compose.ui.node.HISPj7KHQ7
                        layoutNode3.o0OO00O.outerCoordinator.findLookaheadDelegate()?.isPlacingForAlignment = false
                        i++
                    }
                }

                val listClean = layoutNode.layoutDelegate.layoutNode.OooO()
                val sizeClean = listClean.size
                if (sizeClean > 0) {
                    var i = 0
                    val contentClean = listClean.content
                    do {
                        val node = contentClean[i] as androidx.compose.ui.node.HISPj7KHQ7
                        val lookahead = node.oo0o0Oo.lookaheadPass!!
                        // A child is marked not placed only if it is still at the sentinel and was
                        // at some other order before. A child that was already unplaced last time
                        // is not marked again.
                        if (lookahead.previousPlaceOrder != lookahead.placeOrder && lookahead.placeOrder == Int.MAX_VALUE) {
                            lookahead.markSubtreeNotPlaced()
                        }
                        i++
                    } while (i < sizeClean)
                }

                layoutNode.forEachAlignmentChild(AlignmentChildActions.afterLayout)
            }

            1 -> {
                val view: View = first as ComposeHostView
                // Detaches both the attach-state listener and the callback held for this view, so
                // neither fires after teardown.
                view.removeOnAttachStateChangeListener(second as DetachListener)
                val callback = third as AlbumCallback
                ListenerHolders.holderOf(view).listeners.remove(callback)
            }

            2 -> {
                // Applies each child's constrain block to the state and records its parent data.
                val bodyItems = first as List<MeasuredChild>
                val parseResults = second as ConstraintState
                val bodySlots = third as InlineConstraintSet

                // For an empty list the range is 0..-1 and the loop body never runs.
                for (i in 0..bodyItems.size - 1) {
                    val slot = bodyItems[i].parentData()
                    val parsed = slot as? ConstraintParentData
                    if (parsed != null) {
                        val node = parsed.ref.id
                        val result = ConstrainBlockScope(node)
                        // The constrain block only queues tasks on the scope. They are applied to
                        // the state one by one afterwards, in the order they were queued.
                        parsed.constrain.invoke(result)
                        val callbacks = result.tasks
                        for (callback in callbacks) {
                            callback.invoke(parseResults)
                        }
                    }
                    // The entry is added even when it is null, so previousData stays index-aligned
                    // with bodyItems.
                    bodySlots.previousData.add(parsed)
                }
            }

            3 -> {
                val activity = first as AllAlbumActivity
                val fullpath = second as ArrayList<*>

                // Without all-files access, write access is checked or requested for the first
                // album's path, or for "" when there is none. If that fails the rename stops here
                // and is retried only after the user grants access.
                if (!SdCardUtils.hasAllFilesPermission(activity)) {
                    val data = fullpath.firstOrNull() as AlbumModel?
                    val basePath = data?.getPath() ?: ""
                    if (!SdCardUtils.canWriteOrRequestAccess(
                            activity,
                            basePath,
                            activity.storageAccessLauncher,
                            activity.manageStorageLauncher
                        )
                    ) {
                        return
                    }
                }

                val model = fullpath.firstOrNull() as AlbumModel?
                if (model != null) {
                    val path = model.getPath()

                    // The internal-storage and SD-card roots cannot be renamed. For them the user
                    // gets a toast instead.
                    if (model.getPath() != SdCardUtils.internalStoragePath() &&
                        model.getPath() != SdCardUtils.sdCardPath(activity)
                    ) {
                        activity.isRenaming = true
                        // Sizes the progress dialog from the album being renamed. It is 0
                        // when that album has no media list.
                        val totalImages: Int =
                            model.getData()?.size ?: 0
                        val renameProgressDialog = RenameProgressDialog(activity, totalImages)
                        // Showing a dialog on a finishing or destroyed activity would throw, so
                        // the dialog is created either way but only shown while the activity is
                        // alive.
                        if (!activity.isFinishing && !activity.isDestroyed) {
                            renameProgressDialog.show()
                        }

                        // The rename runs on the background context. The coroutine receives the
                        // dialog, so it can report progress and dismiss it.
                        GalleryUtils.backgroundContext.launch(
                            block = RenameAlbumCoroutine(
                                path,
                                third as String,
                                activity,
                                model,
                                renameProgressDialog,
                                null
                            ) as suspend CoroutineScope.() -> Unit
                        )
                    } else {
                        val rootMsg = activity.getString(R.string.cannot_rename_root_folder)
                        GalleryUtils.showToast(activity, rootMsg)
                    }
                }
            }

            4 -> {
                val drawerBottomSheet = first as DrawerBottomSheet
                // Extra keys are read from string resources, so the receiving activity must read
                // them through the same resource IDs.
                drawerBottomSheet.selectMediaLauncher.launch(
                    Intent(
                        drawerBottomSheet.requireContext(),
                        InternalSelectMediaActivity::class.java
                    ).putExtra(
                        (second as FragmentActivity).resources.getString(R.string.ALBUMNAME),
                        third as String
                    ).putExtra(
                        (second as FragmentActivity).resources.getString(R.string.FROM),
                        ""
                    ).putExtra(
                        (second as FragmentActivity).resources.getString(R.string.IS_SINGLE),
                        false
                    ).putExtra(
                        (second as FragmentActivity).resources.getString(R.string.TYPE),
                        0
                    ).putExtra(
                        (second as FragmentActivity).resources.getString(R.string.EVENTNAME),
                        (second as FragmentActivity).resources.getString(R.string.HOME_MENU_CREATE_ALBUMS_EVENT)
                    ),
                    null
                )
            }

            5 -> {
                val fragment = first as AlbumsFragment
                val requireActivity = fragment.requireActivity()
                // Same access gate as kind 3, except the path comes from the first media file of
                // the first album.
                if (!SdCardUtils.hasAllFilesPermission(requireActivity)) {
                    val permissionActivity = fragment.requireActivity()
                    val album = second as ArrayList<*>
                    val modelForPath = album.firstOrNull() as AlbumModel?
                    val gallery = modelForPath?.getData()?.firstOrNull()
                    val basePath = gallery?.getFilePath() ?: ""
                    if (!SdCardUtils.canWriteOrRequestAccess(
                            permissionActivity,
                            basePath,
                            fragment.storageAccessLauncher,
                            fragment.manageStorageLauncher
                        )
                    ) {
                        return
                    }
                }

                val album = second as ArrayList<*>
                val model = album.firstOrNull() as AlbumModel?
                if (model != null) {
                    val path = model.getPath()

                    // The root-folder check only runs while the fragment is attached.
                    if (fragment.activity != null && fragment.context != null) {
                        if (path == SdCardUtils.internalStoragePath() ||
                            path == SdCardUtils.sdCardPath(fragment.requireActivity())
                        ) {
                            val rootRenamePrompt = fragment.requireActivity()
                            val rootMsg = fragment.getString(R.string.cannot_rename_root_folder)
                            GalleryUtils.showToast(rootRenamePrompt, rootMsg)
                            return
                        }
                    }

                    fragment.isRenaming = true

                    val activity = fragment.requireActivity()
                    val totalImages: Int =
                        (album.firstOrNull() as AlbumModel?)?.getData()?.size ?: 0
                    val renameProgressDialog = RenameProgressDialog(activity, totalImages)
                    // requireActivity above has already thrown if the fragment is detached, so the
                    // non-null assertions here hold.
                    if (!fragment.activity!!.isFinishing &&
                        !fragment.activity!!.isDestroyed
                    ) {
                        renameProgressDialog.show()
                    }

                    GalleryUtils.backgroundContext.launch(
                        block = AlbumsRenameCoroutine(
                            fragment,
                            path,
                            third as String,
                            model,
                            renameProgressDialog,
                            null
                        ) as suspend CoroutineScope.() -> Unit
                    )
                }
            }

            6 -> {
                val fragment = first as AllMediaFragment
                if (fragment.getActivity() != null && fragment.getContext() != null) {
                    val mediaClickEvent =
                        fragment.resources.getString(R.string.HOME_ALL_MEDIA_MEDIA_CLICK_EVENT)
                    AnalyticsLogger.logEvent(null, mediaClickEvent)

                    // Ad placeholders are skipped so positions match the full-screen list.
                    val adapterItems: ArrayList<Any> =
                        (fragment.mediaAdapter?.items?.filterIsInstance<GalleryModel>()
                            ?.filter { it.getFileName() != fragment.resources.getString(R.string.AD) }
                            ?: emptyList()).toCollection(ArrayList<Any>())

                    val targetModel = third as GalleryModel
                    val index = adapterItems.indexOfFirst {
                        (it as GalleryModel).getId() == targetModel.getId()
                    }
                    // The index is taken from the filtered list, so it is also the position inside
                    // the full-screen list set just below.
                    if (index == -1 || index >= adapterItems.size) {
                        return
                    }

                    val activity = fragment.getActivity() as HomeActivity
                    // Blocks a second open while one is in progress. The flag is set before the
                    // activity starts.
                    if (activity.isMediaOpening) {
                        return
                    }

                    fragment.viewModel().fullScreenMedia.update(adapterItems)
                    (fragment.getActivity() as HomeActivity).isMediaOpening = true

                    val fullScreenIntent =
                        Intent(fragment.requireContext(), MediaFullScreenActivity::class.java)
                        .putExtra(fragment.resources.getString(R.string.POS), index)
                        .putExtra(fragment.resources.getString(R.string.TYPE), 0)

                    try {
                        val transitionOptions = TransitionOptions.makeSceneTransition(
                            (first as AllMediaFragment).requireActivity(),
                            second as View,
                            (first as AllMediaFragment).getString(R.string.shared_image_transition, index)
                        )
                        (first as AllMediaFragment).startActivity(
                            fullScreenIntent,
                            transitionOptions.activityOptions.toBundle()
                        )
                    } catch (e: Exception) {
                        // If the scene transition cannot be started, the activity is opened
                        // without it.
                        println(e.message)
                        fragment.startActivity(fullScreenIntent)
                    }
                }
            }

            7 -> {
                val activity = first as MediaListActivity
                activity.mediaAdapter?.let { adapter ->
                    adapter.setItems(second as ArrayList<*>)
                }
                activity.viewModel().mediaList.value = second as ArrayList<*>

                // When there is no adapter, the comparison with true is false and the empty layout
                // is hidden.
                if (activity.mediaAdapter?.items?.isEmpty() == true) {
                    activity.binding.emptyLayout.visibility = View.VISIBLE
                    activity.onMediaEmpty()
                } else {
                    activity.binding.emptyLayout.visibility = View.GONE
                }

                activity.resetSelection(true)

                val cleanupMessage =
                    activity.getString(R.string.selected_media_files_successfully_deleted)
                GalleryUtils.showToast(activity, cleanupMessage)

                // Hidden media posts its own event carrying the deleted items. Any other media
                // type posts a general refresh instead.
                if (activity.mediaType == activity.resources.getInteger(R.integer.HIDDEN_IMAGE)) {
                    EventBus.getDefault().post(
                        HiddenMediaDeletedEvent(third as ArrayList<*>)
                    )
                } else {
                    RefreshEvents.postRefresh(EventBus.getDefault())
                }

                EventBus.getDefault().post(MediaDeletedEvent())
                // Cleared last, after the list, the UI and the events are all updated.
                activity.isDeleting = false
            }

            else -> {
                val activity = first as MediaListActivity
                val mediaClickEvent = activity.resources.getString(R.string.MEDIA_LIST_MEDIA_CLICK_EVENT)
                AnalyticsLogger.logEvent(null, mediaClickEvent)

                // The flag is set before the lookup and cleared if the item is not found, so a
                // miss does not leave opening blocked.
                activity.isMediaOpening = true
                val adapterItems: ArrayList<Any> =
                    (activity.viewModel().mediaList.value as ArrayList<*>?)
                        ?.filterIsInstance<GalleryModel>()?.toCollection(ArrayList<Any>())
                        ?: ArrayList<Any>()

                val targetModel = third as GalleryModel
                // Matched by file path here, while kind 6 matches by ID.
                val index = adapterItems.indexOfFirst {
                    (it as GalleryModel).getFilePath() == targetModel.getFilePath()
                }
                if (index == -1 || index >= adapterItems.size) {
                    activity.isMediaOpening = false
                    return
                }

                activity.viewModel().fullScreenMedia.update(adapterItems)
                activity.isMediaOpening = true

                val fullScreenIntent = Intent(activity, MediaFullScreenActivity::class.java)
                    .putExtra(activity.resources.getString(R.string.POS), index)
                    .putExtra(
                        activity.resources.getString(R.string.TYPE),
                        when (activity.mediaType) {
                            // Hidden media passes the HIDDEN_IMAGE value itself as the type,
                            // location-wise media passes 1, and everything else passes 0.
                            activity.resources.getInteger(R.integer.HIDDEN_IMAGE) -> activity.resources.getInteger(R.integer.HIDDEN_IMAGE)
                            activity.resources.getInteger(R.integer.ALL_LOCATION_WISE_IMAGE) -> 1
                            else -> 0
                        }
                    )
                    .putExtra(
                        activity.resources.getString(R.string.IS_FROM_ALL_PHOTOS),
                        activity.mediaType == activity.resources.getInteger(R.integer.ALL_IMAGE)
                    )

                // The transition is built outside the try block. Only a failure in startActivity
                // falls back to opening without animation.
                val transitionOptions = TransitionOptions.makeSceneTransition(
                    activity,
                    second as View,
                    activity.getString(R.string.shared_image_transition, index)
                )
                try {
                    activity.startActivity(
                        fullScreenIntent,
                        transitionOptions.activityOptions.toBundle()
                    )
                } catch (e: Exception) {
                    println(e.message)
                    activity.startActivity(fullScreenIntent)
                }
            }
        }
    }
}
