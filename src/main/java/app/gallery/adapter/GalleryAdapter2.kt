/*
 * Feeds a RecyclerView a mixed list in which String entries become date headers and GalleryModel
 * entries become media cells. Header text is checked against today's and yesterday's dates, which
 * are formatted once at construction, so a matching header shows a "today" or "yesterday" label.
 * Each media cell shows a thumbnail, a type badge, video play and duration views, a favourite icon
 * and a selection check. Taps go to callback; long press and touch listeners are built with the
 * adapter and the position. toggleSelection updates the selection lists and posts a SELECT_CHANGE
 * payload, which the payload overload of onBindViewHolder handles by refreshing only the check
 * icon; a FAVORITE_CHANGE payload refreshes only the favourite icon.
 */
package app.gallery.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.billing.TaggedWrapper
import app.binding.TextHeaderBinding
import app.gallery.GalleryBinding
import app.gallery.task.GalleryUtils
import app.gallery.task.ImageUtils
import androidx.core.content.ContextCompat
import com.selvenor.model.GalleryModel
import com.syvitec.gallery.photoeditor.photo.album.R
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * items holds String headers and GalleryModel entries. callback is called on tap with the item,
 * its position and the tapped view. onItemClick receives the positions passed to
 * longClickCallback.
 */
class GalleryAdapter2(
    val activity: Activity,
    @JvmField var items: ArrayList<Any>,
    callback: ((Any?, Any?, Any?) -> Any?)?,
    private val onItemClick: ((Any?) -> Any?)?
) : RecyclerView.Adapter<ViewHolder>() {
    private val callback: ((Any?, Any?, Any?) -> Any?)?

    /** A long press or a sideways drag over a cell hands its position on (selection starts). */
    @JvmField val longClickCallback: (Int) -> Unit = { onItemClick?.invoke(it) }
    /**
     * onSwipe is the same function object as longClickCallback, so a swipe and a long press both
     * end in onItemClick with the cell's position.
     */
    @JvmField val onSwipe: (Int) -> Unit = longClickCallback
    /**
     * When true, every media cell shows its check icon, even with nothing selected. Binding also
     * shows the icons whenever selectedModels is non-empty.
     */
    @JvmField var selectMode: Boolean = false
    private val touchEnabled = true
    /**
     * These codes are returned by getItemViewType and matched in onCreateViewHolder to pick the
     * holder class.
     */
    private val TYPE_HEADER = 1
    private val TYPE_ITEM = 2
    private val TYPE_AD = 3


    @JvmField var zoomLevel: Float = 0f

    /**
     * Membership is tested with contains and remove, so GalleryModel equality decides whether a
     * cell counts as selected.
     */
    @JvmField val selectedModels = ArrayList<GalleryModel?>()
    private val selectedPositions = ArrayList<Int?>()

    /**
     * Both are set once in init and not recomputed on later binds, so header labels follow the
     * date at which the adapter was built.
     */
    private var today: String = ""
    private var yesterday: String = ""

    init {
        this.callback = callback
        // The pattern comes from resources and the locale is fixed to English, so month names do
        // not follow the device locale. Header strings only get the "today" label when they are
        // formatted the same way.
        today = SimpleDateFormat(
            activity.resources.getString(R.string.DD_MMM_YYYY),
            Locale.ENGLISH
        ).format(Date())
        val dateFormat: DateFormat = SimpleDateFormat(
            activity.resources.getString(R.string.DD_MMM_YYYY),
            Locale.ENGLISH
        )
        val calendar = Calendar.getInstance()
        // Calendar.add rolls over month and year boundaries, so on the first day of a month,
        // yesterday is the last day of the previous month.
        calendar.add(Calendar.DATE, -1)
        yesterday = dateFormat.format(calendar.time)
    }

    /**
     * Returns the model id for a media position. Returns 0L for headers, for -1
     * (RecyclerView.NO_POSITION) and for positions past the end.
     */
    fun getModelId(position: Int): Any {
        if (position != -1 && position < items.size) {
            if (items.get(position) is GalleryModel) {
                return (items.get(position) as GalleryModel).id
            }
        }
        return 0L
    }

    /**
     * Ids come out in the order the models were selected.
     */
    fun getSelectedIds(): ArrayList<Long?> {
        return ArrayList<Long?>(selectedModels.map { obj: GalleryModel? -> obj!!.id })
    }

    /**
     * Headers and invalid positions are ignored. A media item is added when absent and removed
     * when present, so two calls on the same position cancel out.
     */
    fun toggleSelection(position: Int) {
        if (position != -1 && position < items.size) {
            if (items.get(position) !is GalleryModel) {
                return
            }
            val item = items.get(position) as GalleryModel

            if (!selectedModels.contains(item)) {
                selectedModels.add(item)
                selectedPositions.add(position)
            } else {
                selectedModels.remove(item)
                selectedPositions.remove(position)
            }

            // A non-null payload makes RecyclerView call the three-argument onBindViewHolder,
            // which updates only the check icon and does not reload the thumbnail.
            notifyItemChanged(position, activity.resources.getInteger(R.integer.SELECT_CHANGE))
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /** Shows list (headers and media) in place of the current items; null shows none. */
    fun setItems(list: ArrayList<*>?) {
        // A null list becomes a new empty list. The cast keeps the caller's list object rather
        // than a copy, and existing selections are not cleared.
        @Suppress("UNCHECKED_CAST")
        items = (list ?: ArrayList<Any>()) as ArrayList<Any>
        notifyDataSetChanged()
    }

    /**
     * A String at a valid position is a header and any other entry is a media item.
     */
    override fun getItemViewType(position: Int): Int {
        if(position <items.size) {
            return if (items.get(position) is String) {
                return TYPE_HEADER
            }
            else{
                return TYPE_ITEM
            }
        }
        else{
            return TYPE_AD
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        if (viewType == TYPE_HEADER) {
            if (holder is TextHeaderHolder) {
                if (position != -1 && position < items.size) {
                    val item: String = items.get(position) as String
                    // The match is exact string equality. A header equal to today's formatted date
                    // shows the R.string.today text instead of the date.
                    if (item == today) {
                        holder.binding.secondary.text = holder.owner.activity
                            .resources.getString(R.string.today)
                    } else if (item == yesterday) {
                        holder.binding.secondary.text = holder.owner.activity
                            .resources.getString(R.string.yesterday)
                    } else {
                        holder.binding.secondary.text = item
                    }

                    // The colour is set on every bind, so a recycled header always ends up black.
                    holder.binding.secondary.setTextColor(
                        ContextCompat.getColor(
                            holder.owner.activity,
                            R.color.black
                        )
                    )
                }
            }
        } else if (viewType == TYPE_ITEM) {
            if (holder is MediaViewHolder) {
                if (position != -1 && position < items.size) {
                    val item: GalleryModel = items.get(position) as GalleryModel

                    val context = holder.owner.activity
                    // The position is a format argument, so each cell gets its own shared-element
                    // transition name.
                    val transitionName = context
                        .getString(R.string.shared_image_transition, position)
                    holder.data.thumbnail.transitionName = transitionName

                    ImageUtils.loadGalleryImage(item, holder.data.thumbnail)

                    // Each known mediaType sets its badge text. Every other value hides the badge,
                    // so a recycled holder does not keep a previous item's badge.
                    when (item.mediaType) {
                        // GIF
                        4 -> {
                            holder.data.fileType.text = context.getString(R.string.GIF)
                            holder.data.fileType.visibility = View.VISIBLE
                        }

                        // RAW
                        8 -> {
                            holder.data.fileType.text = context.getString(R.string.RAW)
                            holder.data.fileType.visibility = View.VISIBLE
                        }

                        // SVG
                        16 -> {
                            holder.data.fileType.text = context.getString(R.string.SVG)
                            holder.data.fileType.visibility = View.VISIBLE
                        }

                        else -> {
                            holder.data.fileType.visibility = View.GONE
                        }
                    }

                    // 2 = video
                    if (item.mediaType == 2) {
                        holder.data.playBtn.visibility = View.VISIBLE
                        holder.data.duration.visibility = View.VISIBLE

                        // A duration of zero or less shows "00:00" and is not passed to
                        // formatDuration.
                        if (item.videoDuration > 0) {
                            holder.data.duration.text = GalleryUtils.formatDuration(item.videoDuration)
                        } else {
                            holder.data.duration.text = "00:00"
                        }
                    } else {
                        holder.data.playBtn.visibility = View.GONE
                        holder.data.duration.visibility = View.GONE
                    }

                    if (item.isFavorite) {
                        holder.data.ivFavImg.visibility = View.VISIBLE
                    } else {
                        holder.data.ivFavImg.visibility = View.GONE
                    }

                    // The payload overload below repeats this check-icon logic, so a change to
                    // either copy must be made in both.
                    if (selectMode || selectedModels.isNotEmpty()) {
                        holder.data.selected.visibility = View.VISIBLE

                        if (selectedModels.contains(item)) {
                            holder.data.selected.setImageResource(R.drawable.ic_check)
                        } else {
                            holder.data.selected.setImageResource(R.drawable
                                    .ic_un_check)
                        }
                    } else {
                        holder.data.selected.visibility = View.GONE
                    }

                    // The lambda captures the item and position of this bind and passes them to
                    // callback with the clicked view.
                    GalleryUtils.setOnClickAction(holder.data.root) { view: View ->
                        holder.owner.callback?.invoke(item, position, view)
                    }

                    // touchEnabled is a constant true, so every media cell gets a
                    // SwipeDismissListener built with the adapter and its position.
                    if (touchEnabled) {
                        holder.data.root.setOnTouchListener(SwipeDismissListener(this, position, 0))
                    }

                    holder.data.root.setOnLongClickListener(ItemLongClickListener(this, position, 0))
                }
            }
        }
    }

    /**
     * Header and media holders wrap their own bindings. TYPE_AD and any unknown type get an
     * AdSlotHolder around the payload of TaggedWrapper.inflateEmptyItem, cast to RelativeLayout?.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if (viewType == TYPE_HEADER) {
            return TextHeaderHolder(this, TextHeaderBinding.inflate(LayoutInflater.from(parent.context), parent))
        } else if (viewType == TYPE_ITEM) {
            return MediaViewHolder(
                this, GalleryBinding.inflateGrid(
                    LayoutInflater.from(
                        parent.context
                    ), parent
                )
            )
        } else if (viewType == TYPE_AD) {
            return AdSlotHolder(
                TaggedWrapper.inflateEmptyItem(LayoutInflater.from(parent.context), parent)
                    .payload as RelativeLayout?
            )
        } else {
            // Fallback: Use AdSlotHolder as default for unknown types
            return AdSlotHolder(
                TaggedWrapper.inflateEmptyItem(LayoutInflater.from(parent.context), parent)
                    .payload as RelativeLayout?
            )
        }
    }

    /**
     * Empty payloads go to super, which does a full bind through the two-argument overload.
     * Otherwise only the first payload is read, and only for media cells at valid positions.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            if (position != -1 && position < items.size) {
                if (holder is MediaViewHolder) {
                    if (items.get(position) is GalleryModel) {
                        // The payload is compared with the Int from resources, so only the exact
                        // SELECT_CHANGE value posted by toggleSelection matches here.
                        if (payloads.get(0) == activity.resources.getInteger(R.integer.SELECT_CHANGE)) {
                            val item: GalleryModel = items.get(position) as GalleryModel
                            if (selectMode || selectedModels.isNotEmpty()) {
                                holder.data.selected.visibility = View.VISIBLE

                                if (selectedModels.contains(item)) {
                                    holder.data.selected.setImageResource(R.drawable.ic_check)
                                } else {
                                    holder.data.selected.setImageResource(R.drawable
                                            .ic_un_check)
                                }
                            } else {
                                holder.data.selected.visibility = View.GONE
                            }
                        } else if (payloads.get(0) == activity.resources.getInteger(R.integer.FAVORITE_CHANGE)) {
                            // Only the favourite icon is refreshed, from the model's current
                            // isFavorite value.
                            val item: GalleryModel = items.get(position) as GalleryModel
                            holder.data.ivFavImg.visibility = if (item.isFavorite) View.VISIBLE else View
                                .GONE
                        }
                    }
                }
            }
        }
    }
}
