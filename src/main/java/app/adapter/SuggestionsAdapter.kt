/*
 * Binds one suggestion per row, showing its name and the first non-null image among
 * avatars.thumbnail, thumbnail and preview. The click listener reads enabled, the live position
 * and the current items at tap time. Because of this, a change to these fields takes effect on
 * rows that are already bound.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.selvenor.model.SuggestionsData
import com.syvitec.gallery.photoeditor.photo.album.R

/**
 * The avatar result screen's "more avatars" row: one picture and name a suggestion (the current
 * result first); a tap, while enabled, hands its position and suggestion to the callback.
 */
class SuggestionsAdapter : RecyclerView.Adapter<SuggestionsAdapter.Holder>() {
    var items: List<SuggestionsData> = ArrayList()
    var callback: ((Int, SuggestionsData) -> Any?)? = null
    /**
     * Checked at tap time, so clearing it blocks taps on every bound row without rebinding.
     */
    var enabled = true

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val image: AppCompatImageView = view.findViewById<AppCompatImageView>(R.id.ivSuggestion)!!
        val name: AppCompatTextView = view.findViewById<AppCompatTextView>(R.id.tvSuggestionName)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_avatar_suggestion, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        // A null name shows as empty text.
        holder.name.text = item.name ?: ""
        Glide.with(holder.image).load(item.avatars?.thumbnail ?: item.thumbnail ?: item.preview)
            .placeholder(R.drawable.img_avatar_pack_place_holder).into(holder.image)
        holder.itemView.setOnClickListener {
            val at = holder.bindingAdapterPosition
            // NO_POSITION means the row is no longer in the adapter; the check keeps items from
            // being indexed with -1.
            if (enabled && at != RecyclerView.NO_POSITION) {
                callback?.invoke(at, items[at])
            }
        }
    }
}
