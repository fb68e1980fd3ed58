/*
 * Feeds a RecyclerView one flat list that mixes date headers, a hidden-section title, media items
 * and albums, and picks each row's layout from the runtime type of its entry in items. Full binds
 * draw a row from its model and from the adapter's shared selection state: isSelectionMode,
 * selectedMedia, selectedPositions and selectedAlbums. They also attach click and long-click
 * listeners that receive the adapter itself. toggleSelection and toggleAlbum change that state,
 * then notify with the SELECT_CHANGE integer as payload, so the payload overload of
 * onBindViewHolder redraws only check icons instead of reloading thumbnails.
 */
package app.vault.media.holder

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.album.adapter.AlbumLongClickListener
import app.billing.TaggedWrapper
import app.binding2.TitleBarBinding
import app.bindings.GridCommonAlbumBinding
import app.click.ClickListener
import app.gallery.adapter.AdContainerHolder
import app.gallery.adapter.ItemLongClickListener
import app.gallery.task.GalleryUtils
import app.gallery.task.ImageUtils
import app.titles.HiddenTitleWithAddBinding
import com.selvenor.model.AlbumModel
import com.selvenor.model.GalleryModel
import com.syvitec.gallery.photoeditor.photo.album.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * items is indexed by position on every bind, so callers that replace or edit it must notify the
 * adapter to keep positions in step. onSelectionChanged is called at the end of every toggleAlbum
 * call that gets past its early return, whether an album was added or removed.
 */
