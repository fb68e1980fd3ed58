/*
 * Maps one Outcome onto the result screen's suggestions area: failure hides it, loading shows the
 * shimmer placeholder, and success fills a horizontal list. On success the activity's current
 * result is put first, and a new adapter is stored on the activity and attached to the activity's
 * own binding.
 */
package app.avatar.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.SuggestionsAdapter
import app.binding.MainLayoutBinding
import app.flow2.Failure
import app.flow2.Loading
import app.flow2.Outcome
import app.flow2.Success
import com.belvinix.presentation.welraTro.activities.WelraTroResultSaveActivity
import com.selvenor.model.AvatarSuggestionsResponse
import com.selvenor.model.Avatars
import com.selvenor.model.SuggestionsData
import java.util.ArrayList

/**
 * Drives the UI state of the avatar result screen's suggestions carousel
 * from a [Outcome] value.
 */
class AvatarSuggestionsUpdater(
    val state: Outcome,
    val binding: MainLayoutBinding,
    val activity: WelraTroResultSaveActivity
) {
    fun update() {
        val b = binding
        when (val data = state) {
            is Failure -> {
                b.clTryITVIew.visibility = View.GONE
                b.ltMoreAvatar.visibility = View.GONE
            }
            is Loading -> {
                b.clTryITVIew.visibility = View.VISIBLE
                b.shimmerMoreAvatar.visibility = View.VISIBLE
            }
            is Success -> {
                b.shimmerMoreAvatar.visibility = View.GONE
                b.rvImages.visibility = View.VISIBLE
                // A payload that is not an AvatarSuggestionsResponse holding an ArrayList throws
                // ClassCastException here, and the insert below changes the response's own list.
                val response = (data.data as AvatarSuggestionsResponse).data as ArrayList<SuggestionsData>
                val activity = activity
                val resultImage = activity.resultImage
                // The same result image fills both Avatars arguments.
                val s = resultImage
                // The current result goes first in the list
                response.add(
                    0,
                    SuggestionsData(
                        isPremium = false,
                        welraTroId = activity.welraTroId,
                        imageId = activity.imageId,
                        avatars = Avatars(resultImage, s)
                    )
                )
                val callback = ResultSaveDialogLambda(activity, 1)
                val adapter = SuggestionsAdapter()
                adapter.items = response
                adapter.callback = callback
                adapter.enabled = true
                // The adapter is kept on the activity because the recycler below reads its adapter
                // from there, not from the local.
                activity.suggestionsAdapter = adapter
                val activityBinding = activity.binding
                if (activityBinding != null) {
                    val recycler = activityBinding.rvImages as RecyclerView?
                    if (recycler != null) {
                        // Orientation 0 is LinearLayoutManager.HORIZONTAL, not reversed; nothing
                        // is attached when the activity's binding or its rvImages is null.
                        recycler.layoutManager = LinearLayoutManager(activity, 0, false)
                        recycler.adapter = activity.suggestionsAdapter
                    }
                }
            }
        }
    }
}
