/*
 * Displays one flat list that mixes String date headers with GalleryModel entries. The cell type
 * comes from each element's runtime class, and the holder classes come from the constructor's mode
 * (0 versus any other value). Header cells read "today" or "yesterday" when the header string
 * equals a date captured at construction, and show the raw string otherwise. Gallery cells load
 * the image, set the check icon from selectedItems and attach an ActionClickListener built from
 * this adapter, the item and the holder. Every gallery bind also re-sums the selection's sizes
 * into totalSize and reports the selection count through selectionCallback.
 */
package app.gallery.adapter2

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.ScreenshotItemBinding
import app.cleaner.holder.CardItemHolder
import app.cleaner.holder.SquareCardHolder
import androidx.core.content.ContextCompat
import app.gallery.click.ActionClickListener
import app.gallery.task.GalleryUtils
import app.gallery.task.ImageUtils
import app.reminder.PermissionDialogBinding
import com.selvenor.custom.SquareCardLayout
import com.selvenor.model.GalleryModel
import com.google.android.material.imageview.ShapeableImageView
import com.syvitec.gallery.photoeditor.photo.album.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

// Lists date headers and gallery items; mode 0 shows file sizes, other modes hide them.
class GalleryAdapter(
    val activity: Activity,
    @JvmField var items: ArrayList<Any>,
    val selectionCallback: (Int) -> Unit,
    val mode: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing value for selectedSize and getTotalSize. Every gallery-cell bind rewrites it from
     * selectedItems, so a value set from outside lasts only until the next such bind.
     */
    private var totalSize: Long = 0
    /**
     * View type for non-header cells; headers use 0, and onCreateViewHolder relies on the two
     * values differing to pick the right holder.
     */
    val galleryViewType = 1
    /**
     * Public and mutable. Bind reads it for the check icon (membership via contains, so
     * GalleryModel's equals decides) and sums each entry's fileSize for the total.
     */
    @JvmField val selectedItems = ArrayList<GalleryModel>()

    /** The selection's summed file size, under the name the cells' click (ActionClickListener) writes. */
    var selectedSize: Long
        get() = totalSize
        set(value) {
            totalSize = value
        }

    /** [selectionCallback] under the name the cells' click calls. */
    val onSelectionChanged: (Int) -> Unit get() = selectionCallback
    /**
     * Formatted once in init. A header gets a relative label only on exact string equality, so
     * headers built with another pattern or locale show their raw text.
     */
    var todayDate: String = ""
    var yesterdayDate: String = ""

    /**
     * Both formatters use Locale.ENGLISH, so month names do not follow the device language. The
     * values are computed once here and are not refreshed while the adapter lives.
     */
    init {
        val dateFormat: SimpleDateFormat = SimpleDateFormat(
            activity.resources.getString(R.string.DD_MMM_YYYY),
            Locale.ENGLISH
        )
        todayDate = dateFormat.format(java.util.Date())
        val sdf = SimpleDateFormat(
            activity.resources.getString(R.string.DD_MMM_YYYY),
            Locale.ENGLISH
        )
        val calendar = Calendar.getInstance()
        // Subtracting a day through Calendar crosses month and year boundaries; the first of a
        // month rolls back to the last day of the previous month.
        calendar.add(Calendar.DATE, -1)
        yesterdayDate = sdf.format(calendar.time)
    }

    /**
     * Both mode branches return the same totalSize. It reflects the last gallery-cell bind or the
     * last write through selectedSize.
     */
    fun getTotalSize(): Long {
        return when (mode) {
            0 -> {
                totalSize
            }
            else -> {
                totalSize
            }
        }

    }

    /**
     * Headers and gallery entries each take one row, so the count is the raw list size in either
     * mode.
     */
    override fun getItemCount(): Int {
        return when (mode) {
            0 -> {
                items.size
            }
            else -> {
                items.size
            }
        }
    }

    /**
     * Any String element is a header (type 0), and every other element, GalleryModel or not, gets
     * galleryViewType. For example, a header followed by two models gives types 0, 1, 1.
     */
    override fun getItemViewType(position: Int): Int {
        return when (mode) {
            0 -> {
                if (items[position] is String) 0 else galleryViewType.toInt()
            }
            else -> {
                if (items[position] is String) 0 else galleryViewType.toInt()
            }
        }
    }

    /**
     * Dispatches on mode, then view type, then holder class. A holder of an unexpected class is
     * left unbound, so each mode's holders in onCreateViewHolder must match the classes tested
     * here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            0 -> {
                when (getItemViewType(position)) {
                    0 -> {
                        when (holder) {
                            is ItemBindingHolder -> {
                                // Skips the bind when the position is -1 or falls outside the
                                // current items list.
                                if (position != -1 && position < items.size) {
                                    // This cast cannot fail here, because view type 0 is returned
                                    // only for String elements.
                                    val item = items[position] as String
                                    val todayString = holder.adapter.todayDate
                                    val yesterDayString = holder.adapter.yesterdayDate
                                    val context = holder.adapter.activity
                                    holder.binding.apply {
                                        // Today is checked before yesterday. Any other header
                                        // text, including an empty string, is shown unchanged.
                                        when {
                                            item == todayString -> {
                                                titleText.text =
                                                    context.resources.getString(R.string.today)
                                            }
                                            item == yesterDayString -> {
                                                titleText.text =
                                                    context.resources.getString(R.string.yesterday)
                                            }
                                            else -> {
                                                titleText.text = item
                                            }
                                        }
                                        // The color is set on every bind, so a recycled header
                                        // always ends up black regardless of its earlier use.
                                        titleText.setTextColor(
                                            ContextCompat.getColor(
                                                context,
                                                R.color.black
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                    // Mode 0 gallery cell: it shows the formatted file size, while the other
                    // mode's matching branch hides the label with GONE.
                    galleryViewType.toInt() -> {
                        when (holder) {
                            is SquareCardViewHolder -> {
                                if (position != -1 && position < items.size) {
                                    val item = items[position]
                                    if (item is GalleryModel) {
                                        holder.item.apply {
                                            // Image loading is handed to ImageUtils with the model
                                            // and the cell's view. The cast throws if that view is
                                            // not a ShapeableImageView.
                                            ImageUtils.loadGalleryImage(item, images as ShapeableImageView)
                                            (txtFileSize as AppCompatTextView).text = GalleryUtils.formatFileSize(item.fileSize)
                                            (txtFileSize as AppCompatTextView).visibility = View.VISIBLE
                                            holder.adapter.apply {
                                                val mode = mode
                                                val selectedItems = selectedItems
                                                // Both states are set explicitly, so a recycled cell
                                                // never keeps a check mark from a previously bound
                                                // item.
                                                if (selectedItems.contains(item)) {
                                                    (checkIcon as AppCompatImageView).setImageResource(R.drawable.ic_check)
                                                } else {
                                                    (checkIcon as AppCompatImageView).setImageResource(R.drawable.ic_un_check)
                                                }
                                                (rootLayout as SquareCardLayout).setOnClickListener(
                                                    ActionClickListener(
                                                        5,
                                                        this@apply,
                                                        item,
                                                        holder
                                                    )
                                                )
                                                // Sums fileSize over the whole selection, not just
                                                // this cell. For example, two selected items of 1000
                                                // and 2500 bytes give 3500, and an empty selection
                                                // gives 0.
                                                val totalSize =
                                                    selectedItems.fold(0L) { acc, it ->
                                                        acc + it.fileSize
                                                    }
                                                // Both mode branches store the same sum into the
                                                // adapter's totalSize.
                                                when (this@apply.mode) {
                                                    0 -> {
                                                        this@apply.totalSize = totalSize
                                                    }
                                                    else -> {
                                                        this@apply.totalSize = totalSize
                                                    }
                                                }
                                                // Fires once per bound gallery cell with the current
                                                // selection count, so callers receive the same count
                                                // repeatedly while cells scroll into view.
                                                selectionCallback.invoke(
                                                    selectedItems.size
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                // Other modes mirror the mode 0 branch but bind through CardItemHolder and
                // SquareCardHolder and hide the size label.
                when (getItemViewType(position)) {
                    0 -> {
                        when (holder) {
                            is CardItemHolder -> {
                                if (position != -1 && position < items.size) {
                                    val item = items[position] as String
                                    val todayString =
                                        holder.adapter.todayDate
                                    val yesterDayString =
                                        holder.adapter.yesterdayDate
                                    val context = holder.adapter.activity
                                    holder.binding.apply {
                                        when {
                                            item == todayString -> {
                                                titleText.text =
                                                    context.resources.getString(R.string.today)
                                            }
                                            item == yesterDayString -> {
                                                titleText.text =
                                                    context.resources.getString(R.string.yesterday)
                                            }
                                            else -> {
                                                titleText.text = item
                                            }
                                        }
                                        titleText.setTextColor(
                                            ContextCompat.getColor(
                                                context,
                                                R.color.black
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                    // Matches the same value as the toInt() form used in the mode 0 branch, since
                    // galleryViewType is already an Int.
                    galleryViewType -> {
                        when (holder) {
                            is SquareCardHolder -> {
                                if (position != -1 && position < items.size) {
                                    val item = items[position]
                                    if (item is GalleryModel) {
                                        holder.binding.apply {
                                            // Same image, check icon and size bookkeeping as mode
                                            // 0. The click listener gets 6 instead of 5, with the
                                            // same adapter, item and holder.
                                            ImageUtils.loadGalleryImage(item, images as ShapeableImageView)
                                            (txtFileSize as AppCompatTextView).visibility = View.GONE
                                            holder.adapter.apply {
                                                val mode = mode
                                                val selectedItems = selectedItems
                                                if (selectedItems.contains(item)) {
                                                    (checkIcon as AppCompatImageView).setImageResource(R.drawable.ic_check)
                                                } else {
                                                    (checkIcon as AppCompatImageView).setImageResource(R.drawable.ic_un_check)
                                                }
                                                (rootLayout as SquareCardLayout).setOnClickListener(
                                                    ActionClickListener(
                                                        6,
                                                        this@apply,
                                                        item,
                                                        holder
                                                    )
                                                )
                                                // Recomputed from selectedItems on each bind rather
                                                // than kept incrementally, so the stored total
                                                // always matches the list at bind time.
                                                val totalSize =
                                                    selectedItems.fold(0L) { acc, it ->
                                                        acc + it.fileSize
                                                    }
                                                when (this@apply.mode) {
                                                    0 -> {
                                                        this@apply.totalSize = totalSize
                                                    }
                                                    else -> {
                                                        this@apply.totalSize = totalSize
                                                    }
                                                }
                                                // Reports the count as mode 0 does, once per
                                                // gallery-cell bind.
                                                selectionCallback.invoke(
                                                    selectedItems.size
                                                )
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

    /**
     * Both modes inflate the same two layout bindings; only the holder classes differ. A view type
     * other than 0 or galleryViewType yields null, and the trailing !! then throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (mode) {
            0 -> {
                if (viewType == 0) {
                    val binding = ScreenshotItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent
                    )
                    // Each holder receives this adapter, which bind later reads for the date
                    // strings, the activity and the selection.
                    ItemBindingHolder(this, binding)
                } else if (viewType == galleryViewType) {
                    val item = PermissionDialogBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent
                    )
                    SquareCardViewHolder(this, item)
                } else {
                    // getItemViewType never returns a value that reaches this branch, since it
                    // yields only 0 or galleryViewType.
                    null
                }
            }
            else -> {
                if (viewType == 0) {
                    val binding = ScreenshotItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent
                    )
                    CardItemHolder(this, binding)
                } else if (viewType == galleryViewType) {
                    val item = PermissionDialogBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent
                    )
                    SquareCardHolder(this, item)
                } else {
                    // Same fallback as in mode 0; getItemViewType never returns a value that
                    // reaches it.
                    null
                }
            }
        }!!
    }
}
