package com.zenranix.presentation.mediafull.view.activity

import android.os.Handler
import android.view.View
import app.gallery.ui.FullMediaAdapter
import app.ads.splash.AdBaseActivity
import app.binding3.MainViews
import app.media.FileMediaUtil
import app.editor.actions.MediaFullScreenRunnable
import com.syvitec.gallery.photoeditor.photo.album.R
import java.io.IOException

class MediaFullScreenActivity : AdBaseActivity() {
    var binding: MainViews? = null
    var galleryData: FullMediaAdapter? = null
    var handler: Handler? = null
    var isFullscreen = false
    var viewMode = 0

    val hideRunnable: MediaFullScreenRunnable

    // Shows or hides the shadow, panels and footer for the current media item
    // and schedules the hide step.
    fun refreshControls() {
        // With no adapter, nothing changes and no hide is scheduled.
        if (galleryData == null) return
        // The shadow shows only outside fullscreen and when pendingCount indexes mediaList. Types
        // 2, 4, 16 and 64, and GIF files, hide it.
        if (isFullscreen.not() && viewModel.pendingCount < (galleryData?.mediaList?.size ?: 0)) {
            this.binding?.shadowView?.visibility =
                if (galleryData?.mediaList?.get(viewModel.pendingCount)?.mediaType == 2 || galleryData?.mediaList?.get(viewModel.pendingCount)?.mediaType == 4 || galleryData?.mediaList?.get(viewModel.pendingCount)?.mediaType == 16 || galleryData?.mediaList?.get(viewModel.pendingCount)?.mediaType == 64
                    || galleryData?.mediaList?.get(viewModel.pendingCount)?.filePath
                        ?.let { FileMediaUtil.isGifAFile(it) } == true
                ) View.GONE else View.VISIBLE
        } else {
            this.binding?.shadowView?.visibility = View.GONE
        }

        // Any pending hide is removed first, so repeated calls restart the 1500 ms delay and never
        // queue several hides.
        this.handler?.removeCallbacks(this.hideRunnable)
        try {
            // Only items whose animatedType is not 1 can be auto-hidden.
            if (galleryData!!.mediaList!![viewModel.pendingCount].animatedType != 1) {
                val filePath = galleryData?.mediaList?.get(viewModel.pendingCount)?.filePath
                // No auto-hide is scheduled for files reported as unsupported, or in view mode 2
                // or the HIDDEN_IMAGE mode, so the controls stay visible there.
                if (!(filePath != null && FileMediaUtil.fileNotSupported(filePath, resources))
                    && viewMode != 2 && viewMode != resources.getInteger(R.integer.HIDDEN_IMAGE)
                ) {
                    this.handler?.postDelayed(this.hideRunnable, 1500)
                }
            }
        } catch (e3: IOException) {
            // An IOException from the file checks only prints its message, and the panel updates
            // below still run.
            System.out.println(e3.message)
        }
        if (galleryData!!.mediaList!![viewModel.pendingCount].mediaType == 2) {
            if (viewMode == 2) {
                this.binding?.boundContent?.leftPanel?.visibility = View.GONE
                this.binding?.boundContent?.headerPanel?.visibility = View.VISIBLE
                this.binding?.footerView?.visibility = View.GONE
                this.binding?.boundContent?.pricePanel?.visibility = View.GONE

            } else if (viewMode == 3) {

                this.binding?.boundContent?.leftPanel?.visibility = View.GONE
                this.binding?.boundContent?.headerPanel?.visibility = View.GONE
                this.binding?.boundContent?.pricePanel?.visibility = View.VISIBLE
            } else if (viewMode == 4 || viewMode == resources.getInteger(R.integer.HIDDEN_IMAGE)) {
                this.binding?.boundContent?.pricePanel?.visibility = View.GONE
            } else {
                this.binding?.boundContent?.leftPanel?.visibility = View.VISIBLE
                this.binding?.boundContent?.headerPanel?.visibility = View.GONE
                this.binding?.footerView?.visibility = View.VISIBLE
                this.binding?.boundContent?.pricePanel?.visibility = View.VISIBLE
            }
            // rootLayout is shown only while videoDuration is at most 60000: 60000 shows it and
            // 60001 hides it.
            this.binding?.boundContent?.rootLayout?.visibility =
                if (galleryData!!.mediaList!![viewModel.pendingCount].videoDuration > 60000) View.GONE else View.VISIBLE
            this.binding?.sidePanel?.visibility = View.GONE
            this.binding?.boundContent?.tagPanel?.visibility = View.GONE
            this.binding?.boundContent?.rightPanel?.visibility = View.GONE
            // Returning here keeps the code below from hiding rootLayout again and resetting the
            // panels.
            return
        }
        // For every mediaType other than 2, rootLayout is always hidden.
        this.binding?.boundContent?.rootLayout?.visibility = View.GONE
        if (viewMode == 2) {
            this.binding?.boundContent?.leftPanel?.visibility = View.GONE
            this.binding?.boundContent?.headerPanel?.visibility = View.VISIBLE
            this.binding?.boundContent?.tagPanel?.visibility = View.GONE
            this.binding?.boundContent?.rightPanel?.visibility = View.GONE
            this.binding?.footerView?.visibility = View.GONE
            this.binding?.boundContent?.pricePanel?.visibility = View.GONE

        } else if (viewMode == 3) {
            this.binding?.boundContent?.leftPanel?.visibility = View.GONE
            this.binding?.boundContent?.headerPanel?.visibility = View.GONE
            this.binding?.boundContent?.tagPanel?.visibility = View.VISIBLE
            this.binding?.boundContent?.rightPanel?.visibility = View.VISIBLE
            this.binding?.boundContent?.pricePanel?.visibility = View.VISIBLE

        } else if (viewMode == 4 || viewMode == resources.getInteger(R.integer.HIDDEN_IMAGE)) {
            this.binding?.boundContent?.pricePanel?.visibility = View.GONE
        } else {
            this.binding?.boundContent?.leftPanel?.visibility = View.GONE
            this.binding?.boundContent?.headerPanel?.visibility = View.GONE
            this.binding?.boundContent?.pricePanel?.visibility = View.VISIBLE
            this.binding?.boundContent?.tagPanel?.visibility = View.VISIBLE
            this.binding?.boundContent?.rightPanel?.visibility = View.VISIBLE
            this.binding?.footerView?.visibility = View.VISIBLE
        }
    }


}
