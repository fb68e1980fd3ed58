package app.album.adapter

import androidx.recyclerview.widget.RecyclerView
import com.syvitec.gallery.photoeditor.photo.album.databinding.ItemAiMediumBannerBinding
import com.syvitec.gallery.photoeditor.photo.album.databinding.ItemAiSliderBinding
import com.syvitec.gallery.photoeditor.photo.album.databinding.ItemArtifyImageBinding

// The AI tools list's holders: each keeps the adapter that made it (context) and its item's views.

/** A medium-banner section. */
class ItemViewHolderMedium(val context: AiToolsAdapter, val binding: ItemAiMediumBannerBinding) :
    RecyclerView.ViewHolder(binding.root)

/** A slider section (its tools in a nested item-mode list). */
class SectionSliderViewHolder(val context: AiToolsAdapter, val binding: ItemAiSliderBinding) :
    RecyclerView.ViewHolder(binding.root)

/** A tool tile of a small-slider section. */
class ItemViewHolderMediumSlider(val context: AiToolsAdapter, val binding: ItemArtifyImageBinding) :
    RecyclerView.ViewHolder(binding.root)

/** A tool tile of a big-slider section. */
class ItemViewHolderBigSlider(val context: AiToolsAdapter, val binding: ItemArtifyImageBinding) :
    RecyclerView.ViewHolder(binding.root)

/** A tool tile of a big-slider trio section. */
class ItemViewHolderSmall(val context: AiToolsAdapter, val binding: ItemArtifyImageBinding) :
    RecyclerView.ViewHolder(binding.root)

/** A tool tile of a medium-slider (or any other) section. */
class ItemViewHolderDefault(val context: AiToolsAdapter, val binding: ItemArtifyImageBinding) :
    RecyclerView.ViewHolder(binding.root)
