/*
 * Supplies recovery questions to a list view. When kind is 0, each item is read as RecoveryData
 * and a BindingHolder is kept in the row's tag; any other kind reads QuestionData and uses a
 * RecoveryViewHolder. Count, item and id do not depend on kind: they are the list size, the
 * position, and the position as a Long.
 */
package app.vault.recovery.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat

import app.bindings.QuestionAdapterViewBinding
import app.recovery.bindings.RecoveryViewHolder
import app.model4.QuestionData

import com.belrito.presentation.vaultrecoveryquestion.model.RecoveryData

/**
 * questionList must hold RecoveryData when kind is 0 and QuestionData otherwise, or the casts in
 * getView throw.
 */
class RecoveryQuestionAdapter(private val activity: Activity, private val questionList: ArrayList<out Any>, private val kind: Int) : BaseAdapter() {

    override fun getCount(): Int {
        return when (kind) {
            0 -> questionList.size
            else ->  questionList.size
        }
    }

    /**
     * Returns the position itself, not the list element.
     */
    override fun getItem(position: Int): Any {
        return when (kind) {
            0 -> position
            else ->  position
        }
    }

    override fun getItemId(position: Int): Long {
        return when (kind) {
            0 -> position.toLong()
            else ->  position.toLong()
        }
    }

    override fun getView(position: Int, view: View?, parent: ViewGroup): View {
        return when (kind) {
            0 -> {
                val holder: BindingHolder
                // A row is inflated only when no recycled view is passed in; a recycled view must
                // carry a holder of the same kind in its tag, or the cast fails.
                if (view == null) {
                    val binding = QuestionAdapterViewBinding.inflate(LayoutInflater.from(parent.context), parent)
                    holder = BindingHolder(binding)
                    holder.root = binding.root as LinearLayoutCompat
                    holder.root.tag = holder
                } else {
                    holder = view.tag as BindingHolder
                }
                (holder.binding.textView as AppCompatTextView).text = (questionList[position] as RecoveryData).question
                holder.root
            }
            else ->  {
                val holder: RecoveryViewHolder
                if (view == null) {
                    val binding = QuestionAdapterViewBinding.inflate(LayoutInflater.from(parent.context), parent)
                    holder = RecoveryViewHolder(binding)
                    holder.root = binding.root as LinearLayoutCompat
                    holder.root.tag = holder
                } else {
                    holder = view.tag as RecoveryViewHolder
                }
                (holder.binding.textView as AppCompatTextView).text = (questionList[position] as QuestionData).question
                holder.root
            }
        }
    }
}
