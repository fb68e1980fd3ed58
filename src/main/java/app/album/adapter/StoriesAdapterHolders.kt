package app.album.adapter

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemStoriesBinding
import com.selvenor.model.CommonModel

/** What a tap on a memory hands on: the action (1 open), the memory, its position and title. */
fun interface StoryActionListener {
    fun onActionPerform(action: Int, item: CommonModel, position: Int, title: String)
}

/** One memory row of StoriesAdapter. */
class SubItemViewHolder(val owner: StoriesAdapter, val binding: ItemStoriesBinding) : RecyclerView.ViewHolder(binding.root)
