/*
 * Fills a RecyclerView with place cells. Each cell shows up to four photo thumbnails from a
 * CommonModel's data list, plus its title and item count. The only constructor fixes viewType at
 * 2. onCreateViewHolder looks up every child of item_location by id, packs them into an
 * ItemBinding and wraps that with the adapter in a PresenterHolder. onBindViewHolder reads the
 * adapter back from the holder, sizes the cell from the stored screen width, picks a collage
 * layout by the number of items and rounds cell corners through the companion helpers. items must
 * be an ArrayList of CommonModel whose data entries are GalleryModel, or the casts in counting and
 * binding fail.
 */
package app.animation.update

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView

import com.selvenor.custom.SquareCardLayout
import com.selvenor.model.CommonModel
import com.selvenor.model.GalleryModel
import com.selvenor.utility.PreferenceStore
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel.Builder as ShapeBuilder
import com.syvitec.gallery.photoeditor.photo.album.R

import java.util.ArrayList

import app.gallery.task.GalleryUtils
import app.gallery.task.loadThumbnail
import app.binding.ItemBinding
import app.gallery.holder.PresenterHolder
import app.album.dialog.ActionHandler
import app.map.callbacks.MapDataHandler
import app.views.ViewFinder

/**
 * The location list of the places map (the adapter's type 2): one cell per place, its photos in a
 * one-to-four-cell collage, its name and count; a tap hands the place to the screen's MapDataHandler.
 * The adapter's other list kinds (settings rows, album list, titles) wait in pending/ as MediaAdapter2.
 */
class MediaAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // Selects which of the list kinds this adapter serves
    @JvmField
    public val viewType: Int
    /**
     * Holds the Activity passed to the constructor; getActivity and the corner helpers cast it
     * back, so it must stay an Activity.
     */
    @JvmField
    public val source: Any
    /**
     * The ArrayList of CommonModel being shown; getItemCount and onBindViewHolder cast it on every
     * call, so replacing it with another type or null makes those casts throw.
     */
    @JvmField
    public var items: Any?
    @JvmField
    public val secondary: Any
    /**
     * A Lazy wrapping the PreferenceStore; onBindViewHolder casts it to Lazy and reads value, so
     * the store is fetched on the first bind rather than at construction.
     */
    @JvmField
    public val extra: Any

    // Type 2: location list
    constructor(
        activity: Activity,
        dataList: ArrayList<CommonModel>,
        handler: MapDataHandler
    ) {
        // Fixed to 2, the only value that onCreateViewHolder and onBindViewHolder handle.
        this.viewType = 2
        source = activity
        this.items = dataList
        // Kept as secondary; the click set in onBindViewHolder passes the adapter itself to
        // ActionHandler rather than this field.
        secondary = handler
        // lazy defers PreferenceStore.getInstance until a bind first needs the screen width.
        extra = lazy { PreferenceStore.getInstance(activity) }
    }

    /**
     * Each helper starts from the view's current shape model and sets three of its four corners to
     * the _2sdp radius, leaving the fourth corner as it was.
     */
    companion object {

        @JvmStatic
        public fun roundTopCorners(adapter: MediaAdapter, imageView: ShapeableImageView) {
            // The cast succeeds because the constructor stores an Activity in source.
            val activity = adapter.source as Activity
            // _2sdp is read from resources as a pixel float on each call and reused for all three
            // corners.
            val radius = activity.resources.getDimension(R.dimen._2sdp)
            val shapeBuilder = ShapeBuilder(imageView.shapeAppearanceModel)
            // Sets bottom-right, bottom-left and top-right; top-left keeps whatever size the view
            // already had.
            shapeBuilder.setBottomRightCornerSize(radius)
            shapeBuilder.setBottomLeftCornerSize(radius)
            shapeBuilder.setTopRightCornerSize(radius)
            // Assigning the rebuilt model is what applies it; changing the builder alone does not
            // touch the view.
            imageView.shapeAppearanceModel = shapeBuilder.build()
        }

        @JvmStatic
        public fun roundBottomCorners(adapter: MediaAdapter, imageView: ShapeableImageView) {
            val activity = adapter.source as Activity
            val radius = activity.resources.getDimension(R.dimen._2sdp)
            val shapeBuilder = ShapeBuilder(imageView.shapeAppearanceModel)
            // Sets bottom-right, bottom-left and top-left; top-right is left unchanged.
            shapeBuilder.setBottomRightCornerSize(radius)
            shapeBuilder.setBottomLeftCornerSize(radius)
            shapeBuilder.setTopLeftCornerSize(radius)
            imageView.shapeAppearanceModel = shapeBuilder.build()
        }

        @JvmStatic
        public fun roundSideCorners(adapter: MediaAdapter, imageView: ShapeableImageView) {
            val activity = adapter.source as Activity
            val radius = activity.resources.getDimension(R.dimen._2sdp)
            val shapeBuilder = ShapeBuilder(imageView.shapeAppearanceModel)
            // Sets bottom-right, top-left and top-right; bottom-left is left unchanged.
            shapeBuilder.setBottomRightCornerSize(radius)
            shapeBuilder.setTopLeftCornerSize(radius)
            shapeBuilder.setTopRightCornerSize(radius)
            imageView.shapeAppearanceModel = shapeBuilder.build()
        }
    }

    /**
     * Casts source back to the constructor's Activity; onBindViewHolder uses it for resources and
     * thumbnail loading.
     */
    fun getActivity(): Activity = source as Activity

    /**
     * Throws if items is null or not an ArrayList.
     */
    override fun getItemCount(): Int = (items as ArrayList<*>).size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Switches on the adapter's own viewType, not the parameter: getItemViewType is not
        // overridden, so the parameter is RecyclerView's default 0 for every row.
        return when (this.viewType) {
            2 -> {
                // attachToRoot is false because RecyclerView attaches the returned view itself;
                // parent is still passed so the root's layout params from item_location are built
                // for it.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_location, parent, false)
                // missingId is updated before each lookup, so when a lookup returns null the
                // exception below names that exact view. Lookups run in this fixed order and stop
                // at the first missing one.
                var missingId = R.id.bottomVerticalDivider
                val bottomVerticalDivider = ViewFinder.findChildViewById(R.id.bottomVerticalDivider, view)
                if (bottomVerticalDivider != null) {
                    missingId = R.id.count
                    val count = ViewFinder.findChildViewById(R.id.count, view) as AppCompatTextView?
                    if (count != null) {
                        missingId = R.id.mainLayout
                        val mainLayout = ViewFinder.findChildViewById(R.id.mainLayout, view) as SquareCardLayout?
                        if (mainLayout != null) {
                            missingId = R.id.otherAlbumLay
                            val otherAlbumLay = ViewFinder.findChildViewById(R.id.otherAlbumLay, view) as SquareCardLayout?
                            if (otherAlbumLay != null) {
                                missingId = R.id.otherThumb1
                                val otherThumb1 = ViewFinder.findChildViewById(R.id.otherThumb1, view) as ShapeableImageView?
                                if (otherThumb1 != null) {
                                    missingId = R.id.otherThumb2
                                    val otherThumb2 = ViewFinder.findChildViewById(R.id.otherThumb2, view) as ShapeableImageView?
                                    if (otherThumb2 != null) {
                                        missingId = R.id.otherThumb3
                                        val otherThumb3 = ViewFinder.findChildViewById(R.id.otherThumb3, view) as ShapeableImageView?
                                        if (otherThumb3 != null) {
                                            missingId = R.id.otherThumb4
                                            val otherThumb4 = ViewFinder.findChildViewById(R.id.otherThumb4, view) as ShapeableImageView?
                                            if (otherThumb4 != null) {
                                                missingId = R.id.thumbnail
                                                val thumbnail = ViewFinder.findChildViewById(R.id.thumbnail, view) as ShapeableImageView?
                                                if (thumbnail != null) {
                                                    missingId = R.id.title
                                                    val title = ViewFinder.findChildViewById(R.id.title, view) as AppCompatTextView?
                                                    if (title != null) {
                                                        missingId = R.id.topVerticalDivider
                                                        val topVerticalDivider = ViewFinder.findChildViewById(R.id.topVerticalDivider, view)
                                                        if (topVerticalDivider != null) {
                                                            // The root is cast to LinearLayoutCompat, so
                                                            // item_location's root must be that type or this
                                                            // throws ClassCastException.
                                                            val binding = ItemBinding(
                                                                view as LinearLayoutCompat,
                                                                bottomVerticalDivider,
                                                                count,
                                                                mainLayout,
                                                                otherAlbumLay,
                                                                otherThumb1,
                                                                otherThumb2,
                                                                otherThumb3,
                                                                otherThumb4,
                                                                thumbnail,
                                                                title,
                                                                topVerticalDivider
                                                            )
                                                            // The holder keeps this adapter as its presenter,
                                                            // and onBindViewHolder reads the adapter back from
                                                            // there.
                                                            return PresenterHolder(this, binding)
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
                // Reached only when a lookup above returned null; getResourceName turns missingId
                // into the resource name for the message.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            else -> throw IllegalStateException("list kind $viewType waits in MediaAdapter2")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            2 -> {
                // The cast matches the PresenterHolder created in onCreateViewHolder.
                val presenterHolder = holder as PresenterHolder
                val commonModel = (items as ArrayList<CommonModel>)[position]
                // owner is the adapter that onCreateViewHolder stored in the holder, which is this
                // adapter.
                val owner = presenterHolder.presenter
                val binding = presenterHolder.binding

                // Three items per row across the screen width
                val screenWidth = ((owner.extra as Lazy<*>).value as PreferenceStore).screenWidth
                // When screenWidth is null, or get(720) yields null, 720 is used. The _40sdp
                // dimension is then subtracted and the rest split three ways. Example: 720 with
                // _40sdp at 100 px gives (720 - 100) / 3 = 206.67.
                val itemWidth = ((screenWidth?.get(720) ?: 720) -
                        owner.getActivity().resources.getDimension(R.dimen._40sdp)) / 3
                // Writes into the inflated layout params directly; toInt truncates, so 206.67
                // becomes 206.
                binding.root.layoutParams.width = itemWidth.toInt()

                // An empty data list skips all thumbnail work and leaves the cell's visibilities
                // and images as an earlier bind set them; title and a count of 0 are still
                // written.
                if (commonModel.data.isNotEmpty()) {
                    // More than three items: the four-cell collage shows only data[0] through
                    // data[3], and any further items appear only in the count.
                    if (commonModel.data.size > 3) {
                        binding.mainLayout.visibility = View.GONE
                        binding.otherAlbumLay.visibility = View.VISIBLE
                        binding.otherThumb1.visibility = View.VISIBLE
                        binding.topVerticalDivider.visibility = View.VISIBLE
                        binding.otherThumb2.visibility = View.VISIBLE
                        binding.otherThumb3.visibility = View.VISIBLE
                        binding.bottomVerticalDivider.visibility = View.VISIBLE
                        binding.otherThumb4.visibility = View.VISIBLE

                        // Each thumbnail loads from a GalleryModel's filePath and mediaType; a
                        // data entry that is not a GalleryModel fails this cast.
                        loadThumbnail(
                            "",
                            (commonModel.data[0] as GalleryModel).filePath,
                            binding.otherThumb1,
                            (commonModel.data[0] as GalleryModel).mediaType,
                            owner.getActivity()
                        )
                        loadThumbnail(
                            "",
                            (commonModel.data[1] as GalleryModel).filePath,
                            binding.otherThumb2,
                            (commonModel.data[1] as GalleryModel).mediaType,
                            owner.getActivity()
                        )
                        loadThumbnail(
                            "",
                            (commonModel.data[2] as GalleryModel).filePath,
                            binding.otherThumb3,
                            (commonModel.data[2] as GalleryModel).mediaType,
                            owner.getActivity()
                        )
                        loadThumbnail(
                            "",
                            (commonModel.data[3] as GalleryModel).filePath,
                            binding.otherThumb4,
                            (commonModel.data[3] as GalleryModel).mediaType,
                            owner.getActivity()
                        )

                        // Together with the inline block below, these calls leave a different
                        // corner unrounded on each cell: top-left, top-right, bottom-left and
                        // bottom-right, in that order.
                        roundTopCorners(owner, binding.otherThumb1)
                        roundBottomCorners(owner, binding.otherThumb2)
                        roundSideCorners(owner, binding.otherThumb3)

                        // otherThumb4 has no helper, so this block sets top-left, bottom-left and
                        // top-right directly, leaving bottom-right unchanged.
                        val otherThumb4 = binding.otherThumb4
                        val radius = (owner.source as Activity).resources.getDimension(R.dimen._2sdp)
                        val shapeBuilder = ShapeBuilder(otherThumb4.shapeAppearanceModel)
                        shapeBuilder.setTopLeftCornerSize(radius)
                        shapeBuilder.setBottomLeftCornerSize(radius)
                        shapeBuilder.setTopRightCornerSize(radius)
                        otherThumb4.shapeAppearanceModel = shapeBuilder.build()
                    } else if (commonModel.data.size > 2) {
                        // Exactly three items: data[0], data[1] and data[2] go to otherThumb1,
                        // otherThumb2 and otherThumb3, while the bottom divider and otherThumb4
                        // are hidden.
                        binding.mainLayout.visibility = View.GONE
                        binding.otherAlbumLay.visibility = View.VISIBLE
                        binding.topVerticalDivider.visibility = View.VISIBLE
                        binding.otherThumb2.visibility = View.VISIBLE
                        (binding.otherThumb1.layoutParams as LinearLayout.LayoutParams).weight = 1.0f
                        binding.bottomVerticalDivider.visibility = View.GONE
                        binding.otherThumb4.visibility = View.GONE

                        loadThumbnail(
                            "",
                            (commonModel.data[0] as GalleryModel).filePath,
                            binding.otherThumb1,
                            (commonModel.data[0] as GalleryModel).mediaType,
                            owner.getActivity()
                        )
                        loadThumbnail(
                            "",
                            (commonModel.data[1] as GalleryModel).filePath,
                            binding.otherThumb2,
                            (commonModel.data[1] as GalleryModel).mediaType,
                            owner.getActivity()
                        )
                        loadThumbnail(
                            "",
                            (commonModel.data[2] as GalleryModel).filePath,
                            binding.otherThumb3,
                            (commonModel.data[2] as GalleryModel).mediaType,
                            owner.getActivity()
                        )

                        // The same three helpers as in the four-item layout, so these cells get
                        // the same corner shapes there.
                        roundTopCorners(owner, binding.otherThumb1)
                        roundBottomCorners(owner, binding.otherThumb2)
                        roundSideCorners(owner, binding.otherThumb3)
                    } else if (commonModel.data.size > 1) {
                        // Exactly two items: only otherThumb1 and otherThumb3 are filled, with
                        // data[0] and data[1], and both get weight 1.0 in their LinearLayout
                        // parents.
                        binding.mainLayout.visibility = View.GONE
                        binding.otherAlbumLay.visibility = View.VISIBLE
                        binding.topVerticalDivider.visibility = View.GONE
                        binding.otherThumb2.visibility = View.GONE
                        binding.bottomVerticalDivider.visibility = View.GONE
                        binding.otherThumb4.visibility = View.GONE
                        (binding.otherThumb1.layoutParams as LinearLayout.LayoutParams).weight = 1.0f
                        (binding.otherThumb3.layoutParams as LinearLayout.LayoutParams).weight = 1.0f

                        loadThumbnail(
                            "",
                            (commonModel.data[0] as GalleryModel).filePath,
                            binding.otherThumb1,
                            (commonModel.data[0] as GalleryModel).mediaType,
                            owner.getActivity()
                        )
                        // The second item goes to otherThumb3, not otherThumb2, because
                        // otherThumb2 is hidden in this layout.
                        loadThumbnail(
                            "",
                            (commonModel.data[1] as GalleryModel).filePath,
                            binding.otherThumb3,
                            (commonModel.data[1] as GalleryModel).mediaType,
                            owner.getActivity()
                        )

                        // Only the two filled cells are rounded, with the same helpers the larger
                        // layouts use for them.
                        roundTopCorners(owner, binding.otherThumb1)
                        roundSideCorners(owner, binding.otherThumb3)
                    } else {
                        // One item: mainLayout is shown in place of the collage container, and
                        // data[0] goes to thumbnail.
                        binding.mainLayout.visibility = View.VISIBLE
                        binding.otherAlbumLay.visibility = View.GONE

                        loadThumbnail(
                            "",
                            (commonModel.data[0] as GalleryModel).filePath,
                            binding.thumbnail,
                            (commonModel.data[0] as GalleryModel).mediaType,
                            owner.getActivity()
                        )
                    }
                }

                binding.title.text = commonModel.title
                // Shows the full size of data, which can exceed the four thumbnails displayed.
                binding.count.text = commonModel.data.size.toString()
                // The click action captures this position's CommonModel at bind time and hands
                // ActionHandler the code 5, the adapter and that model.
                GalleryUtils.setOnClickAction(binding.root) { ActionHandler(5, owner, commonModel).invoke(it) }
            }
        }
    }
}
