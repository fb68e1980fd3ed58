package app.duplicate2

import com.selvenor.model.AdInListDataModel
import com.selvenor.model.GalleryModel
import com.duplicatelibrary.presentation.duplicatephoto.view.activity.DuplicatePhotoActivity

// Handles a native ad result for the photo at the given position: mode 0 marks the ad as failed
// and removes the photo, any other mode attaches the ad to the photo.
    internal class NativeAdInsertAction(
        private val mode: Int,
        private val activity: DuplicatePhotoActivity,
    ) :   (AdInListDataModel?, Int) -> Unit {

        override fun invoke(ad: AdInListDataModel?, position: Int) {
            // Both branches reject a null ad, position 0 and positions outside the list.
            when (mode) {
                0 ->  // Operates on the activity's flat photo list and its adapter; no-op when
                    // the ad is missing, the list is empty, the position is out of range, or the
                    // item there is not a photo.
                    if (ad == null || activity.items.isEmpty() || position <= 0 || position >= activity.items.size || activity.items[position] !is GalleryModel) {
                        return
                    } else {
                        (activity.items[position] as GalleryModel).isNativeAdGotFailed = true
                        activity.items.remove(activity.items[position])
                        activity.adapter?.notifyItemRemoved(position)
                        return
                    }
                else ->
                    if (ad != null && activity.items.isNotEmpty() && position > 0 && position < activity.items.size && activity.items[position] is GalleryModel) {
                        (activity.items[position] as GalleryModel).adInListDataModel = ad
                        // Only the row at this position is refreshed.
                        activity.adapter?.notifyItemChanged(position)
                        return
                    } else {
                        return
                    }
            }

        }
    }
