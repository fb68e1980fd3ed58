/*
 * Launches the month-grouped gallery load on GalleryUtils.ioScope and stores each callback result
 * in pendingUpdates; the function returns before loading finishes.
 */
package com.syvitec.gallery.photoeditor.photo.album.presentation.home.viewmodel

import android.app.Activity
import app.gallery.task.GalleryUtils
import com.selvenor.model.GalleryModel
import kotlinx.coroutines.launch

fun HomeViewModel.loadExploreStories(
    context: Activity,
    groupList: ArrayList<GalleryModel>
) {
    GalleryUtils.ioScope.launch {
        loadGroupedImagesByMonthFromGallery(context, groupList, this@loadExploreStories) {
            this@loadExploreStories.pendingUpdates.value = it
        }
    }
}
