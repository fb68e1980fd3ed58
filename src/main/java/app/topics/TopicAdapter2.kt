/*
 * Binds RecyclerView rows from a list that is fixed when the adapter is built, so every row in an
 * instance shares one layout. Topic rows load their image in a coroutine on the activity's
 * lifecycle scope. The job is recorded per holder, so rebinding a recycled holder cancels the load
 * still running for its previous topic.
 */
package app.topics

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.adapters.ItemClickListener as ItemClickListener2
import app.image.TabTextListener
import app.image.TopicSelectionHandler
import com.example.inshortnews.features.languageselection.alleria.models.TopicItem
import com.example.inshortnews.features.languageselection.topics.TopicActivity
import com.syvitec.gallery.photoeditor.photo.album.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * This one adapter serves two lists, and the constructor picks the mode. A category list with a
 * TabTextListener sets viewType 0 and uses SimpleItemHolder rows. A topic list with a
 * TopicSelectionHandler sets viewType 1 and uses TextImageHolder rows. A category row's tap
 * (ClickDispatcher 9) waits in pending/ as TopicAdapter22.
 */
class TopicAdapter2 : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // 0: category list, 1: topic list
    val viewType: Int
    val activity: Activity
    val items: List<*>
    val listener: Any
    val inflater: LayoutInflater
    /**
     * Maps each topic-row holder to its latest image load. An entry is replaced on every bind of
     * that holder.
     */
    private val imageJobs = HashMap<RecyclerView.ViewHolder, Job>()

    constructor(context: Context, activity: FragmentActivity, list: ArrayList<CategoryItem>, listener: TabTextListener){
        viewType = 0
        this.activity = activity
        items = list
        this.listener = listener
        inflater = LayoutInflater.from(context)
    }

    override fun getItemCount(): Int {
        // Both branches return the size of the same list; the cast only matters in topic mode.
        return when (viewType) {
            0 -> items.size
            else -> (items as ArrayList<TopicItem>).size
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                (holder as SimpleItemHolder).apply {
                    // Category mode only reads title and iconId and sets no click listener here.
                    val item = items[position] as CategoryItem
                    textView2.setText(item.title)
                    imageView3.setImageResource(item.iconId)
                }
            }
            else -> {
                (holder as TextImageHolder).apply {
                    val item: TopicItem = (items as ArrayList<TopicItem>)[position]
                    textView.text = item.label
                    // The listener gets the position and item that were bound, plus the constant
                    // 1.
                    itemView.setOnClickListener(ItemClickListener2(this@TopicAdapter2, position, item, 1))
                    // Cancelling first stops an earlier load from finishing into this reused row
                    // after it shows a different topic.
                    imageJobs.remove(this)?.cancel()
                    if (item.imageUrl.isNotEmpty()) {
                        // The activity must be a TopicActivity or this cast throws. Loads are tied
                        // to its lifecycle scope and end when that scope ends.
                        imageJobs[this] = (this@TopicAdapter2.activity as TopicActivity).lifecycleScope.launch {
                            TopicImageLoader(this@apply, this@TopicAdapter2, item).load()
                        }
                    } else {
                        // An empty URL starts no load and shows the placeholder, so a recycled row
                        // does not keep the previous topic's picture.
                        imageView.setImageResource(R.drawable.image_loading_albums)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The viewType argument is ignored; the mode chosen at construction decides the layout for
        // every row.
        return when (this.viewType) {
            0 -> SimpleItemHolder(this, inflater.inflate(R.layout.category_view, parent, false))
            else -> TextImageHolder(this, inflater.inflate(R.layout.custom_topic_item, parent, false))
        }
    }

    constructor(context: Context, activity: FragmentActivity, list: ArrayList<TopicItem>, listener: TopicSelectionHandler){
        viewType = 1
        this.activity = activity
        items = list
        this.listener = listener
        inflater = LayoutInflater.from(context)
    }
}
