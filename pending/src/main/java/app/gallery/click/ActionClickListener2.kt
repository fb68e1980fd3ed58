package app.gallery.click

import android.animation.ValueAnimator
import android.content.Intent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.selvenor.model.GalleryModel
import com.duplicatelibrary.presentation.duplicatephoto.view.activity.DuplicatePhotoActivity
import com.example.inshortnews.features.languageselection.imagedetails.ImageDetailsActivity
import com.syvitec.gallery.photoeditor.photo.album.R
import app.gallery.ui.ThumbnailHolder
import app.gallery.ui.FullMediaAdapter
import app.gallery.adapter2.GalleryAdapter
import app.gallery.adapter2.GalleryItemHolder
import app.cleaner.holder.SquareCardHolder
import app.dialog.MultiTypeDialog
import app.image.HeightAnimationListener2
import app.image.PagerHeights
import app.image.ReelFragment
import app.image.ReelsScreen
import app.crop.binding.AlbumGridItemBinding
import app.ui.anim.slideIntoView
import app.ui.transition.TransitionOptions
import app.ui.view.ViewAction2
import app.util.FragmentChecks
import app.analytics.AnalyticsLogger
import kotlin.jvm.internal.Ref

// The other screens' kinds of ActionClickListener (waits in pending/: the duplicates, reels, sort dialog and
// full-media kinds 0-4); [kind] selects which behaviour runs.
class ActionClickListener2(val kind: Int, val first: Any?, val second: Any?, val third: Any?) : View.OnClickListener {

    // Media item click in a FullMediaAdapter.
    constructor(
        galleryModel: GalleryModel,
        adapter: FullMediaAdapter,
        holder: ThumbnailHolder
    ) : this(3, adapter, galleryModel, holder)


    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val adapter = first as DuplicatePhotoAdapter
                val galleryModel = second as GalleryModel
                val holder = third as SquareCardViewHolder

                val activity = adapter.activity
                // Clicks are ignored while the activity reports busy, so the selection cannot
                // change mid-operation.
                if ((activity as DuplicatePhotoActivity).isBusy) return

