/*
 * Shows two story lists backed by the activity-scoped HomeViewModel. onCreateView looks up every
 * required child view of fragment_stories and wraps them in a GalleryBinding, and onViewCreated
 * then wires a horizontal StoriesAdapter list and a vertical StickerAdapter list into it. onResume
 * observes pendingUpdates to swap in new story data, and onEvent reloads filtered media and albums
 * when an ItemsUpdateEvent arrives. The binding, both adapters and storyList are shared across
 * these callbacks and are nulled in onDestroyView, so every later access goes through a safe call.
 */
package app.album.task

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.selvenor.custom.shimmer.ShimmerFrameLayout
import com.syvitec.gallery.photoeditor.photo.album.R
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.viewmodel.HomeViewModel
import app.fragment.BaseEventFragment
import app.gallery.event.GalleryAction
import app.gallery.event.ItemsUpdateEvent
import app.gallery.GalleryBinding
import app.album.adapter.StoriesAdapter
import app.ui.sticker.StickerAdapter
import app.loading.ScrollListener
import app.views.ViewFinder
import app.gallery.viewmodel.UiActionHandler
import com.selvenor.model.GalleryModel
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.viewmodel.loadExploreStories

class ExploreStoriesFragment : BaseEventFragment() {
    @JvmField var binding: GalleryBinding? = null
    /**
     * activityViewModels scopes the model to the host activity, so other fragments of that
     * activity see the same filteredMedia and pendingUpdates.
     */
    val viewModel: HomeViewModel by activityViewModels()
    @JvmField var exploreAdapter: StoriesAdapter? = null
    var storyAdapter: StickerAdapter? = null
    /**
     * Starts empty, so the StickerAdapter built in onViewCreated shows nothing until the
     * pendingUpdates observer replaces this list.
     */
    @JvmField var storyList = arrayListOf<Any>()
    /**
     * Registered as a field initializer, before the fragment is created, as the result API
     * requires; the result callback does nothing.
     */
    @JvmField val storyLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    /**
     * Only ItemsUpdateEvent is handled while the fragment is attached. The checked flag decides
     * whether the filtered gallery is reloaded, while albums are reloaded for every handled event.
     */
    override fun onEvent(event: GalleryAction) {
        if (event is ItemsUpdateEvent && isAdded && context != null) {
            try {
                if (event.checked) {
                    val hidden = event.hidden
                    if (isAdded && activity != null) {
                        @Suppress("UNCHECKED_CAST")
                        viewModel.loadFilteredGallery(this@ExploreStoriesFragment, event.items as MutableList<GalleryModel>) {
                            // isAdded is checked again because the callback can run after the
                            // fragment has been detached; hidden is captured from the event
                            // beforehand.
                            if (isAdded && hidden) exploreAdapter?.notifyDataSetChanged()
                        }
                    }
                }
                if (isAdded && activity != null && context != null) {
                    @Suppress("UNCHECKED_CAST")
                    viewModel.loadAlbums(requireContext(), event.items as MutableList<GalleryModel>)
                }
            } catch (e: Exception) {
                // An exception from either load is printed and dropped, so onEvent never throws to
                // its caller.
                println(e.message)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Drops the view and adapter references once the view is gone, so they do not outlive it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        exploreAdapter = null
        storyAdapter = null
        binding = null
    }


    /**
     * The root view is cast to FrameLayout, so the layout's root must be one; otherwise the cast
     * throws before the binding is built.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_stories, container, false)
        // Each required child is looked up in turn; missingId names the first one not found.
        var missingId = R.id.emptyLayoutExploreStory
        val emptyLayout = ViewFinder.findChildViewById(R.id.emptyLayoutExploreStory, view) as LinearLayoutCompat?
        if (emptyLayout != null) {
            missingId = R.id.exploreStoryRecycler
            val exploreRecycler = ViewFinder.findChildViewById(R.id.exploreStoryRecycler, view) as RecyclerView?
            if (exploreRecycler != null) {
                missingId = R.id.progressBar
                val progressLayout = ViewFinder.findChildViewById(R.id.progressBar, view) as FrameLayout?
                if (progressLayout != null) {
                    missingId = R.id.shimmerMemoriesStoryLay
                    val memoriesShimmer = ViewFinder.findChildViewById(R.id.shimmerMemoriesStoryLay, view) as ShimmerFrameLayout?
                    if (memoriesShimmer != null) {
                        missingId = R.id.shimmerStoryLay
                        val storyShimmer = ViewFinder.findChildViewById(R.id.shimmerStoryLay, view) as ShimmerFrameLayout?
                        if (storyShimmer != null) {
                            missingId = R.id.storyRecycler
                            val storyRecycler = ViewFinder.findChildViewById(R.id.storyRecycler, view) as RecyclerView?
                            if (storyRecycler != null) {
                                missingId = R.id.tvExploreYourStoryLabel
                                val exploreLabel = ViewFinder.findChildViewById(R.id.tvExploreYourStoryLabel, view) as AppCompatTextView?
                                if (exploreLabel != null) {
                                    val storiesBinding = GalleryBinding(view as FrameLayout, emptyLayout, exploreRecycler,
                                            progressLayout, memoriesShimmer, storyShimmer, storyRecycler, exploreLabel, 14)
                                    binding = storiesBinding
                                    return storiesBinding.root
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId is reassigned just before each lookup. If progressBar is absent, for example,
        // it still holds R.id.progressBar, and the message names that resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onResume() {
        super.onResume()
        // The observer is tied to viewLifecycleOwner, so it is removed when the view is destroyed.
        viewModel.pendingUpdates.observe(viewLifecycleOwner) {
            // A copy is taken, so the adapter does not share the list that the view model emitted.
            storyList = ArrayList(it)
            // the adapter was built on the list before: it is handed the new one
            storyAdapter?.sticker = storyList
            storyAdapter?.notifyDataSetChanged()
            (binding?.idMap as View?)?.visibility = View.GONE
            binding?.footer?.visibility = View.VISIBLE
        }
        viewModel.loadExploreStories(requireActivity(), ArrayList())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            (idMap as View).visibility = View.VISIBLE
            footer.visibility = View.GONE
            header.visibility = View.GONE
        }
        // Holds the position of the last tapped explore item.
        var selectedStory: Any? = null
        exploreAdapter = StoriesAdapter(
                requireActivity(),
                ArrayList<Any?>().apply { addAll(viewModel.filteredMedia) }
        ) { _, _, position, _ ->
            if (isAdded) selectedStory = position
        }

        binding?.apply {
            // return@apply only ends this block; the rest of onViewCreated still runs.
            if (!isAdded || context == null) return@apply
            val secondary = secondary as RecyclerView
            secondary.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            secondary.adapter = exploreAdapter
            (secondary.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            // Hides resource only when there is media to show.
            if (viewModel.filteredMedia.isNotEmpty()) (resource as View).visibility = View.GONE

        }

        (binding?.secondary as RecyclerView?)?.addOnScrollListener(
                ScrollListener(this, 3)
        )
        // Built on the current storyList, which is still empty here; the onResume observer later
        // hands it the loaded list.
        storyAdapter = StickerAdapter(
                requireActivity(),
                storyList,
                UiActionHandler(this, 19),
                1
        )
        binding?.footer?.apply {
            // footer is used as the vertical story list.
            layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
            setHasFixedSize(true)
            adapter = storyAdapter
        }
        storyAdapter?.notifyDataSetChanged()

        // The progress layout is hidden once both lists are wired.
        binding?.progressBar?.visibility = View.GONE
        // A tab made after the media load starts from what it loaded (its ItemsUpdateEvent came first).
        viewModel.loadedMedia()?.let { onEvent(ItemsUpdateEvent(it, true, false, 0)) }
    }

    companion object {
        const val defaultIndex = 0
    }
}
