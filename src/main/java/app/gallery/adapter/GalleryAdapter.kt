/*
 * A RecyclerView adapter for a gallery grid that holds date-header strings, photo models, in-list
 * ad entries and banner slots in one items list. getItemViewType sorts each entry by its runtime
 * type, and models whose fileName equals the AD string become type 0. onCreateViewHolder builds a
 * holder for that type, and onBindViewHolder fills it. Selection lives in selectedItems and
 * selectedPositions, which toggleSelection changes before it sends a SELECT_CHANGE payload, so the
 * partial bind redraws only the check mark. today and yesterday are formatted once at
 * construction, so matching headers can show the today and yesterday strings instead.
 */
package app.gallery.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.binding.TextHeaderBinding
import app.gallery.GalleryBinding
import app.gallery.task.GalleryUtils
import app.gallery.task.ImageUtils
import app.banner.BannerAdBinding
import app.billing.TaggedWrapper
import app.remoteconfig2.RemoteConfigProvider
import androidx.core.content.ContextCompat
import app.ui.dispatch.DebugLog
import ad.display.AdDisplayHelper
import com.selvenor.model.GalleryModel
import com.syvitec.gallery.photoeditor.photo.album.R
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

@Suppress("DEPRECATION")
class GalleryAdapter(
    activity: FragmentActivity,
    @JvmField var items: ArrayList<Any>,
    clickListener: (Any?, Any?, Any?) -> Any?,
    onItemClickListener: (Any?) -> Any?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Used for string, integer and color resources, for connectivity and ad-free checks, and as
     * the host for native ads.
     */
    val activity: Activity = activity
    /** A tap on a photo: (model, position, thumbnail view). */
    val clickListener: (Any?, Any?, Any?) -> Any? = clickListener
    /**
     * selectionCallback forwards positions to this same function.
     */
    val onItemClickListener: (Any?) -> Any? = onItemClickListener

    /** A long press or a sideways drag over a photo hands its position on (drag selection starts). */
    @JvmField val selectionCallback: (Int) -> Unit = { onItemClickListener(it) }

    /**
     * Set in init with the DD_MMM_YYYY pattern in English. Header strings are matched against them
     * by exact equality, so a header formatted any other way shows as its raw text.
     */
    var today: String = ""
    var yesterday: String = ""

    /**
     * View type 0 is also used, without a named constant, for model entries marked as ads, so
     * these constants must stay distinct from 0.
     */
    val TYPE_HEADER = 1
    val TYPE_IMAGE = 2
    val TYPE_BANNER_AD = 3

    init {
        today = SimpleDateFormat(activity.resources.getString(R.string.DD_MMM_YYYY), Locale.ENGLISH).format(Date())
        val df: DateFormat = SimpleDateFormat(activity.resources.getString(R.string.DD_MMM_YYYY), Locale.ENGLISH)
        val cal: Calendar = Calendar.getInstance()
        // Calendar.add rolls over month and year boundaries; run on 1 March, it yields the last
        // day of February.
        cal.add(Calendar.DATE, -1)
        yesterday = df.format(cal.time)
    }

    /**
     * When this is true, or while selectedItems is not empty, image cells show a check or uncheck
     * mark.
     */
    @JvmField var isSelectionMode: Boolean = false
    @JvmField var scaleFactor: Float = 0f
    /**
     * toggleSelection adds to and removes from both lists together, so the same step changes a
     * model and its position.
     */
    @JvmField val selectedItems: ArrayList<GalleryModel> = ArrayList()
    val selectedPositions: ArrayList<Int> = ArrayList()

    /**
     * Does nothing for -1, out-of-range positions, non-model entries and ad entries. For example,
     * if position 5 is not selected, the model and 5 are added; a second call with 5 removes them.
     */
    fun toggleSelection(position: Int) {
        if ((position != -1) && position < items.size) {
            if (items[position] !is GalleryModel) return
            val select: GalleryModel = items[position] as GalleryModel
            if (select.fileName == activity.getString(R.string.AD)) {
                return
            }

            // Whether a model counts as selected is decided by filePath, not by object identity.
            if (selectedItems.any { (it as GalleryModel).filePath == select.filePath }) {
                selectedItems.remove(select)
                selectedPositions.remove(position)
            } else {
                selectedItems.add(select)
                selectedPositions.add(position)
            }

            // The integer payload routes this change to the three-argument onBindViewHolder
            // instead of a full rebind.
            notifyItemChanged(position, activity.resources.getInteger(R.integer.SELECT_CHANGE))
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    // View type 0 marks an in-list ad item
    override fun getItemViewType(position: Int): Int {
        // A String gives TYPE_HEADER, a model named exactly AD (case-sensitive) gives 0, and any
        // other model gives TYPE_IMAGE. Every other entry type, and any position past the end,
        // gives TYPE_BANNER_AD.
        return run {
            if (position < items.size) {
                if (items[position] is String) TYPE_HEADER
                else if (items[position] is GalleryModel) {
                    return if ((items[position] as GalleryModel).fileName.equals(activity.getString(R.string.AD),
                            false)
                    ) 0
                    else TYPE_IMAGE
                } else TYPE_BANNER_AD
            } else return TYPE_BANNER_AD
        }
    }

    /**
     * Types 0 to 3 each get a holder. Any other value reaches the null branch, and holder!! then
     * throws a NullPointerException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder? = if (viewType == TYPE_HEADER) {
            TextHolder(this, TextHeaderBinding.inflate(LayoutInflater.from(parent.context), parent))
        } else if (viewType == 0) {
            // The layout is inflated with attachToRoot false, because RecyclerView attaches item
            // views itself.
            AdHolder(this, BannerAdBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.item_ad, parent, false)))
        } else if (viewType == TYPE_IMAGE) {
            ImageHolder(this, GalleryBinding.inflateGrid(LayoutInflater.from(parent.context), parent))
        } else if (viewType == TYPE_BANNER_AD) {
            // The inflated item's payload is used as the banner container and must be a
            // RelativeLayout, or the cast throws.
            AdContainerHolder(TaggedWrapper.inflateEmptyItem(LayoutInflater.from(parent.context),
                parent).payload as RelativeLayout)
        } else {
            null
        }
        return holder!!
    }

    /**
     * Each branch checks the holder class and the index bounds again before it casts the entry, so
     * a mismatched holder is left as it is.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        return run {
            if (getItemViewType(position) == TYPE_HEADER) {
                if (holder is TextHolder) {
                    if ((position != -1) && position < items.size) {
                        val item = items[position] as String
                        // A header equal to the stored today or yesterday text shows the matching
                        // word; any other date string is shown as given.
                        if (item == holder.owner.today) {
                            holder.item.secondary.text =
                                activity.resources.getString(R.string.today)
                        } else if (item == holder.owner.yesterday) {
                            holder.item.secondary.text =
                                activity.resources.getString(R.string.yesterday)
                        } else {
                            holder.item.secondary.text = item
                        }
                        holder.item.secondary.setTextColor(ContextCompat.getColor(activity, R.color.black))
                    }
                }
            } else if (getItemViewType(position) == 0) {
                if (holder is AdHolder) {
                    if ((position != -1) && position < items.size) {
                        val item: GalleryModel = items[position] as GalleryModel
                        // The native ad needs the user not to be ad-free, a network connection and
                        // no earlier failure for this entry. Then the remote flag decides. Every
                        // other path sets the container to GONE, so a reused holder does not keep
                        // showing an old ad.
                        if (!GalleryUtils.isAdFree2(activity) && GalleryUtils.isInternetAvailable(activity) && !item.isNativeAdGotFailed) {
                            val msg: String = activity.getString(R.string.enable_recyclebin_native)
                            val isEnableRecycleBinNativeAd = RemoteConfigProvider.getRemoteConfig().getBoolean(msg)
                            // Logs the remote-config key and the value it returned.
                            DebugLog.logValues("getFirebaseConfigBoolean: ",
                                msg,
                                " : ",
                                isEnableRecycleBinNativeAd,
                                "message")
                            if (isEnableRecycleBinNativeAd) {
                                holder.item.second.visibility = View.VISIBLE
                                AdDisplayHelper.showNativeAdInList(activity,
                                    activity.resources.getString(R.string.ALL_MEDIA_AD_EVENT),
                                    item.adInListDataModel,
                                    false,
                                    0,
                                    holder.item.second)
                            } else {
                                holder.item.second.visibility = View.GONE
                            }
                        } else {
                            holder.item.second.visibility = View.GONE
                        }
                    }
                }
            } else if (getItemViewType(position) == TYPE_IMAGE) {
                if ((position != -1) && position < items.size) {
                    if (holder is ImageHolder) {
                        val media: GalleryModel = items[position] as GalleryModel
                        // Both views get the transition name built from the position, so position
                        // 7 yields the shared_image_transition text formatted with 7.
                        holder.item.secondary.transitionName =
                            holder.owner.activity.getString(R.string.shared_image_transition, position)
                        holder.item.owner.transitionName =
                            activity.getString(R.string.shared_image_transition, position)
                        ImageUtils.loadGalleryImage(media, holder.item.owner)

                        // mediaType 2 shows the idMap and header views. A duration above 0 is
                        // formatted, and 0 or a negative value falls back to the default duration
                        // text.
                        when (media.mediaType) {
                            2 -> {
                                holder.item.idMap.visibility = View.VISIBLE

                                holder.item.header.visibility = View.VISIBLE
                                if (media.videoDuration > 0) {
                                    val timeInMillis = media.videoDuration
                                    holder.item.header.text = GalleryUtils.formatDuration(timeInMillis)
                                } else {
                                    holder.item.header.text =
                                        activity.resources.getString(
                                            R.string.video_player_default_duration)
                                }
                            }
                            else -> {
                                holder.item.idMap.visibility = View.GONE
                                holder.item.header.visibility = View.GONE
                            }
                        }

                        if (media.isFavorite) {
                            holder.item.favoriteIcon.visibility = View.VISIBLE
                        } else {
                            holder.item.favoriteIcon.visibility = View.GONE
                        }

                        // mediaType 4, 8 and 16 label the footer GIF, RAW and SVG; any other type
                        // hides it. A type-2 entry therefore never shows a footer.
                        when (media.mediaType) {
                            4 -> {
                                holder.item.footer.text = activity.getString(R.string.GIF)
                                holder.item.footer.visibility = View.VISIBLE
                            }
                            8 -> {
                                holder.item.footer.text = activity.getString(R.string.RAW)
                                holder.item.footer.visibility = View.VISIBLE
                            }
                            16 -> {
                                holder.item.footer.text = activity.getString(R.string.SVG)
                                holder.item.footer.visibility = View.VISIBLE
                            }
                            else -> {
                                holder.item.footer.visibility = View.GONE
                            }
                        }

                        // Uses the same rule as the SELECT_CHANGE branch of the partial bind, so
                        // the two must be kept in step. contains compares models by equals.
                        if (holder.owner.isSelectionMode || holder.owner.selectedItems.isNotEmpty()) {
                            holder.item.resource.visibility = View.VISIBLE
                            if (holder.owner.selectedItems.contains(media)) {
                                holder.item.resource.setImageResource(R.drawable.ic_check)
                            } else {
                                holder.item.resource.setImageResource(R.drawable.ic_un_check)
                            }
                        } else {
                            holder.item.resource.visibility = View.GONE
                        }

                        // The tap handler checks the position against items again at tap time,
                        // because the list can change after binding.
                        GalleryUtils.setOnClickAction(holder.item.root, {
                            if (position > -1 && position < items.size) {
                                clickListener.invoke(media, position, holder.item.secondary)
                            }
                        })

                        // New touch and long-press listeners are made on each bind, so each one
                        // carries the owner and the position bound to this cell.
                        holder.item.root.setOnTouchListener(SwipeDismissListener(holder.owner, position, 1))

                        holder.item.root.setOnLongClickListener(ItemLongClickListener(holder.owner, position, 1))
                    }
                }
            }
        }
    }


    /**
     * Handles partial updates for image cells only. SELECT_CHANGE redraws the check mark,
     * FAVORITE_CHANGE shows or hides the favorite icon, and any other payload value changes
     * nothing.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>,
    ) {
        // With no payload, RecyclerView's default three-argument bind calls the full two-argument
        // onBindViewHolder.
        if (payloads.isEmpty()) {
            return super.onBindViewHolder(holder, position, payloads)
        }
        if ((position != -1) && position < items.size) {
            if (holder is ImageHolder) {
                if (items[position] is GalleryModel) {
                    val model = items[position] as GalleryModel
                    // Only the first payload is read; any other payloads in the list are ignored.
                    if (payloads[0] == activity.resources.getInteger(R.integer.SELECT_CHANGE)) {
                        if (holder.owner.isSelectionMode || holder.owner.selectedItems.isNotEmpty()) {
                            holder.item.resource.visibility = View.VISIBLE
                            if (holder.owner.selectedItems.contains(model)) {
                                holder.item.resource.setImageResource(R.drawable.ic_check)
                            } else {
                                holder.item.resource.setImageResource(R.drawable.ic_un_check)
                            }
                        } else {
                            holder.item.resource.visibility = View.GONE
                        }
                    } else if (payloads[0] == activity.resources.getInteger(R.integer.FAVORITE_CHANGE)) {
                        holder.item.favoriteIcon.visibility = (if (model.isFavorite) View.VISIBLE
                        else View.GONE)
                    }
                }
            }
        }
    }

}
