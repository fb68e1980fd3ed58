/*
 * Opens the full-screen media viewer for a tapped item, either from the all-media grid fragment
 * (kind 6) or from a media list activity (kind 8). The caller captures the host screen as first,
 * the tapped View as second (the source of the shared-element transition) and the tapped
 * GalleryModel as third. Each path logs a click event, builds a list of GalleryModel items from
 * the screen's current data, finds the tapped item's position in it and stores the list through a
 * view-model replaceItems call. It then sets a flag on the host activity and starts the viewer
 * with position and type extras.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.media.actions

import android.content.Intent
import android.view.View
import com.selvenor.model.GalleryModel
import com.syvitec.gallery.photoeditor.photo.album.R
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.HomeActivity
import com.syvitec.gallery.photoeditor.photo.album.presentation.medialist.view.activity.MediaListActivity
import app.album.task.AllMediaFragment
import app.analytics.AnalyticsLogger
import app.transition.TransitionOptions
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Shared function object; [kind] selects which captured action runs on [invoke].
 */
class MediaActionLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?
) : Lambda<Any>(0), Function0<Any> {


    /**
     * Kinds 6 and 8 open the full-screen viewer from a grid tap; the other kinds are
     * MediaActionLambda2's (pending/).
     */
    override fun invoke(): Any = when (kind) {
        // perform returns Unit, so for these kinds invoke yields Unit; every other kind throws
        // instead of running anything.
        6, 8 -> perform()
        else -> throw ClassCastException("MediaActionLambda kind $kind: it is MediaActionLambda2's")
    }

    /**
     * first and third are cast without checks, so a host or model of another type throws
     * ClassCastException.
     */
    fun perform() {
        when (kind) {
            6 -> {
                val fragment = first as AllMediaFragment
                // A detached fragment skips the whole action, including the analytics event.
                if (fragment.getActivity() != null && fragment.getContext() != null) {
                    val mediaClickEvent =
                        fragment.resources.getString(R.string.HOME_ALL_MEDIA_MEDIA_CLICK_EVENT)
                    AnalyticsLogger.logEvent(null, mediaClickEvent)

                    // Ad placeholders are skipped so positions match the full-screen list.
                    val adapterItems: ArrayList<Any> =
                        (fragment.mediaAdapter?.items?.filterIsInstance<GalleryModel>()
                            ?.filter { it.fileName != fragment.resources.getString(R.string.AD) }
                            ?: emptyList()).toCollection(ArrayList<Any>())

                    // The position is counted in the filtered list. For example, adapter items [A,
                    // ad, B] with B tapped give index 1, not 2.
                    val targetModel = third as GalleryModel
                    val index = adapterItems.indexOfFirst {
                        (it as GalleryModel).id == targetModel.id
                    }
                    // An id not present in the filtered list, such as a tapped ad placeholder,
                    // ends the action without opening anything.
                    if (index == -1 || index >= adapterItems.size) {
                        return
                    }

                    val activity = fragment.getActivity() as HomeActivity
                    // This blocks a second launch while the flag is set. The click event has
                    // already been logged by this point, and the flag is not cleared anywhere in
                    // this method.
                    if (activity.isMediaOpening) {
                        return
                    }

                    // The list is replaced before the intent is built so the POS extra indexes
                    // into the same list the viewer is given.
                    fragment.homeViewModel.fullScreenMedia.replaceItems(adapterItems)
                    (fragment.getActivity() as HomeActivity).isMediaOpening = true

                    val fullScreenIntent =
                        Intent().setClassName(fragment.requireContext(), MEDIA_FULL_SCREEN_ACTIVITY)
                        .putExtra(fragment.resources.getString(R.string.POS), index)
                        .putExtra(fragment.resources.getString(R.string.TYPE), 0)

                    try {
                        // The transition name is formatted with the index, for example index 3
                        // fills shared_image_transition with 3, so each grid cell gets its own
                        // name.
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
                        // The fallback launches with the same extras but with no options bundle.
                        println(e.message)
                        fragment.startActivity(fullScreenIntent)
                    }
                }
            }

            8 -> {
                // Unlike kind 6, there is no attached-state check here, so the event is always
                // logged.
                val activity = first as MediaListActivity
                val mediaClickEvent = activity.resources.getString(R.string.MEDIA_LIST_MEDIA_CLICK_EVENT)
                AnalyticsLogger.logEvent(null, mediaClickEvent)

                // The flag is raised before the lookup and cleared only on the not-found return.
                activity.isNavigating = true
                // A null state value gives an empty list, so the lookup below yields -1 and the
                // action returns.
                val adapterItems: ArrayList<Any> =
                    (activity.getViewModel().stateHolder.value as ArrayList<*>?)
                        ?.filterIsInstance<GalleryModel>()?.toCollection(ArrayList<Any>())
                        ?: ArrayList<Any>()

                val targetModel = third as GalleryModel
                // Items are matched by filePath here, not by id as in kind 6.
                val index = adapterItems.indexOfFirst {
                    (it as GalleryModel).filePath == targetModel.filePath
                }
                if (index == -1 || index >= adapterItems.size) {
                    activity.isNavigating = false
                    return
                }

                activity.getViewModel().repository.replaceItems(adapterItems)
                activity.isNavigating = true

                // IS_FROM_ALL_PHOTOS is true only when mediaType equals ALL_IMAGE.
                val fullScreenIntent = Intent().setClassName(activity, MEDIA_FULL_SCREEN_ACTIVITY)
                    .putExtra(activity.resources.getString(R.string.POS), index)
                    .putExtra(
                        activity.resources.getString(R.string.TYPE),
                        when (activity.mediaType) {
                            // The branches are checked in order: HIDDEN_IMAGE passes its own
                            // integer on, ALL_LOCATION_WISE_IMAGE maps to 1 and any other
                            // mediaType maps to 0.
                            activity.resources.getInteger(R.integer.HIDDEN_IMAGE) -> activity.resources.getInteger(R.integer.HIDDEN_IMAGE)
                            activity.resources.getInteger(R.integer.ALL_LOCATION_WISE_IMAGE) -> 1
                            else -> 0
                        }
                    )
                    .putExtra(
                        activity.resources.getString(R.string.IS_FROM_ALL_PHOTOS),
                        activity.mediaType == activity.resources.getInteger(R.integer.ALL_IMAGE)
                    )

                // The transition is built inside the try block. A failure in building it or in
                // startActivity falls back to opening without animation.
                try {
                    val transitionOptions = TransitionOptions.makeSceneTransition(
                        activity,
                        second as View,
                        activity.getString(R.string.shared_image_transition, index)
                    )
                    activity.startActivity(
                        fullScreenIntent,
                        transitionOptions.activityOptions.toBundle()
                    )
                } catch (e: Exception) {
                    println(e.message)
                    // isNavigating stays true on both the animated path and this fallback path.
                    activity.startActivity(fullScreenIntent)
                }
            }
        }
    }

    /**
     * The name is shared by both kinds. It is resolved through setClassName against the caller's
     * context when the intent is started.
     */
    companion object {
        /** The full-screen viewer, opened by its class name. */
        const val MEDIA_FULL_SCREEN_ACTIVITY = "com.zenranix.presentation.mediafull.view.activity.MediaFullScreenActivity"
    }
}
