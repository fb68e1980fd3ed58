/*
 * Turns one loading outcome into the state of the avatar sub-category screen. observe() picks a
 * branch by the Outcome subtype. Each branch sets the fragment's loadState (0 loading, 1 success,
 * 2 failure) and its shimmer flag, and chooses which of the progress bar, list, empty-state and
 * no-internet views are visible. On success, the fragment's item list is replaced by the response
 * data, a position banner may be inserted, and then the grid and adapter are built. All state is
 * read from and written to the fragment and binding passed in.
 */
package ai.avatar.sub

import android.view.View
import app.ai.avatar.adapter.AvatarPackAdapter
import app.dispatch5.ActionDispatcher
import app.flow2.Failure
import app.flow2.Loading
import app.flow2.Outcome
import app.flow2.Success
import app.gallery.task.GalleryUtils
import androidx.recyclerview.widget.GridLayoutManager
import com.selvenor.model.WelraTroCategoryResponse
import com.selvenor.model.AvatarPackResponse
import com.selvenor.model.Model
import com.syvitec.gallery.photoeditor.photo.album.R

class AvatarSubStateObserver(
    private val state: Outcome,
    private val fragment: WelraTroSubFragment,
    private val binding: ActivityAiToolBinding
) {

    fun observe() {
        when (state) {
            is Failure -> handleFailure()
            is Loading -> handleLoading()
            is Success -> handleSuccess()
        }
    }

    private fun handleFailure() {
        fragment.loadState = 2
        fragment.setShimmerVisible(true)

        if (GalleryUtils.isFragmentAlive(fragment)) {
            // An error code of 429 shows the limit-reached text, and any other code shows no-data.
            // The text is set only while isFragmentAlive passes, so requireActivity is called only
            // then, but the empty-state view is shown either way.
            if ((state as Failure).errorCode == 429) {
                binding.noDataText.text = fragment.requireActivity().getString(R.string.limit_reached)
            } else {
                binding.noDataText.text = fragment.requireActivity().getString(R.string.no_data_found)
            }
        }
        binding.noDataFound.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
        binding.recyclerViewWelraTroSub.visibility = View.GONE
        binding.noInternetConnection.visibility = View.GONE
    }

    private fun handleLoading() {
        fragment.loadState = 0
        fragment.setShimmerVisible(false)

        binding.noDataFound.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
        binding.recyclerViewWelraTroSub.visibility = View.GONE
        binding.noInternetConnection.visibility = View.GONE
    }

    private fun handleSuccess() {
        fragment.loadState = 1
        fragment.setShimmerVisible(true)

        binding.progressBar.visibility = View.GONE
        binding.noInternetConnection.visibility = View.GONE

        // The old list is cleared before it is replaced. The cast on the next line throws if the
        // data is not an AvatarPackResponse.
        fragment.items?.clear()
        fragment.items = ((state as Success).data as AvatarPackResponse).data as ArrayList<Model>
        fragment.items.applyBanner()

        val itemsList = fragment.items
        // This check runs after the banner is inserted. For example, an empty response with
        // middlePosition 1 gets the banner at index 0, so the list view is shown holding only the
        // banner.
        if (!itemsList.isNullOrEmpty()) {
            binding.noDataFound.visibility = View.GONE
            binding.recyclerViewWelraTroSub.visibility = View.VISIBLE
            setupRecyclerView()
        } else {
            if (GalleryUtils.isFragmentAlive(fragment)) {
                binding.noDataText.text = fragment.requireActivity().getString(R.string.no_data_found)
            }
            binding.noDataFound.visibility = View.VISIBLE
            binding.recyclerViewWelraTroSub.visibility = View.GONE
        }
    }

    /**
     * The banner is inserted only if the fragment's banner exists with a non-empty
     * storeBannerPreview, the list is non-null, no PositionBanner is present yet, and
     * middlePosition is not -1. It goes at index middlePosition - 1, so a middlePosition of 5
     * makes it the fifth item. An index past the list size throws, the catch absorbs it, and the
     * list is left unchanged.
     */
    private fun ArrayList<Model>?.applyBanner() {
        try {
            val banner = fragment.positionBanner
            if (banner != null &&
                !banner.storeBannerPreview.isNullOrEmpty() &&
                this != null
            ) {
                if (!this.any { it is WelraTroCategoryResponse.PositionBanner }) {
                   if (fragment.middlePosition != -1) {
                        this.add(fragment.middlePosition - 1, fragment.positionBanner!!)
                    }
                }
            }
        } catch (e: Exception) {
            // Inserting the banner is best-effort; failures are ignored
        }
    }

    private fun setupRecyclerView() {
        if (GalleryUtils.isFragmentAlive(fragment)) {
            fragment.gridLayoutManager = GridLayoutManager(
                fragment.requireActivity(),
                fragment.MAX_SPAN_STATE
            )

            // Custom span sizes are only needed when a banner is in the list
            val itemsList = fragment.items
            if (itemsList != null) {
                if (itemsList.any { it is WelraTroCategoryResponse.PositionBanner } ||
                    itemsList.any { it is WelraTroCategoryResponse.TopBanner }
                ) {
                    fragment.gridLayoutManager?.spanSizeLookup =
                        AvatarPackSpanLookup(fragment)
                }
            }

            val context = fragment.requireActivity()
            val items = fragment.items
            val clickHandler = WelraTroClickHandler(fragment)
            val dispatcher = ActionDispatcher(
                fragment,
                2
            )
            fragment.avatarAdapter = AvatarPackAdapter(context, items, clickHandler, dispatcher)

            // The RecyclerView comes from the fragment's own binding, not the constructor's
            // binding. The safe calls make these steps do nothing when that binding is null.
            val recycler = fragment.binding?.recyclerViewWelraTroSub
            recycler?.setHasFixedSize(true)
            recycler?.layoutManager = fragment.gridLayoutManager
            recycler?.adapter = fragment.avatarAdapter
        }
    }


}
