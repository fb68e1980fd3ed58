package com.lanrofen.presentation.photoedit.view.activity

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import app.adapters.ColorAdapter
import app.adapters.FilterAdapter
import app.ads.splash.AdBaseActivity
import app.binding.ActivityPanelHolder
import androidx.core.content.ContextCompat
import app.animation.update.PickerAdapter
import app.photo.save.ShapeEditor
import app.utils.appScope
import app.utils.reloadFromIntent
import app.utils.showToast
import com.syvitec.gallery.photoeditor.photo.album.R
import java.io.File
import jp.co.cyberagent.android.gpuimage.GPUImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PhotoEditActivity : AdBaseActivity() {

    var cropAdapter: PickerAdapter? = null
    var cropHelper: FilterAdapter? = null
    var brushColorAdapter: ColorAdapter? = null
    var isPicking = false
    var hasSelection = false
    var destinationPathState = ""
    var isEnabled = true
    var originalBitmap: Bitmap? = null

    var binding: ActivityPanelHolder? = null
    var imageSource: ShapeEditor? = null

    fun refreshMainImage() {
        try {
            if (isEnabled) {
                binding?.progressLayout?.visibility = View.VISIBLE
                // Cleared before the decode finishes, so every later call takes the else branch
                // and reuses originalBitmap instead of decoding the file again.
                isEnabled = false
                // The first call decodes the source image in the background
                appScope.launch {
                    // BitmapFactory.decodeFile returns null when the file cannot be decoded, so
                    // originalBitmap may be left null.
                    val bitmap = BitmapFactory.decodeFile(destinationPathState)
                    // The view updates must run on the main thread, so the decoded bitmap is
                    // handed back there.
                    withContext(Dispatchers.Main) {
                        originalBitmap = bitmap
                        binding?.mainImageView?.setImageBitmap(bitmap)
                        binding?.progressLayout?.visibility = View.GONE
                    }
                }
            } else {
                try {
                    // A null bitmap also passes this check and clears the image view; only a
                    // recycled bitmap is skipped.
                    if (originalBitmap?.isRecycled != true) {
                        binding?.mainImageView?.setImageBitmap(originalBitmap)
                    }
                } catch (e: java.lang.Exception) {
                    println(e.message)
                }
            }
            // The GPU view reloads from the file on every call. Its failures are caught here, so
            // the scale type, background and render request below still run.
            try {
                binding?.gpuImageView?.setImage(File(destinationPathState))
            } catch (e: OutOfMemoryError) {
                println(e.message)
            } catch (e: java.lang.Exception) {
                println(e.message)
            }
            binding?.gpuImageView?.setScaleType(GPUImage.ScaleType.CENTER_INSIDE)
            binding?.gpuImageView?.setBackgroundColor(0f, 0f, 0f)
            // Posting queues the render request on the view's message queue instead of running it
            // during this call.
            binding?.gpuImageView?.let { view -> view.post { view.requestRender() } }
        } catch (e: OutOfMemoryError) {
            println(e.message)
            val message = resources.getString(R.string.toast_corrupted_image)
            showToast(this, message)
            reloadFromIntent(this, intent) { finish() }
        } catch (e: java.lang.Exception) {
            println(e.message)
            val message = resources.getString(R.string.toast_corrupted_image)
            showToast(this, message)
            reloadFromIntent(this, intent) { finish() }
        }
    }

    fun closeAdjustPanel(closeBrush: Boolean) {
        binding?.adjustPanel?.bottomNavigation?.selectedItemId = R.id.brightnessId
        // Each brush setting is reset to its range's onItemClick value before the changes are
        // applied.
        getStickerHelper().apply {
            brushSize.setValue(brushSizeRange.onItemClick)
            brushOpacity.setValue(brushOpacityRange.onItemClick)
            brushHardness.setValue(brushHardnessRange.onItemClick)
            brushFlow.setValue(brushFlowRange.onItemClick)
            applyChanges(this@PhotoEditActivity)
        }
        binding?.gpuImageView?.HISPj7KHQ7()
        binding?.toolsRecyclerView?.visibility = View.VISIBLE
        binding?.mainImageView?.visibility = View.VISIBLE
        binding?.gpuImageView?.visibility = View.GONE
        binding?.adjustPanel?.panelLayout?.visibility = View.GONE
        binding?.progressLayout?.visibility = View.GONE
        binding?.toolbar?.container?.visibility = View.VISIBLE
        hasSelection = false
        isPicking = false
        if (closeBrush) {
            refreshMainImage()
        }
    }

    fun closeColorPickPanel(closePixelVisualizer: Boolean) {
        brushColorAdapter?.apply {
            // An index of -1 leaves no colour selected.
            selectedIndex = -1
            notifyDataSetChanged()
        }
        binding?.toolsRecyclerView?.visibility = View.VISIBLE
        binding?.photoEditorView?.mImgSource?.setColorPick(false)
        binding?.photoEditorView?.mImgSource?.hideFlag()
        binding?.colorPickPanel?.pickerIcon?.setColorFilter(ContextCompat.getColor(this, R.color.dialog_color))
        binding?.colorPickPanel?.panelLayout?.visibility = View.GONE
        binding?.mainImageView?.visibility = View.VISIBLE
        binding?.photoEditorView?.visibility = View.GONE
        binding?.progressLayout?.visibility = View.GONE
        binding?.toolbar?.container?.visibility = View.VISIBLE
        hasSelection = false
        isPicking = false
        imageSource?.run {
            setDrawingEnabled(false)
            drawingView.apply {
                // Strokes and redo history are cleared so they do not carry into the next pick
                // session.
                paths.clear()
                undonePaths.clear()
                invalidate()
            }
        }
        if (closePixelVisualizer) {
            refreshMainImage()
        }
    }

    fun closeFilterPanel(closeOverlay: Boolean) {
        hasSelection = false
        isPicking = false
        cropHelper?.apply {
            // The old row is notified before the index changes, then the new one, so both rows
            // rebind with the "UPDATE" payload.
            notifyItemChanged(selectedPosition, "UPDATE")
            selectedPosition = 0
            notifyItemChanged(selectedPosition, "UPDATE")
        }
        binding?.toolsRecyclerView?.visibility = View.VISIBLE
        binding?.filterPanel?.panelLayout?.visibility = View.GONE
        binding?.filterPanel?.shimmerLayout?.visibility = View.GONE
        binding?.progressLayout?.visibility = View.GONE
        binding?.mainImageView?.visibility = View.VISIBLE
        binding?.toolbar?.container?.visibility = View.VISIBLE
        if (closeOverlay) {
            refreshMainImage()
        }
    }

    fun closeCropPanel(closeCrop: Boolean) {
        cropAdapter?.selectedIndex = 0
        hasSelection = false
        isPicking = false
        cropAdapter?.notifyDataSetChanged()
        // Runs after the index is reset to 0, so the crop follows the default selection.
        applyCropRatio()
        binding?.toolsRecyclerView?.visibility = View.VISIBLE
        binding?.cropPanel?.panelLayout?.visibility = View.GONE
        binding?.mainImageView?.visibility = View.VISIBLE
        binding?.cropImageView?.visibility = View.GONE
        binding?.progressLayout?.visibility = View.GONE
        binding?.toolbar?.container?.visibility = View.VISIBLE
        if (closeCrop) {
            refreshMainImage()
        }
    }
}
