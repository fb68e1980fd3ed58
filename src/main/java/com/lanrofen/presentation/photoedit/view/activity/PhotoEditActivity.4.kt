package com.lanrofen.presentation.photoedit.view.activity

import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import com.selvenor.custom.rulerview.RulerView
import com.selvenor.custom.segmentedbutton.SegmentedButtonGroup
import com.lanrofen.custom.StartPointSeekBar
import com.lanrofen.custom.photoeditor.PhotoEditorView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.slider.Slider

import app.ads.splash.AdBaseActivity
import photo.ui.layout.EditorLayoutBinding
import app.gallery.GalleryBinding
import app.holder.ActivityPanelHolder
import app.photoedit.ClickHandler
import app.photoedit.task.EditToolTouchListener
import app.photoedit.task.PhotoEditAction
import app.photoedit.task.PhotoEditHandler
import app.photoedit.task.PhotoEditSliderListener
import app.ruler.RulerValueListener
import app.animation.ViewState
import app.binding.TemplateBinding
import app.binding2.EditorToolbarBinding
import app.binding2.MultiLayoutBinding
import app.gallery.task.GalleryUtils
import app.gallery.dao.VaultController

/**
 * ClickHandler indices 0 to 29 are each used exactly once in setupViewListeners, and the index is
 * all that tells one click apart from another. A new view needs an unused index, and reusing one
 * makes two views act the same. Each "as X?" cast gives null when the value is null, but a
 * non-null value of another type throws ClassCastException.
 */
class PhotoEditActivity : AdBaseActivity() {
    @JvmField
    var viewHolder: ActivityPanelHolder? = null

