package com.lanrofen.presentation.photoedit.view.activity

import android.graphics.Bitmap
import android.view.View
import app.AlbumActionDialogBuilder.PickImageContract
import androidx.activity.result.ActivityResultLauncher
import app.adapters.ColorAdapter
import app.adapters.FilterAdapter
import app.adapters.ItemAdapter
import app.ads.splash.AdBaseActivity
import app.fenrotec.FilterEditorViewModel
import app.animation.ItemKeyFactory
import app.camera.DismissHandler
import androidx.core.content.ContextCompat
import app.editor.text.TextEditFragment
import app.adapters.MultiViewAdapter
import app.panel.ActivityPanelHolder
import app.photo.widget.ArtOverlayView
import app.photo.widget.TextArtView
import app.photoedit.task.EditOpenTypeAction
import app.photoedit.task.PhotoEditHandler
import app.photoedit.task.PhotoEditIndexedListener
import com.syvitec.gallery.photoeditor.photo.album.R

class PhotoEditActivity : AdBaseActivity() {
    var previewBitmap: Bitmap? = null
    var originalBitmap: Bitmap? = null
    var viewHolder: ActivityPanelHolder? = null

    /**
     * An activity result launcher must be registered before the activity is started, and
     * registering it in a property initializer meets that rule.
     */
    var pickImageLauncher: ActivityResultLauncher<Any?>? =
        registerForActivityResult(PickImageContract(), PhotoEditHandler(this, 0)) as ActivityResultLauncher<Any?>?

    var redoList = ArrayList<Any>()
    var editState: MultiViewAdapter? = null

    val dataLazy = lazy(EditOpenTypeAction.ZERO)

    var cropAdapter: MultiViewAdapter? = null
    var cropHelper: FilterAdapter? = null

    var shapeParams = ArrayList<Any>()

    var brushColorAdapter: ColorAdapter? = null
    var itemAdapter: ItemAdapter? = null

    /**
     * NONE adds no synchronization, so the first read of stickerHelper must stay on a single
     * thread.
     */
    val lazyDelegate = lazy(LazyThreadSafetyMode.NONE) {
        FilterEditorViewModel(this@PhotoEditActivity)
    }

    /**
     * Does nothing when viewHolder is null. Text stickers lose their controls, and overlay
     * stickers have all four layers made invisible.
     */
    fun hideStickerControls() {
        val editorLayoutBinding = viewHolder ?: return
        val childCount = editorLayoutBinding.previewView.childCount
        for (i in 0..<childCount) {
            if (editorLayoutBinding.previewView.getChildAt(i) is TextArtView) {
                val textArtView = editorLayoutBinding.previewView.getChildAt(i) as TextArtView
                textArtView.hideControls()
                // A text sticker whose text is empty is removed from the preview instead of only
                // being hidden.
                if (textArtView.tvElementView.text.toString().isEmpty()) {
                    editorLayoutBinding.previewView.removeView(textArtView)
                }
            } else if (editorLayoutBinding.previewView.getChildAt(i) is ArtOverlayView) {
                val stickerView = editorLayoutBinding.previewView.getChildAt(i) as ArtOverlayView
                stickerView.imageOverlay.visibility = View.INVISIBLE
                stickerView.signView.visibility = View.INVISIBLE
                stickerView.glowView.visibility = View.INVISIBLE
                stickerView.reflectView.visibility = View.INVISIBLE
            }
        }
    }
    fun applyDialogColors() {

        viewHolder?.binding?.divider1?.setColorFilter(ContextCompat.getColor(this, R.color.dark_blue))


        viewHolder?.binding?.sharpenIcon?.setColorFilter(ContextCompat.getColor(this, R.color.dialog_color))

        viewHolder?.binding?.divider3?.setTextColor(ContextCompat.getColor(this, R.color.dialog_color))

        viewHolder?.binding?.layoutRoot?.setColorFilter(ContextCompat.getColor(this, R.color.dialog_color))
        viewHolder?.binding?.saturationLabel?.setTextColor(ContextCompat.getColor(this, R.color.dialog_color))
        viewHolder?.binding?.brightnessIcon?.setColorFilter(ContextCompat.getColor(this, R.color.dialog_color))
        viewHolder?.binding?.headerLabel?.setTextColor(ContextCompat.getColor(this, R.color.dialog_color))
        viewHolder?.binding?.brightnessIcon?.setColorFilter(ContextCompat.getColor(this, R.color.dialog_color))
        viewHolder?.binding?.headerLabel?.setTextColor(ContextCompat.getColor(this, R.color.dialog_color))

        val textEditDialogFragment: TextEditFragment = ItemKeyFactory.newInstance(this@PhotoEditActivity, null, true, 10)
        textEditDialogFragment.dismissListener = DismissHandler(this@PhotoEditActivity, 8)
        textEditDialogFragment.callback = PhotoEditIndexedListener(this@PhotoEditActivity, 1)
    }



