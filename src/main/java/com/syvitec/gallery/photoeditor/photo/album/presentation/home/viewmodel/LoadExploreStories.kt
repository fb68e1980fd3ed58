package com.syvitec.gallery.photoeditor.photo.album.presentation.home.viewmodel

import android.app.Activity
import app.gallery.task.GalleryUtils
import kotlinx.coroutines.launch

fun HomeViewModel.loadExploreStories(
    context: Activity,
    groupList: ArrayList<GroupedImages>
) {
    // Runs in GalleryUtils.ioScope, so this returns before grouping finishes. Each callback result
    // replaces pendingUpdates.value.
    GalleryUtils.ioScope.launch {
        getGroupedImagesByMonthFromGallery(context,groupList,this@loadExploreStories) {
            this@loadExploreStories.pendingUpdates.value = it
        }
    }
}
