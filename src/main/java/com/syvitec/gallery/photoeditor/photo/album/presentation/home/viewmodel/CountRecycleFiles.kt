/*
 * Counts the image, video, document, audio, raw, SVG and "portrait"-named files in the recycle
 * directory and passes that count to a callback, creating the directory first if it is absent.
 */
package com.syvitec.gallery.photoeditor.photo.album.presentation.home.viewmodel

import android.content.res.Resources
import app.views.ViewFinder
import app.common.RecyclePaths
import java.io.File

fun getRecycleCount(
    callback: (Int) -> Unit,
    exRs: Resources
) {
    try {
        val recycleDir = File(RecyclePaths.RECYCLE_DIR)
        if (!recycleDir.exists()) {
            recycleDir.mkdirs()
        }
        // Names starting with ".trashed" in any case are excluded, and a null listing counts as 0.
        val files = recycleDir.listFiles()?.filter {
            !it.name.lowercase().startsWith(".trashed") &&
                    (ViewFinder.isImageName(it.name, exRs) ||
                            ViewFinder.isVideoName(it.name, exRs) ||
                            ViewFinder.isDocumentName(it.name, exRs) ||
                            ViewFinder.isAudioName(it.name) ||
                            it.name.endsWith(".svg", ignoreCase = true) ||
                            it.name.contains("portrait", ignoreCase = true) ||
                            ViewFinder.isRawName(it.name))
        }?.size ?: 0
        callback(files)
    } catch (e: Exception) {
        println(e.message)
        // Any exception reports 0 to the callback instead of propagating.
        callback(0)
    }
}
