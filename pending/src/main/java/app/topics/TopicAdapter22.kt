package app.topics

import androidx.recyclerview.widget.RecyclerView
import app.avatar.ui.ClickDispatcher

/**
 * What still waits of the first commit's TopicAdapter2: a category row's tap (ClickDispatcher 9 with
 * the row's item, for the TabTextListener the reel's search page hands the list). Nothing in the tree
 * handles that kind yet. The rest of this file (the category and topic lists) stands in
 * src/main/java/app/topics/TopicAdapter2.kt.
 */
class TopicAdapter22 : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                (holder as SimpleItemHolder).apply {
                    val item = items[position] as CategoryItem
                    itemView.setOnClickListener(ClickDispatcher(9, this@TopicAdapter22, item))
                }
            }
        }
    }
}
