/*
 * Feeds a ViewPager2 of full-screen pages from mediaList: items of mediaType 2 get a video page
 * (thumbnail plus PlayerView), and all others get an image page with a gesture-controlled image
 * and a GraphicOverlay sized to the fitted image. Binding an image reads its EXIF orientation into
 * the shared rotationVal, which sizes the overlay and later serves as the old rotation in
 * applyRotation. A rotation request from rotate or applyRotation turns the view at once, then
 * cacheImage runs on GalleryUtils.ioScope: it writes the new EXIF orientation, swaps the stored
 * dimension, resizes the overlay on the main scope, saves through cacheTimer and dispatches an
 * event. A single player field, its currentBinding and a progress runnable on handler serve the
 * video pages; pauseVideo and resumeVideo hand control to each other through isPausedByUser, and
 * releasePlayer returns the page to its thumbnail.
 */
package app.gallery.ui

import android.app.Activity
import android.graphics.BitmapFactory
import android.graphics.Point
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.actions.AdapterClickListener
import app.gallery.ui.OverlayClearTask as MediaViewHolder
import app.gallery.ui.OcrResultHandler as OnOpListener
import app.reminder.PermissionDialogBinding
import app.media.tasks.BitmapUtilsKt
import com.bumptech.glide.load.engine.DiskCacheStrategy as CacheStrategy
import app.dispatch.CallbackDispatcher
import app.click.ClickDispatcher
import app.views.ViewFinder as ListConverter
import app.data.GalleryRepository
import app.speed.SpeedMenuBinding as MediaItemBaseHolder
import app.concurrent.EventBus as Dispatcher
import app.gallery.event.MediaDetailsEvent as GalleryResult
import fullview.gesture.TransformState as ImageState
import app.transform.GravityUtils as GestureUtils
import com.bumptech.glide.request.RequestOptions as ImageLoadOptions
import app.gallery.task.GalleryUtils
import app.gallery.task.ImageUtils
import app.ui.dispatch.DebugLog as ViewInflater
import com.bumptech.glide.Priority as LoadPriority
import kotlin.math.round
import androidx.exifinterface.media.ExifInterface as CacheKey
import app.gallery.click.ActionClickListener as ActionClickListener2
import app.rotation.RotationQueue
import com.bumptech.glide.signature.ObjectKey as SignatureKey
import app.tasks.AdapterRunnable
import app.view.LoadingPageBinding as ViewUtils
import com.selvenor.model.GalleryModel
import com.selvenor.utility.PreferenceStore
import com.bumptech.glide.Glide
import com.zenranix.custom.gestures.views.GestureImageView
import com.zenranix.custom.overlay.GraphicOverlay
import com.zenranix.presentation.mediafull.view.activity.MediaFullScreenActivity
import com.syvitec.gallery.photoeditor.photo.album.R
import java.io.File
import kotlin.math.floor
import kotlinx.coroutines.launch

/**
 * Holds the callbacks the pages fire and the playback, speed and rotation state that the page
 * helpers read through the owner reference each holder receives. The adapter must be created on a
 * thread with a Looper, because handler is built from Looper.myLooper()!!.
 */
