/*
 * Shows a list of strings, one per row, each inflated as a single text view. The two public
 * constructors turn folders or sub-categories into those strings, and only the sub-category form
 * gets a click callback.
 */
package app.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.selvenor.model.FeedbackSubCategoryData
import com.syvitec.gallery.photoeditor.photo.album.R
import java.io.File

/**
 * The list of MultiModeDialog: the folders an unhide left in place (each row the folder's name),
 * or a feedback category's sub-categories (each row its name; a tap hands name and id to onPick).
 */
class DialogListAdapter private constructor(
    private val rows: List<String>,
    private val onRowClick: ((Int) -> Unit)?,
) : RecyclerView.Adapter<DialogListAdapter.RowHolder>() {

    /**
     * Folder rows show only the last path segment, and tapping them does nothing.
     */
    constructor(activity: Activity, folders: ArrayList<File>) : this(folders.map { it.name }, null)

    /**
     * A null name or id becomes an empty string, both in the row text and in what onPick receives.
     */
    constructor(subCategories: List<FeedbackSubCategoryData>, onPick: Function2<Any?, Any?, Any?>) : this(
        subCategories.map { it.name ?: "" },
        { position -> onPick(subCategories[position].name ?: "", subCategories[position].id ?: "") },
    )

    class RowHolder(val text: AppCompatTextView) : RecyclerView.ViewHolder(text)

    override fun getItemCount(): Int = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder =
        RowHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_multi_mode_dialog_row, parent, false) as AppCompatTextView
        )

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        holder.text.text = rows[position]
        val onRowClick = onRowClick
        // Passing null when there is no callback also clears any listener a recycled holder still
        // carries. The position is read at click time, and a holder being removed (NO_POSITION)
        // reports nothing.
        holder.text.setOnClickListener(
            if (onRowClick == null) null
            else { _ -> holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let(onRowClick) }
        )
    }
}