    /**
     * The view model is created on the first read of this property and reused after that.
     */
    val stickerHelper: FilterEditorViewModel
        get() = lazyDelegate.value

    /**
     * Every text sticker ends up GONE, and those with empty text are also removed. Does nothing
     * when viewHolder is null.
     */
    fun removeEmptyTextStickers() {
        if (viewHolder == null) {
            return
        }
        val length = viewHolder!!.previewView.childCount
        for (i in 0..<length) {
            if (viewHolder!!.previewView.getChildAt(i) is TextArtView) {
                val textArtView = viewHolder!!.previewView.getChildAt(i) as TextArtView

                if (textArtView.tvElementView.text.toString().isEmpty()) {
                    viewHolder!!.previewView.removeView(textArtView)
                }
                textArtView.visibility = View.GONE
            }
        }
    }

    // Touches the lazy value so that it is created up front.
    override fun initialize() {
        dataLazy.value
    }

    /**
     * Releases bitmaps, adapters and listeners. Everything runs in one try block, so the first
     * exception is only printed and every later step is skipped.
     */
    override fun onReleaseResources() {
        try {
            previewBitmap?.let {
                // The bitmap is recycled only if it is not already recycled. The field is then set
                // to null, so later reads see null rather than a recycled bitmap.
                if (!it.isRecycled) it.recycle()
                previewBitmap = null
            }
            originalBitmap?.let {
                if (!it.isRecycled) it.recycle()
                originalBitmap = null
            }
            redoList.clear()
            editState?.let {
                when (it.viewType) {
                    // The cast requires items to be an ArrayList. Any other type throws, and the
                    // outer catch ends the release at this point.
                    1 -> (it.items as ArrayList<*>).clear()
                    else -> (it.items as ArrayList<*>).clear()
                }
            }
            editState = null
            // Setting the adapters to null detaches them from their lists, so the views stop
            // holding references to them.
            viewHolder?.layoutManager?.adapter = null
            viewHolder?.previewView?.mImgSource?.selectorListener = null
            viewHolder?.previewView?.removeAllViews()
            viewHolder?.cropView?.removeAllViews()
            viewHolder?.gpuView?.removeAllViews()
            shapeParams.clear()
            cropAdapter?.let {
                when (it.viewType) {
                    1 -> (it.items as ArrayList<*>).clear()
                    else -> (it.items as ArrayList<*>).clear()
                }
            }
            cropAdapter = null
            viewHolder?.let {
                it.layoutBinding?.rotateButton?.adapter = null
            }
            cropHelper?.let {
                it.release()
            }
            cropHelper = null
            viewHolder?.viewState?.recyclerView?.adapter = null
            brushColorAdapter?.let {
                it.colors = null
                brushColorAdapter = null
            }
            viewHolder?.templateBinding?.rootView?.adapter = null
            itemAdapter?.let {
                it.listener = null
                itemAdapter = null
            }
            viewHolder?.binding?.photoList?.adapter = null
            viewHolder?.binding?.shimmerLayout?.adapter = null
            // Once unregistered and set to null, the picker can no longer be launched from this
            // activity.
            pickImageLauncher?.let {
                it.unregister()
                pickImageLauncher = null
            }
        } catch (e: Exception) {
            println(e.message)
        }
    }



}