class FullMediaAdapter(
    @JvmField val activity: Activity,
    @JvmField var mediaList: ArrayList<GalleryModel>,
    @JvmField val viewPager: ViewPager2,
    @JvmField val isReadOnly: Boolean,
    @JvmField val onBackPressed: () -> Unit,
    @JvmField val onSpeedClick: (Boolean) -> Unit,
    @JvmField val onImageLoaded: (Any?) -> Unit,
    @JvmField val onTextClick: (Any?) -> Unit,
    @JvmField val onLongPress: (Any?, Any?) -> Unit,
    @JvmField val onRotateClick: (Any?) -> Unit,
    @JvmField val onDoubleTap: () -> Unit,
    @JvmField val onScaleChanged: () -> Unit,
    @JvmField val onFlingStart: () -> Unit,
    @JvmField val cacheTimer: GalleryRepository,
    @JvmField val onSwipe: (Any?, Any?, Any?, Any?) -> Unit,
    @JvmField val onPageChanged: (Any?) -> Unit,
    @JvmField val onReady: (Any?) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The player currently attached to a page, or null. releasePlayer releases it and resets it to
     * null, and each player method here checks it for null first.
     */
    @JvmField var player: ExoPlayer? = null
    @JvmField var isPlaying = false
    @JvmField var scaleFactor = 0f
    @JvmField var isSpeedSet = false
    /**
     * Binding of the video page that owns player. releasePlayer uses it to detach the player and
     * bring the thumbnail back, then clears it.
     */
    @JvmField var currentBinding: PermissionDialogBinding? = null
    /**
     * Set only when resumeVideo pauses a playing player. Together with a non-null player, it is
     * the condition under which pauseVideo starts playback again, so a video paused any other way
     * is not resumed by pauseVideo.
     */
    @JvmField var isPausedByUser = false
    @JvmField val VIEW_TYPE_IMAGE = 1
    @JvmField val VIEW_TYPE_VIDEO = 2
    @JvmField val VIEW_TYPE_LOADING = 3
    /**
     * Index into speedArray and into the five speed marks. The default of 2 selects 1f, normal
     * speed. A value outside 0..4 makes restartPlayerOnSpeedChange throw and leaves the marks in
     * updateRotationVisibility untouched.
     */
    @JvmField var speedIndex = 2
    @JvmField val speedArray = floatArrayOf(0.25f, 0.5f, 1f, 1.5f, 2f)
    /**
     * Copied from the bound item's dimension string. onBindViewHolder checks it for an "x" before
     * choosing the shape-based zoom rule.
     */
    @JvmField var dimension = ""

    // EXIF orientation of the image bound last
    @JvmField var rotationVal = 1
    /**
     * Also exposed as logBuilder. Both names refer to the same instance, so text appended through
     * either is visible through both.
     */
    @JvmField val sb = StringBuilder()
    @JvmField val pendingImages = ArrayList<Any>()
    @JvmField val pendingVideos = ArrayList<Any>()

    init {
        // allocated and discarded
        ArrayList<Any>()
    }

    /**
     * The runnable that pauseVideo posts to handler when it restarts playback, and whose pending
     * posts resumeVideo removes when it pauses.
     */
    @JvmField val listener = AdapterRunnable(this, 29)
    /**
     * Bound to the constructing thread's Looper. The !! throws if that thread has none.
     */
    @JvmField val handler = Handler(Looper.myLooper()!!)
    // The player helpers' names for the handler and the progress runnable.
    @JvmField val mainHandler: Handler = handler
    @JvmField val resumeRunnable: Runnable = listener
    /**
     * Screen size in pixels, read once at construction. When the store has no value it is 0, and
     * the overlay sizing and image loading below then receive 0.
     */
    @JvmField val SCREEN_WIDTH_PIXEL: Int
    @JvmField val SCREEN_HEIGHT_PIXEL: Int

    init {
        // A local lazy delegate: the store is fetched on its first read on the next line, and both
        // reads share that one instance.
        val store by lazy { PreferenceStore.getInstance(activity) }
        SCREEN_WIDTH_PIXEL = store.screenWidth?.read(0) ?: 0
        SCREEN_HEIGHT_PIXEL = store.screenHeight?.read(0) ?: 0
    }

    /**
     * Restarts playback only when the player exists and was paused by resumeVideo. It then reposts
     * the progress runnable, reports true through onTextClick and clears isPausedByUser, so a
     * second call does nothing.
     */
    fun pauseVideo() {
        player?.takeIf { isPausedByUser }?.let {
            it.play()
            handler.post(listener)
            onTextClick(true)
            isPausedByUser = false
        }
    }

    /**
     * Pauses only a player that is currently playing: it stops playback, drops the pending
     * progress runnable, reports false through onTextClick and marks the pause as the user's, so
     * that pauseVideo may later resume it.
     */
    fun resumeVideo() {
        player?.takeIf { it.isPlaying }?.let {
            it.pause()
            handler.removeCallbacks(listener)
            onTextClick(false)
            isPausedByUser = true
        }
    }

    /**
     * Releases the player before nulling it, then detaches it from the page's PlayerView and swaps
     * the visible views back to the thumbnail. With no player, the view reset still runs whenever
     * currentBinding is set.
     */
    fun releasePlayer() {
        player?.apply { release(); player = null }
        currentBinding?.apply {
            (contentView as PlayerView?)?.player = null
            (thumbnail as GestureImageView?)?.visibility = View.VISIBLE
            (contentView as PlayerView?)?.visibility = View.GONE
        }
        currentBinding = null
    }

    // The viewer's names for the three above.
    fun resumePlayback() = resumeVideo()

    fun pausePlayback() = pauseVideo()

    fun release() = releasePlayer()

    /**
     * Applies speedArray[speedIndex] to the current playback parameters (speedIndex 0 gives
     * 0.25x), then calls pauseVideo, which restarts playback only if the user had paused it.
     */
    fun restartPlayerOnSpeedChange() {
        player?.apply {
            playbackParameters = playbackParameters.withSpeed(speedArray[speedIndex])
            pauseVideo()
        }
    }

    /**
     * Serialised through RotationQueue.isCaching: a call arriving while another runs only queues
     * its angle. The running call then takes the last queued angle instead of its own and clears
     * the queue, so only the latest request of a burst is written. Degrees map to an EXIF
     * orientation: 90 to 6, 270 or -90 to 8, and 360 to 1. Nothing is written or dispatched when
     * the file already has that orientation. Any exception or OutOfMemoryError is printed and the
     * flag is reset, so later calls run again instead of queuing.
     */
    fun cacheImage(angle: Float, galleryModel: GalleryModel, binding: PermissionDialogBinding) {
        try {
            if (!RotationQueue.isCaching) {
                RotationQueue.isCaching = true
                var degrees = angle
                // A queued angle replaces the requested one. With 90 and then 180 queued, 180 is
                // used and both are dropped.
                RotationQueue.pendingAngles.takeIf { it.isNotEmpty() }?.let {
                    degrees = (it.last() as Number).toInt().toFloat()
                }
                RotationQueue.pendingAngles.clear()
                // The tag is set on key and saved back to the file only when the orientation
                // changes.
                val key = CacheKey(galleryModel.filePath)
                // The file's current orientation, compared below with the target so that an
                // unchanged file is left untouched.
                val orientation: Int = ListConverter.exifRotation(galleryModel.filePath)
                // EXIF orientation for the requested angle
                val newOrientation: Int = when (degrees.toInt()) {
                    90 -> 6
                    180 -> 3
                    -90, 270 -> 8
                    else -> 1
                }
                if (orientation != newOrientation) {
                    key.setAttribute("Orientation", "$newOrientation")
                    key.saveAttributes()
                    val dim = galleryModel.dimension
                    // Orientation as degrees: 3 is 180, 6 is 90, 8 is -90, and any other value is
                    // 0.
                    val oldRotation = when (orientation) {
                        3 -> 180f
                        6 -> 90f
                        8 -> -90f
                        else -> 0f
                    }
                    val newRotation = when (newOrientation) {
                        3 -> 180f
                        6 -> 90f
                        8 -> -90f
                        else -> 0f
                    }
                    // The model keeps the new angle, so the comparison in applyRotation sees the
                    // written state.
                    galleryModel.rotateAngle = newRotation
                    var width = 0
                    var height = 0
                    // Width and height swap only when the rotation moves between the 0/180 axis
                    // and the ±90 axis. For example, "4000x3000" turned from orientation 1 to 6
                    // becomes 3000x4000, while 1 to 3 keeps 4000x3000. Without an "x", both stay
                    // 0.
                    if (dim.contains("x")) {
                        val split = dim.split("x")
                        // A non-numeric part throws NumberFormatException, which the outer catch
                        // prints before resetting the flag.
                        val w = split[0].toInt()
                        val h = split[1].toInt()
                        when (oldRotation) {
                            0f, 180f -> {
                                when (newRotation) {
                                    90f, -90f -> { width = h; height = w }
                                    else -> { width = w; height = h }
                                }
                            }
                            90f, -90f -> {
                                when (newRotation) {
                                    0f, 180f -> { width = h; height = w }
                                    else -> { width = w; height = h }
                                }
                            }
                        }
                    }
                    // Fits the possibly swapped size to the screen bounds; the result sizes the
                    // overlay.
                    val finalPair = BitmapUtilsKt.fitSize(
                        width, height, SCREEN_WIDTH_PIXEL, SCREEN_HEIGHT_PIXEL
                    )
                    val fittedWidth = finalPair.first
                    val fittedHeight = finalPair.second
                    // Layout params are changed on the main scope, because rotate and
                    // applyRotation call cacheImage from the IO scope.
                    GalleryUtils.mainScope.launch {
                        val overlay = binding.actionView as GraphicOverlay
                        overlay.layoutParams.width = fittedWidth
                        overlay.layoutParams.height = fittedHeight
                        overlay.requestLayout()
                        overlay.postInvalidate()
                    }
                    // isPortrait becomes true when the new height exceeds the width, as with
                    // 3000x4000. The new dimension and a fresh cacheTime go to the model and, with
                    // the same values, through cacheTimer.
                    val isLand = height > width
                    val format = "${width}x${height}"
                    galleryModel.isPortrait = isLand
                    galleryModel.dimension = format
                    galleryModel.cacheTime = System.currentTimeMillis()
                    cacheTimer.updateDimension(galleryModel.id, isLand, format, galleryModel.cacheTime)
                    val model = GalleryResult(galleryModel)
                    // The event wraps the already updated model.
                    Dispatcher.get().dispatch(model)
                }
                // The flag is cleared before the queue is checked. Angles added during this call
                // are handled by the recursive call, whose 0f is replaced by the last queued
                // angle.
                RotationQueue.isCaching = false
                if (RotationQueue.pendingAngles.isNotEmpty()) cacheImage(0f, galleryModel, binding)
            } else {
                // Only the integer part of the angle is queued.
                RotationQueue.pendingAngles.add(angle.toInt())
            }
        } catch (e: Exception) { println(e.message); RotationQueue.isCaching = false }
        catch (e: OutOfMemoryError) { println(e.message); RotationQueue.isCaching = false }
    }

    // The name ShowPreview gives cacheImage.
    fun cacheRotatedImage(angle: Float, galleryModel: GalleryModel, binding: PermissionDialogBinding) = cacheImage(angle, galleryModel, binding)

    /**
     * Turns the image page's view by one quarter and writes the result. A rotation that rounds to
     * a multiple of 90 gains 90 (90 becomes 180); one between quarters snaps down instead (100
     * becomes 90). The state is set once for the rotation and again after translating to the
     * controller's transform position. cacheImage then runs on the IO scope with the new angle, so
     * 270 becomes 360 and is written as orientation 1. Video and placeholder holders are ignored.
     */
    fun rotate(holder: RecyclerView.ViewHolder, position: Int) {
        if (position >= mediaList.size) return
        if (holder is MediaViewHolder) {
            val imageView = holder.binding.thumbnail as GestureImageView
            val state = ImageState()
            state.set(imageView.controller.state)
            val vector = Point()
            // Fills vector from the controller settings; its coordinates are passed to rotateTo
            // and translate below.
            GestureUtils.computePoint(imageView.controller.settings, vector)
            val angle = round(state.rotation)
            val rotation = if (angle % 90 == 0f) state.rotation + 90f
            else floor(state.rotation / 90f) * 90f
            state.rotateTo(rotation, vector.x.toFloat(), vector.y.toFloat())
            imageView.controller.setState(state, true)
            val info = imageView.controller.stateController.transformState
            info.apply(state)
            state.translate(info.position, vector.x.toFloat(), vector.y.toFloat())
            imageView.controller.setState(state, true)
            GalleryUtils.ioScope.launch {
                // mediaList[position] is read inside the coroutine, so it is the item at that
                // index when the coroutine runs; the bounds check above happens before the launch.
                cacheImage(rotation, mediaList[position], holder.binding)
            }
        }
    }

    /**
     * Turns the view to angle, then combines angle with the rotation the bound file already has
     * (rotationVal) into the absolute angle to write. With rotationVal 6 (90 degrees), an angle of
     * 90 gives 180 and -90 gives 0; with rotationVal 1, the angle passes through unchanged. Angles
     * other than 90, 180 and -90 fall to each table's else branch, which keeps the current
     * rotation.
     */
    fun applyRotation(angle: Float, galleryModel: GalleryModel, binding: PermissionDialogBinding) {
        val imageView = binding.thumbnail as GestureImageView
        val state = ImageState()
        state.set(imageView.controller.state)
        val vector = Point()
        GestureUtils.computePoint(imageView.controller.settings, vector)
        state.rotateTo(angle, vector.x.toFloat(), vector.y.toFloat())
        imageView.controller.setState(state, true)
        val currentRotation = when (rotationVal) {
            3 -> 180f
            6 -> 90f
            8 -> -90f
            else -> 0f
        }
        val newAngle = when (currentRotation) {
            90f -> when (angle) {
                90f -> 180f
                180f -> -90f
                -90f -> 0f
                else -> 90f
            }
            0f -> angle
            180f -> when (angle) {
                90f -> -90f
                180f -> 0f
                -90f -> 90f
                else -> 180f
            }
            -90f -> when (angle) {
                90f -> 0f
                180f -> 90f
                -90f -> 180f
                else -> -90f
            }
            else -> 0f
        }
        // rotateAngle is updated before the launch, so a repeated call with the same result does
        // not write twice.
        if (galleryModel.rotateAngle != newAngle) {
            galleryModel.rotateAngle = newAngle
            GalleryUtils.ioScope.launch {
                cacheImage(newAngle, galleryModel, binding)
            }
        }
    }

    /**
     * Shows the one speed mark matching speedIndex and hides the other four. An index outside 0..4
     * changes nothing.
     */
    fun updateRotationVisibility(holder: MediaItemBaseHolder) {
        when (speedIndex) {
            0 -> {
                holder.speed1.visibility = View.VISIBLE
                holder.speed2.visibility = View.GONE
                holder.speed3.visibility = View.GONE
                holder.speed4.visibility = View.GONE
                holder.speed5.visibility = View.GONE
            }
            1 -> {
                holder.speed1.visibility = View.GONE
                holder.speed2.visibility = View.VISIBLE
                holder.speed3.visibility = View.GONE
                holder.speed4.visibility = View.GONE
                holder.speed5.visibility = View.GONE
            }
            2 -> {
                holder.speed1.visibility = View.GONE
                holder.speed2.visibility = View.GONE
                holder.speed3.visibility = View.VISIBLE
                holder.speed4.visibility = View.GONE
                holder.speed5.visibility = View.GONE
            }
            3 -> {
                holder.speed1.visibility = View.GONE
                holder.speed2.visibility = View.GONE
                holder.speed3.visibility = View.GONE
                holder.speed4.visibility = View.VISIBLE
                holder.speed5.visibility = View.GONE
            }
            4 -> {
                holder.speed1.visibility = View.GONE
                holder.speed2.visibility = View.GONE
                holder.speed3.visibility = View.GONE
                holder.speed4.visibility = View.GONE
                holder.speed5.visibility = View.VISIBLE
            }
        }
    }

    override fun getItemCount(): Int {
        return mediaList.size
    }

    /**
     * mediaType 2 selects the video page and every other type an image page. Only a position
     * outside mediaList gets the loading type.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position >= 0 && position < mediaList.size) {
            if (mediaList[position].mediaType == 2) VIEW_TYPE_VIDEO else VIEW_TYPE_IMAGE
        } else {
            VIEW_TYPE_LOADING
        }
    }

    /**
     * Inflates the page for the view type and looks up its required children in a fixed order.
     * missingId always holds the id being looked up, so the exception names the first child not
     * found. A video page needs playBtn, playerView and thumbnail; an image page needs
     * copyAllTxtBtn, goTextRecognition and thumbnail. Any other type gets a placeholder page.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == VIEW_TYPE_VIDEO) {
            val view = ViewInflater.inflate(parent, R.layout.item_video_full, parent, false)
            val layout = view as RelativeLayout
            var missingId = R.id.playBtn
            val playBtn = ListConverter.findChildViewById(R.id.playBtn, view) as AppCompatImageView?
            if (playBtn != null) {
                missingId = R.id.playerView
                val playerView = ListConverter.findChildViewById(R.id.playerView, view) as PlayerView?
                if (playerView != null) {
                    missingId = R.id.thumbnail
                    val thumbnail = ListConverter.findChildViewById(R.id.thumbnail, view) as GestureImageView?
                    if (thumbnail != null) {
                        // On video pages, actionView is the play button and contentView the
                        // PlayerView, matching the casts in onBindViewHolder and releasePlayer.
                        return ThumbnailHolder(this,
                            PermissionDialogBinding(layout, layout, playBtn, playerView, thumbnail, 18))
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        if (viewType == VIEW_TYPE_IMAGE) {
            val view = ViewInflater.inflate(parent, R.layout.item_image_full, parent, false)
            var missingId = R.id.copyAllTxtBtn
            val copyAllTxtBtn = ListConverter.findChildViewById(R.id.copyAllTxtBtn, view) as LinearLayout?
            if (copyAllTxtBtn != null) {
                missingId = R.id.goTextRecognition
                val overlay = ListConverter.findChildViewById(R.id.goTextRecognition, view) as GraphicOverlay?
                if (overlay != null) {
                    val layout = view as RelativeLayout
                    missingId = R.id.thumbnail
                    val thumbnail = ListConverter.findChildViewById(R.id.thumbnail, view) as GestureImageView?
                    if (thumbnail != null) {
                        // On image pages, actionView is the GraphicOverlay, matching the casts in
                        // onBindViewHolder and cacheImage.
                        return MediaViewHolder(this,
                            PermissionDialogBinding(layout, copyAllTxtBtn, overlay, layout, thumbnail, 17))
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        return PlaceholderViewHolder(ViewUtils.inflate(LayoutInflater.from(parent.context),
            parent).overlayContainer)
    }

    /**
     * Holders are recycled between items, so each bind sets listeners, gesture settings, sizes and
     * visibilities again for the new item.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MediaViewHolder) {
            val currentItem = mediaList[position]
            val binding = holder.binding
            val owner = holder.owner
            (binding.actionView as GraphicOverlay).clearGraphics()
            val thumbnail = binding.thumbnail as GestureImageView
            thumbnail.transitionName =
                owner.activity.getString(R.string.shared_image_transition,
                    holder.layoutPosition)
            try {
                // The EXIF read happens only for files that exist. Otherwise rotationVal keeps the
                // value of the previously bound image and rotateAngle stays as it was; errors are
                // printed and binding continues.
                owner.dimension = currentItem.dimension
                if (File(currentItem.filePath).exists()) {
                    // rotationVal is shared across holders. applyRotation later treats it as the
                    // old rotation, so it must be read before it runs.
                    owner.rotationVal = ListConverter.exifRotation(currentItem.filePath)
                    currentItem.rotateAngle = when (owner.rotationVal) {
                        6 -> 90f
                        3 -> 180f
                        8 -> -90f
                        else -> 0f
                    }
                }
            } catch (e: Exception) { println(e.message) }
            thumbnail.setOnClickListener(ClickDispatcher(12, owner, holder))
            // Gestures are off for mediaType 4, 16 and 64, GIF paths and read-only viewers. In
            // both branches, tag stores the same boolean as isEnabled.
            if (currentItem.mediaType == 4 || owner.isReadOnly || currentItem.mediaType == 16 ||
                currentItem.mediaType == 64 || ListConverter.isGifPath(currentItem.filePath)) {
                thumbnail.controller.settings.isEnabled = false
                thumbnail.tag = false
            } else {
                thumbnail.controller.settings.isEnabled = true
                thumbnail.controller.settings.isAnimating = true
                thumbnail.tag = true
            }
            if (owner.isReadOnly) {
                thumbnail.controller.settings.isEnabled = false
                thumbnail.tag = false
            }
            // Any GestureStateListener left from an earlier bind is removed first, so a recycled
            // holder keeps exactly one.
            thumbnail.controller.stateListeners.removeAll { it is GestureStateListener }
            thumbnail.controller.stateListeners.add(GestureStateListener())
            (binding.actionView as GraphicOverlay).onGraphicOperationListener = OnOpListener(holder, owner)
            // The cast requires the hosting activity to be MediaFullScreenActivity; any other
            // activity throws ClassCastException here.
            val activityBinding = (owner.activity as MediaFullScreenActivity).binding
            if (activityBinding != null) {
                val layout = activityBinding.rootContainer as RelativeLayout?
                if (layout != null) {
                    val controller = thumbnail.controller
                    controller.rootLayout = layout
                    controller.imageView = thumbnail
                }
            }
            thumbnail.controller.onScaleEnd = CallbackDispatcher(8, holder, owner, currentItem)
            thumbnail.controller.onRotate = PlaybackRunnable(holder, owner, 0)
            thumbnail.controller.onLongPress = PlayerEventListener(holder, owner)
            if (currentItem.mediaType == 16) {
                ImageUtils.loadGestureImage(thumbnail, currentItem)
            } else {
                try {
                    // An empty dimension is filled by decoding only the bounds, which reads the
                    // size without allocating pixels; a 4000x3000 file yields "4000x3000". When
                    // both reported sides are 0, the result is "-", which fails every later "x"
                    // check.
                    if (currentItem.dimension.length == 0) {
                        val options = BitmapFactory.Options()
                        options.inJustDecodeBounds = true
                        BitmapFactory.decodeFile(currentItem.filePath, options)
                        val outWidth = options.outWidth
                        val outHeight = options.outHeight
                        if (outWidth == 0 && outHeight == 0) {
                            currentItem.dimension = "-"
                        } else {
                            currentItem.dimension = "${outWidth}x$outHeight"
                        }
                        owner.dimension = currentItem.dimension
                    }
                    val width: Int
                    val height: Int
                    val overlayWidth: Int
                    val overlayHeight: Int
                    // Orientations 6 and 8 swap the stored sides, so "4000x3000" with rotationVal
                    // 6 fits as 3000x4000. Without an "x", the overlay takes the full screen size
                    // and width and height are 0.
                    if (currentItem.dimension.contains("x")) {
                        val split = currentItem.dimension.split("x")
                        val orientation = owner.rotationVal
                        if (orientation != 6 && orientation != 8) {
                            width = split[0].toInt()
                            height = split[1].toInt()
                        } else {
                            width = split[1].toInt()
                            height = split[0].toInt()
                        }
                        val fitted = BitmapUtilsKt.fitSize(width, height,
                            owner.SCREEN_WIDTH_PIXEL, owner.SCREEN_HEIGHT_PIXEL)
                        overlayWidth = fitted.first
                        overlayHeight = fitted.second
                    } else {
                        overlayWidth = owner.SCREEN_WIDTH_PIXEL
                        overlayHeight = owner.SCREEN_HEIGHT_PIXEL
                        height = 0
                        width = 0
                    }
                    // For paths that fail both isBitmapPath and isIconPath, the zoom ceiling
                    // depends only on shape: 2 when the stored width exceeds the height, otherwise
                    // 5. For the other paths it falls as the image grows: both sides above 450
                    // give 3, above 350 give 4, above 250 give 5, above 150 give 6, and anything
                    // smaller, including the 0 by 0 of a missing size, gives 10. A 300x400 image
                    // gets 5.
                    if (!ListConverter.isBitmapPath(currentItem.filePath)
                        && !ListConverter.isIconPath(currentItem.filePath)) {
                        try {
                            if (owner.dimension.contains("x")) {
                                val split = currentItem.dimension.split("x")
                                if (split[0].toInt() > split[1].toInt()) {
                                    thumbnail.controller.settings.maxZoom = 2f
                                } else {
                                    thumbnail.controller.settings.maxZoom = 5f
                                }
                            }
                        } catch (e: Exception) { println(e.message) }
                    } else if (width > 150 && height > 150) {
                        // smaller images allow a larger zoom
                        if (width > 250 && height > 250) {
                            if (width > 350 && height > 350) {
                                if (width > 450 && height > 450) {
                                    thumbnail.controller.settings.maxZoom = 3f
                                } else {
                                    thumbnail.controller.settings.maxZoom = 4f
                                }
                            } else {
                                thumbnail.controller.settings.maxZoom = 5f
                            }
                        } else {
                            thumbnail.controller.settings.maxZoom = 6f
                        }
                    } else {
                        thumbnail.controller.settings.maxZoom = 10f
                    }
                    (binding.actionView as GraphicOverlay).layoutParams.width = overlayWidth
                    (binding.actionView as GraphicOverlay).layoutParams.height = overlayHeight
                    (binding.actionView as GraphicOverlay).postInvalidate()
                } catch (e: OutOfMemoryError) {
                    println(e.message)
                } catch (e: Exception) {
                    println(e.message)
                } finally {
                    // Runs in finally, so the image loads at screen size even when sizing threw an
                    // exception or ran out of memory.
                    ImageUtils.loadOverrideSized(thumbnail, currentItem,
                        owner.SCREEN_WIDTH_PIXEL, owner.SCREEN_HEIGHT_PIXEL)
                }
            }
            (binding.actionView as GraphicOverlay).visibility = View.GONE
            (binding.extraView as LinearLayout).visibility = View.GONE
            thumbnail.viewTreeObserver.addOnPreDrawListener(
                ThumbnailPreDrawListener(thumbnail, owner))
        } else if (holder is ThumbnailHolder) {
            // Video pages start as a non-interactive thumbnail: gestures, animation and readiness
            // are switched off, and the PlayerView is hidden at the end of the bind.
            val currentItem = mediaList[position]
            val binding = holder.binding
            val owner = holder.holder
            val thumbnail = binding.thumbnail as GestureImageView
            thumbnail.transitionName =
                owner.activity.getString(R.string.shared_image_transition,
                    holder.layoutPosition)
            thumbnail.controller.settings.isAnimating = false
            thumbnail.controller.settings.isEnabled = false
            thumbnail.controller.settings.isReady = false
            val activityBinding = (owner.activity as MediaFullScreenActivity).binding
            if (activityBinding != null) {
                val controller = thumbnail.controller
                controller.rootLayout = activityBinding.rootContainer as RelativeLayout?
                controller.imageView = thumbnail
            }
            thumbnail.controller.onRotate = PlaybackRunnable(holder, owner, 1)
            thumbnail.controller.onLongPress = PlayerEventListener(owner, holder)
            thumbnail.setOnClickListener(AdapterClickListener(owner, 22))
            (binding.contentView as PlayerView).setOnClickListener(ActionClickListener2(currentItem, owner, holder))
            val width = owner.SCREEN_WIDTH_PIXEL
            val height = owner.SCREEN_HEIGHT_PIXEL
            // Glide loads the video file at screen size, with ic_video_corrupt shown meanwhile.
            // The signature built from cacheTime means a changed cacheTime misses the disk cache
            // entry of the old one, and the memory cache is skipped.
            try {
                val options = ImageLoadOptions()
                    .signature(SignatureKey(currentItem.cacheTime))
                    .diskCacheStrategy(CacheStrategy.ALL)
                    .skipMemoryCache(true)
                    .priority(LoadPriority.IMMEDIATE)
                    .override(width, height)
                val requestManager = Glide.with(thumbnail)
                requestManager.load(currentItem.filePath).apply(options)
                    .placeholder(R.drawable.ic_video_corrupt)
                    .into(thumbnail)
            } catch (e: OutOfMemoryError) { println(e.message) } catch (e: Exception) { println(e.message) }
            thumbnail.viewTreeObserver.addOnPreDrawListener(ThumbnailPreDrawListener(thumbnail, owner))
            // Videos longer than 60000 ms (one minute) show the action button wired to the item;
            // shorter ones hide it.
            if (currentItem.videoDuration > 60000L) {
                (binding.actionView as AppCompatImageView).visibility = View.VISIBLE
                (binding.actionView as AppCompatImageView).setOnClickListener(ClickDispatcher(13, currentItem, owner))
            } else {
                (binding.actionView as AppCompatImageView).visibility = View.GONE
            }
            // The same view state that releasePlayer restores, so a recycled page starts from the
            // thumbnail.
            thumbnail.visibility = View.VISIBLE
            (binding.contentView as PlayerView).visibility = View.GONE
        }
    }

    // The viewer's other name for its first callback (a tap on a page: the bars show or hide).
    val onMediaClick: () -> Unit get() = onBackPressed

    // The overlay helpers' names: the recognised-text buffer, and the end of text recognition
    // (the overlay is closed: the bars come back as after a tap).
    @JvmField val logBuilder: StringBuilder = sb
    @JvmField val onRecognitionComplete: () -> Unit = onBackPressed

    // The speed popup's names: its marks show the chosen speed, and the chosen speed applies.
    fun updateControlVisibility(popup: app.binding3.HeaderViews) {
        // Marks are listed in speed order, so index i matches speedArray[i]. With speedIndex 3
        // (1.5x), only moreIcon is shown.
        listOf(popup.coverImage, popup.favoriteIcon, popup.shareIcon, popup.moreIcon, popup.closeIcon)
            .forEachIndexed { i, mark -> mark.visibility = if (i == speedIndex) View.VISIBLE else View.GONE }
    }

    fun applyPlaybackSpeed() = restartPlayerOnSpeedChange()

    // The pages are bound again (a new item, the capture button's reset).
    fun refresh() = notifyDataSetChanged()

    /**
     * Rebinds all pages through onBindViewHolder, which rereads orientation and zoom and puts each
     * video page back to its thumbnail.
     */
    fun resetState() = notifyDataSetChanged()

    // The mute button's state: whether the video is muted, and the volume it had before.
    @JvmField var isMuted = false
    @JvmField var lastVolume = 1f

    // The rotate button's name for rotate.
    fun rotateImage(holder: RecyclerView.ViewHolder, position: Int) = rotate(holder, position)
}