class MediaAlbumAdapter(
    val activity: Activity,
    @JvmField var items: ArrayList<Any?>,
    val thumbnailClickListener: (Int, Any?) -> Unit,
    val onItemClickListener: (Any?) -> Unit,
    val onItemLongClickListener: (Any?) -> Unit,
    val onSelectionChanged: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * While true, full binds may show check icons on media and album rows; toggleAlbum switches it
     * on when the first album is picked.
     */
    @JvmField var isSelectionMode = false

    /**
     * These are view-type codes returned by getItemViewType and matched in onCreateViewHolder; any
     * other code falls through to the empty ad-container row.
     */
    val TYPE_DATE = 1
    val TYPE_MEDIA = 2
    val TYPE_UNKNOWN = 3
    val TYPE_HIDDEN_TITLE = 4
    val TYPE_ALBUM = 5

    /**
     * toggleSelection adds to and removes from selectedMedia and selectedPositions in the same
     * call. Membership in selectedMedia goes by GalleryModel equality.
     */
    @JvmField val selectedMedia = ArrayList<GalleryModel>()
    @JvmField val selectedPositions = ArrayList<Int>()

    /**
     * toggleAlbum returns without change while selectedMedia is non-empty, so these methods never
     * add albums while media is selected.
     */
    @JvmField val selectedAlbums = ArrayList<AlbumModel>()

    /** The selected albums, under the name the album actions use. */
    @JvmField val selectedItems: ArrayList<AlbumModel> = selectedAlbums

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * A string equal to the hidden-title resource text is the section title, and any other string
     * is taken as a date header. An AlbumModel gives an album row, and every other value, null
     * included, is treated as media. A position at or past items.size yields TYPE_UNKNOWN.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position < items.size) {
            when (items[position]) {
                is String -> if (items[position] == activity.getString(R.string.HIDDEN_TITLE)) {
                    TYPE_HIDDEN_TITLE
                } else {
                    TYPE_DATE
                }

                is AlbumModel -> {
                    TYPE_ALBUM
                }

                else -> TYPE_MEDIA
            }
        } else TYPE_UNKNOWN
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DateViewHolder) {
            // Each branch repeats this guard, so a stale position after the list shrank returns
            // before indexing past the end.
            if (position == RecyclerView.NO_POSITION || position >= items.size) return
            val date = items[position] as String
            holder.binding.apply {
                val instance2: Date = Date()
                // The header text is matched exactly against today's and yesterday's dates, both
                // formatted with the DD_MMM_YYYY pattern and Locale.ENGLISH. A match is relabelled
                // "today" or "yesterday", and any other string, including one in another format,
                // is shown as written.
                val formatter2 = SimpleDateFormat(activity.resources.getString(R.string.DD_MMM_YYYY), Locale.ENGLISH)
                val simpleFormatDate2: String = formatter2.format(instance2)

                val yesterday = SimpleDateFormat(activity.resources.getString(R.string.DD_MMM_YYYY), Locale.ENGLISH)
                val cal = Calendar.getInstance()
                // Calendar.add rolls the month and year over, so on the first of a month this
                // gives the last day of the previous month.
                cal.add(Calendar.DATE, -1)
                val yesterdayDate = yesterday.format(cal.time)
                if (date == simpleFormatDate2) {
                    secondary.text = holder.adapter.activity.resources.getString(R.string.today)
                } else
                    if (date == yesterdayDate) {
                        secondary.text = holder.adapter.activity.resources.getString(R.string.yesterday)
                    } else secondary.text = date

                secondary.setTextColor(ContextCompat.getColor(holder.adapter.activity, R.color.black))
            }
        } else if (holder is MediaViewHolder) {
            if (position == RecyclerView.NO_POSITION || position >= items.size) return
            val media = items[position] as GalleryModel
            // The position is formatted into the transition name, so the card and thumbnail of a
            // row share one name that differs from every other row's.
            holder.binding.cardLayout.transitionName = holder.adapter.activity.getString(R.string.shared_image_transition, position)
            holder.binding.thumbnail.transitionName = holder.adapter.activity.getString(R.string.shared_image_transition, position)

            holder.binding.thumbnail.let { iv ->
                ImageUtils.loadGalleryImage(media, iv)
            }
            // 4 = GIF, 8 = RAW, 16 = SVG
            when (media.mediaType) {
                4 -> {
                    holder.binding.fileType.text = activity.getString(R.string.GIF)
                    holder.binding.fileType.visibility = View.VISIBLE
                }

                8 -> {
                    holder.binding.fileType.text = activity.getString(R.string.RAW)
                    holder.binding.fileType.visibility = View.VISIBLE
                }

                16 -> {
                    holder.binding.fileType.text = activity.getString(R.string.SVG)
                    holder.binding.fileType.visibility = View.VISIBLE
                }

                else -> holder.binding.fileType.visibility = View.GONE
            }
            // media type 2 is a video
            if (media.mediaType == 2) {
                holder.binding.playBtn.visibility = View.VISIBLE
                holder.binding.duration.visibility = View.VISIBLE
                // A duration of zero or less shows a fixed zero label instead of going through
                // formatDuration.
                if (media.videoDuration > 0)
                    holder.binding.duration.text = GalleryUtils.formatDuration(media.videoDuration)
                else
                    holder.binding.duration.text = "00:00"
            } else {
                holder.binding.playBtn.visibility = View.GONE
                holder.binding.duration.visibility = View.GONE
            }
            if (media.isFavorite) {
                holder.binding.ivFavImg.visibility = View.VISIBLE
            } else {
                holder.binding.ivFavImg.visibility = View.GONE
            }

            // The overlay shows only while selection mode is on and at least one media item is
            // selected. Each row then gets a check or an empty box by whether its model is in
            // selectedMedia.
            if (holder.adapter.isSelectionMode && holder.adapter.selectedMedia.isNotEmpty()) {
                holder.binding.selected.visibility = View.VISIBLE
                if (holder.adapter.selectedMedia.contains(media)) {
                    holder.binding.selected.setImageResource(R.drawable.ic_check)
                } else {
                    holder.binding.selected.setImageResource(R.drawable.ic_un_check)
                }
            } else {
                holder.binding.selected.visibility = View.GONE
            }

            // Listeners are rebuilt on every full bind, so they hold this row's current position
            // and model. The adapter and holder are handed over so the click handling can reach
            // the selection state.
            GalleryUtils.setOnClickAction(
                holder.binding.root, ClickListener(
                    position,
                    6,
                    holder.adapter,
                    media,
                    holder
                )
            )

            holder.binding.root.setOnLongClickListener(
                ItemLongClickListener(
                    holder.adapter,
                    position,
                    3
                )
            )

        } else if (holder is MediaItemViewHolder) {
            if (position == RecyclerView.NO_POSITION || position >= items.size) return
            // The divider is hidden at position 0, so a title at the top of the list has no line
            // above it.
            holder.binding.divider.visibility = if (position == 0) View.GONE else View.VISIBLE
            val color = ContextCompat.getColor(holder.adapter.activity, R.color.black)
            holder.binding.titleText.setTextColor(color)
        } else if (holder is AlbumViewHolder) {
            if (position == RecyclerView.NO_POSITION || position >= items.size) return
            val albumModel = items[position] as AlbumModel
            holder.item.apply {
                val adapter = holder.adapter
                val thumbnail1 = thumbnail
                val albumTitle2 = title
                val imageCount1 = count
                val selectedCheckbox1 = selected
                val clickView1 = root
                val viewHolder2 = albumType
                // The cover is taken from the first media entry's file path and media type. An
                // album with no entries shows the loading placeholder instead.
                if (albumModel.data.isNotEmpty()) {
                    ImageUtils.updateAlbumCover(albumModel.path, albumModel.data[0].filePath, thumbnail1, albumModel.data[0].mediaType, adapter.activity)
                } else thumbnail1.setImageResource(R.drawable.image_loading_albums)

                albumTitle2.text = albumModel.title
                imageCount1.visibility = View.VISIBLE
                imageCount1.text = albumModel.data.size.toString()
                viewHolder2.visibility = View.GONE
                // Outside selection mode the checkbox is hidden. Inside it, the checkbox shows
                // only once at least one album is selected, checked if this album is in
                // selectedAlbums by equality.
                if (!adapter.isSelectionMode) {
                    selectedCheckbox1.visibility = View.GONE
                } else {
                    if (adapter.selectedAlbums.isNotEmpty()) {
                        selectedCheckbox1.visibility = View.VISIBLE
                        if (adapter.selectedAlbums.contains(albumModel)) {
                            selectedCheckbox1.setImageResource(R.drawable.ic_check)
                        } else {
                            selectedCheckbox1.setImageResource(R.drawable.ic_un_check)
                        }
                    } else {
                        selectedCheckbox1.visibility = View.GONE
                    }
                }
                // Both album listeners receive this row's checkbox view, so a toggle can flip its
                // icon without waiting for a rebind.
                GalleryUtils.setOnClickAction(
                    clickView1, AlbumClickCallback(
                        adapter,
                        albumModel,
                        selectedCheckbox1
                    )
                )
                clickView1.setOnLongClickListener(
                    AlbumLongClickListener(
                        adapter,
                        albumModel,
                        selectedCheckbox1,
                        1
                    )
                )
                // Colours are set on every bind, so recycled views never keep colours from another
                // row type.
                holder.item.title.setTextColor(ContextCompat.getColor(adapter.activity, R.color.dialog_color))
                holder.item.count.setTextColor(ContextCompat.getColor(adapter.activity, R.color.grayTitle))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Date strings use the hidden-title-with-add layout in a DateViewHolder, and the
        // hidden-section title uses the title-bar layout in a MediaItemViewHolder.
        return if (viewType == TYPE_DATE) {
            val binding = HiddenTitleWithAddBinding.inflate(LayoutInflater.from(parent.context), parent)
            DateViewHolder(this, binding)
        } else if (viewType == TYPE_HIDDEN_TITLE) {
            val binding = TitleBarBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            MediaItemViewHolder(this, binding)
        } else if (viewType == TYPE_MEDIA) {
            return MediaViewHolder(this, VaultGridItemBinding.inflate(LayoutInflater.from(parent.context), parent))
        } else if (viewType == TYPE_ALBUM) {
            val binding = GridCommonAlbumBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            AlbumViewHolder(this, binding)
        } else {
            // TYPE_UNKNOWN and any unmatched code get the payload of an empty item inside an
            // AdContainerHolder, which no onBindViewHolder branch touches.
            AdContainerHolder(
                TaggedWrapper.inflateEmptyItem(
                    LayoutInflater.from(parent.context), parent
                ).payload
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any?>) {
        // With no payload, super forwards to the two-argument onBindViewHolder for a full bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            if (position == RecyclerView.NO_POSITION || position >= items.size) return
            if (holder is MediaViewHolder && items[position] is GalleryModel) {
                // Only the first payload is read, and it is compared with the SELECT_CHANGE and
                // FAVORITE_CHANGE integer resources. Any other value leaves the row as it is.
                if (payloads[0] == activity.resources.getInteger(R.integer.SELECT_CHANGE)) {
                    holder.binding.apply {
                        val media = items[position] as GalleryModel
                        val isMediaSelectionMode = holder.adapter.isSelectionMode
                        val hasSelectedMedia = holder.adapter.selectedMedia.isNotEmpty()

                        // This test differs from the full bind: here the overlay stays visible
                        // when either selection mode is on or some media is selected. For example,
                        // with isSelectionMode false and one selected item, this shows the overlay
                        // while a full bind hides it.
                        if (!isMediaSelectionMode && !hasSelectedMedia) {
                            selected.visibility = View.GONE
                        } else {
                            selected.visibility = View.VISIBLE

                            if (holder.adapter.selectedMedia.contains(media)) {
                                selected.setImageResource(R.drawable.ic_check)
                            } else {
                                selected.setImageResource(R.drawable.ic_un_check)
                            }
                        }

                    }
                } else if (payloads[0] == activity.resources.getInteger(R.integer.FAVORITE_CHANGE)) {
                    holder.binding.apply {
                        val item = items[position] as GalleryModel

                        // Only the favourite badge is refreshed, so toggling a favourite does not
                        // reload the thumbnail.
                        ivFavImg.visibility = if (item.isFavorite) View.VISIBLE else View.GONE
                    }
                }
            } else if (holder is AlbumViewHolder && items[position] is AlbumModel) {
                if (payloads[0] == activity.resources.getInteger(R.integer.SELECT_CHANGE)) {
                    val albumModel = items[position] as AlbumModel
                    holder.item.apply {
                        val adapter = holder.adapter
                        val selectedCheckbox1 = selected
                        val selectedMap1 = adapter.selectedAlbums
                        if (!adapter.isSelectionMode) {
                            selectedCheckbox1.visibility = View.GONE
                        } else {
                            // With selection mode on and no album selected, the checkbox
                            // visibility is left as the last bind set it.
                            if (selectedMap1.isNotEmpty()) {
                                selectedCheckbox1.visibility = View.VISIBLE
                                // Albums are matched by path here, while the full bind uses list
                                // equality.
                                if (adapter.selectedAlbums.any { it.path == albumModel.path }) {
                                    selectedCheckbox1.setImageResource(R.drawable.ic_check)
                                } else {
                                    selectedCheckbox1.setImageResource(R.drawable.ic_un_check)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Positions that are out of range or hold anything other than a GalleryModel are ignored.
     */
    fun toggleSelection(position: Int) {
        if (position == RecyclerView.NO_POSITION || position >= items.size) return
        if (items[position] is GalleryModel) {
            val item = items[position] as GalleryModel
            if (!selectedMedia.contains(item)) {
                selectedMedia.add(item)
                selectedPositions.add(position)
            } else {
                selectedMedia.remove(item)
                selectedPositions.remove(position)
            }
            // The SELECT_CHANGE payload routes to the partial bind, which redraws only this row's
            // check overlay.
            notifyItemChanged(position, activity.resources.getInteger(R.integer.SELECT_CHANGE))
        }
    }

    /**
     * The toggle returns before doing anything while any media is selected. Otherwise it flips
     * this album in selectedAlbums and sets the given checkbox icon directly.
     */
    fun toggleAlbum(album: AlbumModel, selectedCheckbox: AppCompatImageView) {
        if (selectedMedia.isNotEmpty()) return
        val adapter = this

        if (!adapter.selectedAlbums.contains(album)) {
            adapter.selectedAlbums.add(album)
            selectedCheckbox.setImageResource(R.drawable.ic_check)
            // Going from zero to one selected album turns on selection mode and sends
            // SELECT_CHANGE to every row, so each album shows its checkbox. For example, with ten
            // rows, positions 0 through 9 are notified. Later additions only update their own
            // checkbox.
            if (selectedAlbums.size == 1) {
                adapter.isSelectionMode = true
                adapter.notifyItemRangeChanged(0, adapter.items.size, adapter.activity.resources.getInteger(R.integer.SELECT_CHANGE))
            }
        } else {
            adapter.selectedAlbums.remove(album)
            selectedCheckbox.setImageResource(R.drawable.ic_un_check)
        }
        onSelectionChanged.invoke()
    }
}