    // Wires the click, touch and change listeners of the editor's views; each handler is told apart by its index.
    fun setupViewListeners() {
        (viewHolder?.toolbarBinding as EditorToolbarBinding?)?.backButton?.setOnClickListener(ClickHandler(this, 0))

        (viewHolder?.photoEditorView as PhotoEditorView?)?.setOnTouchListener(EditToolTouchListener(this, 0))
        (viewHolder?.toolbarBinding as EditorToolbarBinding?)?.actionText?.let {
            // actionText goes through GalleryUtils.setOnClickAction with a PhotoEditAction, not a
            // ClickHandler. Index 3 here is separate from ClickHandler index 3 on divider2,
            // because each handler class has its own numbering.
            GalleryUtils.setOnClickAction(it, PhotoEditAction(this, 3))
        }

        ((viewHolder?.galleryBinding as GalleryBinding?)?.footer as AppCompatImageView?)?.setOnClickListener(ClickHandler(this, 18))

        ((viewHolder?.layoutBinding as MultiLayoutBinding?)?.cropCloseView as AppCompatImageView?)?.setOnClickListener(ClickHandler(this, 23))
        ((viewHolder?.viewState as ViewState?)?.extra as AppCompatImageView?)?.setOnClickListener(ClickHandler(this, 24))
        ((viewHolder?.templateBinding as TemplateBinding?)?.primaryIcon as AppCompatImageView?)?.setOnClickListener(ClickHandler(this, 25))
        (viewHolder?.editorLayoutBinding as EditorLayoutBinding?)?.saturationIcon?.setOnClickListener(ClickHandler(this, 26))
        ((viewHolder?.viewState as ViewState?)?.delegate as AppCompatImageView?)?.setOnClickListener(ClickHandler(this, 27))
        ((viewHolder?.vaultController as VaultController?)?.cache as LinearLayoutCompat?)?.setOnClickListener(ClickHandler(this, 28))
        ((viewHolder?.layoutBinding as MultiLayoutBinding?)?.cropSaveView as AppCompatImageView?)?.setOnClickListener(ClickHandler(this, 29))
        ((viewHolder?.galleryBinding as GalleryBinding?)?.secondary as AppCompatImageView?)?.setOnClickListener(ClickHandler(this, 1))
        ((viewHolder?.templateBinding as TemplateBinding?)?.startIconView as AppCompatImageView?)?.setOnClickListener(ClickHandler(this, 2))
        ((viewHolder?.editorLayoutBinding as EditorLayoutBinding?)?.divider2 as AppCompatImageView?)?.setOnClickListener(ClickHandler(this, 3))
        ((viewHolder?.vaultController as VaultController?)?.context as LinearLayoutCompat?)?.setOnClickListener(ClickHandler(this, 4))

        ((viewHolder?.templateBinding as TemplateBinding?)?.trailingView as AppCompatImageView?)?.setOnClickListener(ClickHandler(this, 5))
        ((viewHolder?.templateBinding as TemplateBinding?)?.endView as AppCompatImageView?)?.setOnClickListener(ClickHandler(this, 6))
        (viewHolder?.editorLayoutBinding as EditorLayoutBinding?)?.editorContainer?.setOnClickListener(ClickHandler(this, 7))
        ((viewHolder?.editorLayoutBinding as EditorLayoutBinding?)?.filterIcon as AppCompatImageView?)?.setOnClickListener(ClickHandler(this, 8))
        (viewHolder?.editorLayoutBinding as EditorLayoutBinding?)?.adjustPanel?.setOnClickListener(ClickHandler(this, 9))

        ((viewHolder?.galleryBinding as GalleryBinding?)?.idMap as RulerView?)?.setOnRulerValueChangeListener(RulerValueListener(this, 2))
        ((viewHolder?.galleryBinding as GalleryBinding?)?.header as BottomNavigationView?)?.setOnItemSelectedListener(PhotoEditHandler(this, 1))
        ((viewHolder?.layoutBinding as MultiLayoutBinding?)?.cropTextView as LinearLayoutCompat?)?.setOnClickListener(ClickHandler(this, 10))
        ((viewHolder?.layoutBinding as MultiLayoutBinding?)?.extraView as LinearLayoutCompat?)?.setOnClickListener(ClickHandler(this, 11))
        ((viewHolder?.layoutBinding as MultiLayoutBinding?)?.ratioRecycler as LinearLayoutCompat?)?.setOnClickListener(ClickHandler(this, 12))
        ((viewHolder?.templateBinding as TemplateBinding?)?.secondaryView as AppCompatImageView?)?.setOnClickListener(ClickHandler(this, 13))
        (viewHolder?.editorLayoutBinding as EditorLayoutBinding?)?.sharpenButton?.setOnClickListener(ClickHandler(this, 14))

        ((viewHolder?.templateBinding as TemplateBinding?)?.sideView as Slider?)?.setOnTouchListener(EditToolTouchListener(this, 1))
        ((viewHolder?.templateBinding as TemplateBinding?)?.sideView as Slider?)?.let {
            // sideView takes both a touch listener (EditToolTouchListener 1) and a change
            // listener. Index 0 tells this slider apart from sliderWidget, which uses index 1 of
            // the same PhotoEditSliderListener class.
            it.o00ooo.add(PhotoEditSliderListener(this, 0))
        }
        ((viewHolder?.templateBinding as TemplateBinding?)?.footerView as AppCompatImageView?)?.setOnClickListener(ClickHandler(this, 15))
        ((viewHolder?.editorLayoutBinding as EditorLayoutBinding?)?.divider1 as AppCompatImageView?)?.setOnClickListener(ClickHandler(this, 16))
        (viewHolder?.relativeLayout as RelativeLayout?)?.setOnClickListener(ClickHandler(this, 17))

        (viewHolder?.editorLayoutBinding as EditorLayoutBinding?)?.filterButton?.setOnClickListener(ClickHandler(this, 19))
        ((viewHolder?.editorLayoutBinding as EditorLayoutBinding?)?.sliderWidget as Slider?)?.let {
            // Index 1 marks sliderWidget. PhotoEditHandler indices 1 to 4 are likewise split
            // across the bottom navigation, seekBar, sliderGroup and stickerSeekBar.
            it.o00ooo.add(PhotoEditSliderListener(this, 1))
        }
        (viewHolder?.editorLayoutBinding as EditorLayoutBinding?)?.effectPanel?.setOnClickListener(ClickHandler(this, 20))

        ((viewHolder?.editorLayoutBinding as EditorLayoutBinding?)?.seekBar as StartPointSeekBar?)?.setOnSeekBarChangeListener(PhotoEditHandler(this, 2))
        ((viewHolder?.editorLayoutBinding as EditorLayoutBinding?)?.sliderGroup as SegmentedButtonGroup?)?.setOnPositionChangedListener(PhotoEditHandler(this, 3))

        ((viewHolder?.editorLayoutBinding as EditorLayoutBinding?)?.loadingBar as ShapeableImageView?)?.setOnClickListener(ClickHandler(this, 21))
        ((viewHolder?.editorLayoutBinding as EditorLayoutBinding?)?.sliderContainer as ShapeableImageView?)?.setOnClickListener(ClickHandler(this, 22))

        ((viewHolder?.editorLayoutBinding as EditorLayoutBinding?)?.stickerSeekBar as StartPointSeekBar?)?.setOnSeekBarChangeListener(PhotoEditHandler(this, 4))
    }
}