                if (adapter.selectedItems.contains(galleryModel)) {
                    adapter.selectedItems.remove(galleryModel)

                    holder.binding.selectIcon.setImageResource(R.drawable.ic_un_check)
                    adapter.onSelectionChanged.invoke()
                } else {
                    adapter.selectedItems.add(galleryModel)
                    holder.binding.selectIcon.setImageResource(R.drawable.ic_check)
                    adapter.onSelectionChanged.invoke()
                }
            }
            1 -> {
                val tempFirst = first as Ref.BooleanRef
                val binding = second as AlbumGridItemBinding
                val fragment = third as ReelFragment

                val bottomIconLayout = binding.bottomIconLayout
                // The shared flag decides the direction of this click. True expands: icons fade
                // in, the top bar slides back and the pager grows. False collapses. Each branch
                // flips it at the end, so clicks alternate.
                if (tempFirst.element) {
                    bottomIconLayout.animate()
                        .alpha(1f)
                        .withStartAction(ViewAction(bottomIconLayout, 4))
                    ReelsScreen.binding?.topBar?.let {
                        it.slideIntoView()
                    }
                    val reelsViewPager = ReelsScreen.binding?.viewPager

                    reelsViewPager?.let { pager ->
                        val startHeight = pager.layoutParams.height
                        // The expanded height is captured from the measured size only while it is
                        // still 0. After that, every expansion returns to that first recorded
                        // value.
                        if (PagerHeights.expandedHeight == 0) {
                            PagerHeights.expandedHeight = pager.measuredHeight
                        }
                        // Animates the pager height over 200 ms from its current layout height to
                        // the expanded height.
                        val animator = ValueAnimator.ofInt(startHeight, PagerHeights.expandedHeight)
                        animator.duration = 200
                        animator.interpolator = AccelerateDecelerateInterpolator()
                        animator.addUpdateListener(HeightAnimationListener2(pager, 4))
                        animator.start()
                    }


                    tempFirst.element = false
                } else {

                    bottomIconLayout.animate()
                        .alpha(0f)
                        .withEndAction(ViewAction(bottomIconLayout, 2))

                    ReelsScreen.binding?.topBar?.let {
                        it.animate()
                            .translationY(-200f)
                            .withEndAction(ViewAction(it, 3))
                    }

                    val reelsViewPager = ReelsScreen.binding?.viewPager

                    reelsViewPager?.let { pager ->

                        fragment.requireActivity()
                        val startHeight = pager.measuredHeight
                        if (PagerHeights.expandedHeight == 0) {
                            // Posted rather than run inline, so it runs after the current message.
                            // The collapse animation below starts immediately either way.
                            pager.post(ViewAction2(pager, 7))
                        }
                        // Collapses from the measured height to the shared collapsed height over
                        // the same 200 ms.
                        val animator = ValueAnimator.ofInt(startHeight, ReelsScreen.collapsedPagerHeight)
                        animator.duration = 200
                        animator.interpolator = AccelerateDecelerateInterpolator()
                        animator.addUpdateListener(HeightAnimationListener2(pager, 3))
                        animator.start()
                    }


                    tempFirst.element = true

                }
            }
            2 -> {
                val fragment = first as ReelFragment
                val imageUrl = second as String
                val imageContent = third as String
                // Launches only while the fragment is active and its binding exists. The `!!`
                // below depends on this check.
                if (fragment.binding != null && FragmentChecks.isActive(fragment)) {
                    val intent = Intent(fragment.requireContext(), ImageDetailsActivity::class.java).apply {
                        putExtra("image_url", imageUrl)
                        putExtra("image_content", imageContent)
                    }
                    val activity = fragment.requireActivity()
                    val binding = fragment.binding!!
                    // The shared-element name "newsImage" must match the transition name used in
                    // ImageDetailsActivity.
                    val options = TransitionOptions.makeSceneTransition(activity, binding.newsImage, "newsImage")
                    fragment.startActivity(intent, options.options.toBundle())
                }
            }
            3 -> {
                val adapter = first as FullMediaAdapter
                val galleryModel = second as GalleryModel
                val holder = third as ThumbnailHolder
                // The play button toggles only for items longer than 60000 ms (60 s) and only when
                // a player exists. onMediaClick fires on every click.
                if (galleryModel.getVideoDuration() > 60000 && adapter.player != null) {
                    val playBtn = holder.binding.playBtn
                    playBtn.visibility = if (playBtn.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                }
                adapter.onMediaClick.invoke()
            }
            4 -> {
                val dialog = first as MultiTypeDialog
                val checkedItem = second as Ref.IntRef
                val checkedSortItem = third as Ref.IntRef
                // With no binding, nothing is saved, logged or notified, but the dialog is still
                // dismissed below.
                dialog.binding?.let { binding ->
                    checkedItem.element = binding.sortByGroup.indexOfChild(binding.sortByGroup.findViewById(binding.sortByGroup.checkedRadioButtonId))
                    dialog.preferenceStore.mediaSortType?.save(checkedItem.element)
                    checkedSortItem.element = binding.sortOrderGroup.indexOfChild(binding.sortOrderGroup.findViewById(binding.sortOrderGroup.checkedRadioButtonId))
                    dialog.preferenceStore.mediaSort?.save(checkedSortItem.element)


                    // Positions map in group order. Any other value, including -1, logs as
                    // LAST_MODIFIED.
                    val sortBy = when (checkedItem.element) {
                        0 -> dialog.context.resources.getString(R.string.LAST_MODIFIED_EVENT)
                        1 -> dialog.context.resources.getString(R.string.FILENAME_EVENT)
                        2 -> dialog.context.resources.getString(R.string.FILE_SIZE_EVENT)
                        3 -> dialog.context.resources.getString(R.string.CREATED_DATE_EVENT)
                        else -> dialog.context.resources.getString(R.string.LAST_MODIFIED_EVENT)
                    }
                    val sortOrder = when (checkedSortItem.element) {
                        0 -> dialog.context.resources.getString(R.string.ASC_EVENT)
                        1 -> dialog.context.resources.getString(R.string.DESC_EVENT)
                        else -> dialog.context.resources.getString(R.string.ASC_EVENT)
                    }

                    // The event name has no separator between sort field and order, e.g.
                    // HOME_TOP_SORT_BY_EVENT + "_" + "FILENAME" + "DESC".
                    AnalyticsLogger.logEvent(null, dialog.context.resources.getString(R.string.HOME_TOP_SORT_BY_EVENT) + "_" + sortBy + sortOrder)


                    dialog.onSortChanged.invoke()
                }
                dialog.dismiss()
            }
            // Kind 5 is the GalleryItemHolder variant of the selection toggle.
            5 -> { // toggles the item's selection and recomputes the total selected size
                val adapter = first as GalleryAdapter
                val galleryModel = second as GalleryModel
                val holder = third as GalleryItemHolder
                var totalSize = 0L
                if (adapter.selectedItems.contains(galleryModel)) {
                    adapter.selectedItems.remove(galleryModel)
                    holder.binding.playBtn.setImageResource(R.drawable.ic_un_check)
                } else {
                    adapter.selectedItems.add(galleryModel)
                    holder.binding.playBtn.setImageResource(R.drawable.ic_check)
                }
                // The total is summed over the whole selection on every click instead of being
                // adjusted, so it stays consistent after removals. For example, file sizes 2000
                // and 3000 give 5000.
                adapter.selectedItems.forEach { totalSize += it.getFileSize() }
                when (adapter.mode) {
                    0 -> adapter.selectedSize = totalSize
                    else -> {
                        adapter.selectedSize = totalSize
                    }
                }

                adapter.onSelectionChanged.invoke(adapter.selectedItems.size)
            }
            else -> { // toggles the item's selection, recomputes the total size, then notifies once
                val adapter = first as GalleryAdapter
                val galleryModel = second as GalleryModel
                val holder = third as SquareCardHolder
                var totalSize = 0L
                if (adapter.selectedItems.contains(galleryModel)) {
                    adapter.selectedItems.remove(galleryModel)
                    holder.binding.playBtn.setImageResource(R.drawable.ic_un_check)
                } else {
                    adapter.selectedItems.add(galleryModel)
                    holder.binding.playBtn.setImageResource(R.drawable.ic_check)
                }
                adapter.selectedItems.forEach { totalSize += it.getFileSize() }

                when (adapter.mode) {
                    0 -> adapter.selectedSize = totalSize
                    else -> {
                        adapter.selectedSize = totalSize
                    }
                }
                adapter.onSelectionChanged.invoke(adapter.selectedItems.size)
            }
        }
    }


}
