/*
 * Displays a mixed list in a RecyclerView: String entries become header rows and GalleryModel
 * entries become media thumbnails with a selection icon, video badge and favourite marker.
 * Selection state sits in two lists that only toggleSelection changes. After each toggle the row
 * is notified with the SELECT_CHANGE integer as payload, so the payload overload of
 * onBindViewHolder redraws just the selection icon instead of running a full bind. Click,
 * long-press and touch handling go to listener objects that receive the adapter, the model and the
 * position it was bound at.
 */
package app.gallery2

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.selvenor.model.GalleryModel
import com.syvitec.gallery.photoeditor.photo.album.R

import app.billing.TaggedWrapper
import androidx.core.content.ContextCompat
import app.binding.TextHeaderBinding
import app.gallery.GalleryBinding
import app.gallery.task.GalleryUtils
import app.gallery.task.ImageUtils

/**
 * items may hold only String and GalleryModel values, because the bind methods cast each entry to
 * one of these two types based on its view type.
 */
class GalleryAdapter(
    val activity: Activity,
    @JvmField var items: ArrayList<Any>,
    val singleSelect: Boolean,
    @JvmField val clickHandler: (GalleryModel, Int) -> Unit,
    @JvmField val longPressHandler: (GalleryModel, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField var scaleFactor = 0f

    /**
     * TYPE_OTHER is produced only for positions outside items, so in normal use every row is a
     * title or a media cell.
     */
    @JvmField val TYPE_TITLE = 1
    val TYPE_MEDIA = 2
    val TYPE_OTHER = 3

    /**
     * selectedModels and selectedPositions change together in toggleSelection; matching uses
     * GalleryModel equality through contains and remove.
     */
    @JvmField val selectedModels = ArrayList<GalleryModel>()
    val selectedPositions = ArrayList<Int>()

    /**
     * position must lie within items or items[position] throws; header rows return early without
     * notifying.
     */
    fun toggleSelection(position: Int) {
        val item = items[position]
        // Başlık (String) ise işlem yapma
        if (item !is GalleryModel) return

        val model = item

        val isAlreadySelected = selectedModels.contains(model)

        if (!isAlreadySelected) {
            // SEÇME KISMI
            selectedModels.add(model)
            selectedPositions.add(position)
        } else {
            // SEÇİMİ KALDIRMA KISMI
            selectedModels.remove(model)
            // On a Kotlin MutableList<Int>, remove takes the value and not the index, so this
            // drops the first entry equal to position, not the entry stored at that index.
            selectedPositions.remove(position)
        }

        // The payload is read from the same integer resource that the payload overload compares
        // against, so it reaches that overload and triggers only the icon refresh.
        notifyItemChanged(position, activity.resources.getInteger(R.integer.SELECT_CHANGE))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Example: items = ["Today", m1, m2] yields view types 1, 2, 2.
     */
    override fun getItemViewType(position: Int): Int {
        if (position >= 0 && position < items.size) {
            return if (position < items.size) {
                if (items[position] is String) {
                    TYPE_TITLE
                } else {
                    TYPE_MEDIA
                }
            } else {
                TYPE_OTHER
            }
        } else {
            return TYPE_OTHER
        }
    }

    /**
     * Full bind; RecyclerView reuses holders, so every view's visibility, icon and colour is set
     * again here to clear state left by the previous item.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is RelativeViewHolder) {
            val vh = holder as RelativeViewHolder
            val title = items[position] as String
            vh.binding.secondary.text = title
            vh.binding.secondary.setTextColor(
                ContextCompat.getColor(
                    vh.adapter.activity,
                    R.color.black
                )
            )
        } else if (holder is MediaViewHolder) {
            val mh = holder as MediaViewHolder
            val model = items[position] as GalleryModel

            ImageUtils.loadGalleryImage(
                model, mh.binding.thumbnail
            )
            mh.binding.fileType.visibility = View.GONE

            // mediaType 2 is handled as video: the play button and duration are shown, and a
            // duration of zero or less is shown as "00:00".
            if (model.mediaType == 2) { // Video ise
                mh.binding.playBtn.visibility = View.VISIBLE
                mh.binding.duration.visibility = View.VISIBLE
                if (model.videoDuration > 0) {
                    mh.binding.duration.text =
                        GalleryUtils.formatDuration(model.videoDuration)
                } else {
                    mh.binding.duration.text = "00:00"
                }
            } else { // Fotoğraf ise
                mh.binding.playBtn.visibility = View.GONE
                mh.binding.duration.visibility = View.GONE
            }

            // --- SEÇİM GÖRSELLERİNİ EN BAŞTA KESİN OLARAK AÇ ---
            mh.binding.selected.visibility = View.VISIBLE

            // In single-select mode the circle is always hidden; in multi-select mode it shows
            // ic_check when the model is in selectedModels and ic_un_check otherwise.
            if (mh.adapter.singleSelect==true) {
                // SINGLE SELECT MODDAYSA: Hiç görünmesin
                mh.binding.selected.visibility = View.GONE
            } else {
                // MULTI SELECT MODDAYSA: Daire görünsün
                mh.binding.selected.visibility = View.VISIBLE
                if (holder.adapter.selectedModels.contains(model)) {
                    mh.binding.selected.setImageResource(R.drawable.ic_check)
                } else {
                    mh.binding.selected.setImageResource(R.drawable.ic_un_check)
                }
            }

            if (model.isFavorite) {
                mh.binding.ivFavImg.visibility = View.VISIBLE
            } else {
                mh.binding.ivFavImg.visibility = View.GONE
            }

            // The listeners receive the position at bind time, so the row must be rebound whenever
            // items shift, or they act on an old index.
            mh.binding.root.setOnClickListener(
                GalleryItemClickListener(
                    holder.adapter, model, position
                )
            )
            mh.binding.root.setOnLongClickListener(
                LongPressListener(holder.adapter, model, position)
            )
            mh.binding.root.setOnTouchListener(
                SwipeTouchListener(
                    holder.adapter, model, position
                )
            )
            (mh.binding.fileType as TextView).setTextColor(
                ContextCompat.getColor(
                    mh.adapter.activity,
                    R.color.onlyWhite
                )
            )
            // A fully transparent background resets any colour a recycled row might still carry.
            mh.binding.root.setBackgroundColor(Color.parseColor("#00000000"))

            mh.binding.duration.setTextColor(
                ContextCompat.getColor(
                    mh.adapter.activity,
                    R.color.onlyWhite
                )
            )

            mh.binding.fileType.setShadowLayer(
                1.5f, -1f, 1f,
                ContextCompat.getColor(mh.adapter.activity, R.color.default_background_color)
            )
            mh.binding.duration.setShadowLayer(
                1.5f, -1f, 1f,
                ContextCompat.getColor(mh.adapter.activity, R.color.onlyBlack)
            )
        } else if (holder is SimpleViewHolder) {
            val sh = holder as SimpleViewHolder
        }
    }

    /**
     * The view type decides the layout: the header binding, the grid media binding, or an empty
     * item whose payload is cast to RelativeLayout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {
            TYPE_TITLE -> {
                val view = TextHeaderBinding.inflate(
                    LayoutInflater.from(parent.context), parent
                )

                return RelativeViewHolder(
                    this, view
                )
            }

            TYPE_MEDIA -> {

                val view = GalleryBinding.inflateGrid(
                    LayoutInflater.from(parent.context), parent
                )

                return MediaViewHolder(
                    this, view
                )
            }

            else -> {
                val view = TaggedWrapper.inflateEmptyItem(
                    LayoutInflater.from(parent.context), parent
                ).payload as RelativeLayout
                SimpleViewHolder(
                    view
                )
            }
        }
    }

    /**
     * Partial bind used by toggleSelection; only payloads[0] is checked, and other views keep the
     * values from the last full bind.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {

        // True when payloads is empty; the default implementation then runs the full two-argument
        // bind.
        if (!payloads.isNotEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {

            if (holder is MediaViewHolder && items[position] is GalleryModel) {

                val vh = holder as MediaViewHolder
                val model = items[position] as GalleryModel

                // Sadece seçim simgesini günceller
                if (payloads[0] == activity.resources.getInteger(R.integer.SELECT_CHANGE)) {
                    // As long as any model is selected the icon is made visible here, even with
                    // singleSelect set; once the selection is empty it is set to unchecked and its
                    // visibility is left as it was.
                    val multiSelect = holder.adapter.selectedModels.isNotEmpty()
                    if (multiSelect) {
                        vh.binding.selected.setVisibility(View.VISIBLE)
                        if (holder.adapter.selectedModels.contains(model))
                            vh.binding.selected.setImageResource(R.drawable.ic_check)
                        else vh.binding.selected.setImageResource(R.drawable.ic_un_check)
                    }
                    else{
                        vh.binding.selected.setImageResource(R.drawable.ic_un_check)
                    }
                }

            }
        }
    }
}
