package com.lanrofen.presentation.photoedit.view.activity

import android.content.res.Configuration
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import app.photoedit.task.PhotoEditAction
import app.ads.splash.AdBaseActivity
import app.binding2.EditorToolbarBinding
import app.animation.update.PickerAdapter
import app.gallery.dao.VaultController
import photo.ui.layout.EditorLayoutBinding
import app.panel.ActivityPanelHolder
import app.sticker.StickerView
import app.photo.widget.TextArtView
import androidx.core.content.ContextCompat
import com.selvenor.custom.crop.CropImageView
import com.selvenor.model.GalleryModel
import com.lanrofen.custom.photoeditor.PhotoEditorView
import com.syvitec.gallery.photoeditor.photo.album.R

class PhotoEditActivity : AdBaseActivity() {

    var galleryModel: GalleryModel? = null
    var viewHolder: ActivityPanelHolder? = null
    var cropAdapter: PickerAdapter? = null
    var isFromSuggestion: Boolean = false
    var editType: Int = 0
    var hasSelection = false

    /**
     * Returns the screen to its tool list and preview, hides the editor and overlays, and clears
     * the selection flag and all text and image stickers.
     */
    public fun resetEditorViews(rootHide: Boolean) {
        val h = this.viewHolder
        (((h?.queueController as VaultController?)?.queue as LinearLayoutCompat?)?.setVisibility(View.GONE))
        ((h?.toolsRecycler as RecyclerView?)?.setVisibility(View.VISIBLE))
        ((h?.previewImage as AppCompatImageView?)?.setVisibility(View.VISIBLE))
        ((h?.photoEditorView as PhotoEditorView?)?.setVisibility(View.GONE))
        ((h?.photoEditorView as PhotoEditorView?)?.mImgSource?.setColorPick(false))
        ((h?.photoEditorView as PhotoEditorView?)?.mImgSource?.hideFlag())
        val editorLayout = ((h?.editorLayout) as EditorLayoutBinding?)
        editorLayout?.sharpenButton?.setColorFilter(ContextCompat.getColor(this@PhotoEditActivity, R.color.dialog_color))
        hasSelection = false
        ((h?.overlayContainer) as FrameLayout?)?.setVisibility(View.GONE)
        val bottomContainer = h?.toolbar as EditorToolbarBinding?
        bottomContainer?.toolbarView?.setVisibility(View.VISIBLE)
        // Tool options are closed only when the caller asks for it.
        if (rootHide) closeToolOptions()
        // Text and image stickers are collected first so removal does not disturb the child iteration
        val toRemove = mutableListOf<android.view.View>()
        if (h != null) {
            val editor = h.photoEditorView as PhotoEditorView
            for (i in 0 until editor.childCount) {
                val child = editor.getChildAt(i)
                when (child) {
                    is TextArtView, is StickerView -> toRemove += editor.getChildAt(i)
                }
            }
            toRemove.forEach { editor.removeView(it) }
        }
    }

    /**
     * Does nothing while no panel holder is attached.
     */
    fun setEditorMode(id:Int) {
    if (viewHolder != null) {
        val stickerType = getStickerHelper()
        val mActionNanny=PhotoEditAction(this@PhotoEditActivity,14)
        // The selected type is stored before the action runs so the action reads the new id.
        stickerType.selectedType.setValue(id)
        mActionNanny.invoke()
    }
}

    /**
     * Does nothing until the adapter, the panel holder and its crop view all exist.
     */
    fun applyCropRatio() {
        val adapter = cropAdapter ?: return
        val h = viewHolder ?: return
        val cropView = (h.cropImageView as CropImageView?) ?: return
        val cropIndex = adapter.selectedCropType
        // Branches are matched against resource integers at runtime, so the first equal value
        // wins. An index that matches none leaves the crop view's current ratio unchanged.
        when (cropIndex) {
            cropView.resources.getInteger(R.integer.CROP_FREE) -> cropView.setFixedAspectRatio(false)
            cropView.resources.getInteger(R.integer.CROP_IG_1_1) -> cropView.SJowARcXwM(1, 1)
            cropView.resources.getInteger(R.integer.CROP_IG_4_5) -> cropView.SJowARcXwM(4, 5)
            cropView.resources.getInteger(R.integer.CROP_INSTA_STORY) -> cropView.SJowARcXwM(9, 16)
            cropView.resources.getInteger(R.integer.CROP_FB_5_4) -> cropView.SJowARcXwM(5, 4)
            cropView.resources.getInteger(R.integer.CROP_IG_4_3) -> cropView.SJowARcXwM(4, 3)
            cropView.resources.getInteger(R.integer.CROP_IG_3_2) -> cropView.SJowARcXwM(3, 2)
        }
    }

    fun removeEmptyTextStickers2() {
        val h = this.viewHolder ?: return
        val editor = h.photoEditorView as PhotoEditorView
        // Walk backwards so removing a child does not skip the one after it
        for (i in editor.childCount - 1 downTo 0) {
            val child = editor.getChildAt(i)
            if (child is TextArtView) {
                // Only a zero-length string counts as empty, so text holding just spaces is kept.
                if (child.textView.text.toString().length == 0) editor.removeView(child)
                child.visibility = View.VISIBLE
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        try {
            // Restart the activity with the same extras to apply the new configuration
            val intent = intent
            // Extras are written onto the current intent so the restarted activity gets the latest
            // model, edit type and suggestion flag.
            intent.addFlags(0x10000)
                .putExtra(resources.getString(R.string.DATA), galleryModel)
                .putExtra(resources.getString(R.string.TYPE), editType)
                .putExtra("isFromSuggestion", isFromSuggestion)
            finish()
            // Called right after finish so no exit transition plays during the restart.
            overridePendingTransition(0, 0)
            startActivity(intent)
        } catch (e: Exception) {
            println(e.message)
        }
    }

}
