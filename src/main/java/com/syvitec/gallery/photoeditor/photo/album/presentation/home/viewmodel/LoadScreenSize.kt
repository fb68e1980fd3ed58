/*
 * Measures the current window bounds and saves their width and height to the preference store,
 * skipping this once a nonzero height is stored.
 */
package com.syvitec.gallery.photoeditor.photo.album.presentation.home.viewmodel

import android.content.Context
import androidx.window.layout.WindowMetricsCalculator
import app.ads.launch.ActivityProvider

fun getScreenSize(context: Context) {
    try {
        val prefStore = ActivityProvider.getPreferenceStore(context)
        // A missing height entry also reads as 0, so measuring repeats.
        if ((prefStore.screenHeight?.read(0) ?: 0) == 0) {
            val bounds = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(context).bounds
            val width = bounds.width()
            val height = bounds.height()
          prefStore.screenWidth?.write(width)
          prefStore.screenHeight?.write(height)
        }
    }catch (e:Exception){
        println(e.message)
    }
}
