/*
 * Shows story entries (CommonModel groups) in a RecyclerView, or a single placeholder row when the
 * list is empty. getItemCount and getItemViewType together choose between those two cases.
 * onCreateViewHolder inflates the matching holder. onBindViewHolder fills a story row with a label
 * picked from the entry's type, a thumbnail from its first gallery model, ring colours picked from
 * its title, and click handlers. Holders reach the adapter's activity, accent colour and listener
 * through their owner, and taps are passed to the StoryActionListener rather than handled here.
 */
package app.album.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.billing.TaggedWrapper
import app.gallery.task.ImageUtils
import app.databinding.ItemStoriesBinding
import androidx.core.content.ContextCompat
import app.ui.dispatch.DebugLog
import com.selvenor.model.CommonModel
import com.selvenor.model.GalleryModel
import com.syvitec.gallery.photoeditor.photo.album.R

/**
 * items is public and mutable, and counts and view types are read from it on every layout pass, so
 * any change to it must be followed by notifying the adapter.
 */
class StoriesAdapter(activity: FragmentActivity, @JvmField var items: ArrayList<Any?>, val listener: StoryActionListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    internal val activity: Activity
    private val viewTypeItem = 1
    private val viewTypeEmpty = 2
    /**
     * Resolved once at construction from the activity's resources and then applied to every story
     * label in onBindViewHolder.
     */
    internal val accentColor = ContextCompat.getColor(activity, R.color.dialog_color)

    init {
        this.activity = activity
    }

    override fun getItemCount(): Int {
        // An empty list still reports one row so the placeholder can show: 0 items gives a count
        // of 1, while 3 items gives 3.
        return if (!items.isEmpty()) items.size else 1
    }

    /**
     * The type depends only on whether the list is empty, not on position, so with a non-empty
     * list every row gets a story holder even if its entry isn't a CommonModel.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items.isEmpty()) {
            viewTypeEmpty
        } else {
            viewTypeItem

        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Skips the placeholder row (list empty, position 0) and any position outside the list.
        if (!items.isEmpty() && (position >= 0 && position < items.size)) {


            when (holder) {
                is SubItemViewHolder -> {
                    holder.binding as ItemStoriesBinding // the row's views, typed (onCreateViewHolder binds them)

                    // Entries that aren't CommonModel get no binding, so their views keep whatever
                    // was inflated or last bound into them.
                    if (items[position] is CommonModel) {
                        val item = items[position] as CommonModel

                        holder.binding.tertiary.setTextColor(holder.owner.accentColor)

                        val context = holder.owner.activity
                        // The label comes from the numeric type. MONTH1 and YEAR1 both show the
                        // timeline string, and MONTH3 and YEAR3 both show the flashback string.
                        // Any type matching none of the resource integers falls back to the recent
                        // string.
                        holder.binding.tertiary.setText(
                            if (item.type == context.resources.getInteger(R.integer.RECENT)) {
                                context.resources.getString(R.string.recent)
                            } else if (item.type == context.resources.getInteger(R.integer.RANDOM)) {
                                context.resources.getString(R.string.random)
                            } else if (item.type == context.resources.getInteger(R.integer.FAVORITE)) {
                                context.resources.getString(R.string.favorite)
                            } else if (item.type == context.resources.getInteger(R.integer.MONTH1)) {
                                context.resources.getString(R.string.time_line)
                            } else if (item.type == context.resources.getInteger(R.integer.MONTH3)) {
                                context.resources.getString(R.string.flash_back)
                            } else if (item.type == context.resources.getInteger(R.integer.YEAR1)) {
                                context.resources.getString(R.string.time_line)
                            } else if (item.type == context.resources.getInteger(R.integer.YEAR3)) {
                                context.resources.getString(R.string.flash_back)
                            } else {
                                context.resources.getString(R.string.recent)
                            }
                        )

                        // Load the story thumbnail from the first model of the group.
                        val model = item.data[0] as GalleryModel
                        ImageUtils.loadGalleryImage(model, holder.binding.secondary)

                        // Ring colours are chosen by comparing the title with localized strings,
                        // not by type, so a title whose wording differs from these strings gets
                        // the primary colour at both ends.
                        when (item.title) {
                            context.getString(R.string.recent) -> {
                                holder.binding.secondary.setStartColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.goldRing
                                    )
                                )
                                holder.binding.secondary.setEndColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.goldRing
                                    )
                                )
                            }

                            context.getString(R.string.favorite) -> {
                                holder.binding.secondary.setStartColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.favStartColor
                                    )
                                )
                                holder.binding.secondary.setEndColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.favEndColor
                                    )
                                )
                            }

                            else -> {
                                holder.binding.secondary.setStartColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.colorPrimary
                                    )
                                )
                                holder.binding.secondary.setEndColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.colorPrimary
                                    )
                                )
                            }
                        }

                        // The whole row and the thumbnail send the same event with action 1. The
                        // position is captured at bind time, so it can be out of date if items
                        // move without a rebind.
                        holder.binding.layout.setOnClickListener {
                            holder.owner.listener.onActionPerform(1, item, position, item.title)
                        }

                        holder.binding.secondary.setOnClickListener {
                            holder.owner.listener.onActionPerform(1, item, position, item.title)
                        }
                    }
                }
                is PlaceholderViewHolder -> {

                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Any view type other than viewTypeItem gets the placeholder holder.
        return if (viewType == viewTypeItem) {
            val binding = ItemStoriesBinding.bind(
                DebugLog.inflate(
                    parent,
                    R.layout.item_stories,
                    parent,
                    false
                )
            )
            // Passing this adapter lets the holder reach accentColor, activity and listener during
            // binding.
            SubItemViewHolder(this, binding)
        } else {
            val binding = TaggedWrapper.inflateEmptyItem(LayoutInflater.from(parent.context), parent)
            PlaceholderViewHolder(binding.payload as RelativeLayout)
        }

    }
}
