package com.syvitec.gallery.photoeditor.photo.album.presentation.home.viewmodel

import android.content.res.Resources
import app.media.ViewFinder
import app.common.RecyclePaths
import java.io.File

fun HomeViewModel.getRecycleCount(
    callback: (Int) -> Unit,
    exRs: Resources
) {
    // Any exception, including a failed mkdirs or listing, is printed and reported as a count of
    // 0.
    try {
        val recycleDir = File(RecyclePaths.RECYCLE_DIR)
        if (!recycleDir.exists()) {
            recycleDir.mkdirs()
        }
        // listFiles() returns null when the path is not a readable directory, and that case counts
        // as 0.
        val files = recycleDir.listFiles()?.filter {
            // Names starting with ".trashed", in any case, are never counted, even when another
            // check matches.
            !it.name.lowercase().startsWith(".trashed") &&
                    (ViewFinder.isIgnoredName(it.name, exRs) ||
                            ViewFinder.isHiddenName(it.name, exRs) ||
                            ViewFinder.isExcludedType(it.name) ||
                            ViewFinder.isSystemName(it.name,exRs) ||
                            it.name.endsWith(".svg", ignoreCase = true) ||
                            it.name.contains("portrait", ignoreCase = true) ||
                            ViewFinder.isPortraitName(it.name))
        }?.size ?: 0
        callback(files)
    } catch (e: Exception) {
        println(e.message)
        callback(0)
    }
}
