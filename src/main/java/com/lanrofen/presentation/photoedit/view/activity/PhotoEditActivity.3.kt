package com.lanrofen.presentation.photoedit.view.activity

import android.view.View
import app.ads.splash.AdBaseActivity
import app.adapters.ColorAdapter
import androidx.core.content.ContextCompat
import app.json.AppUtils
import app.panel.ActivityPanelHolder
import app.picker.ColorPickerClickListener
import app.picker.ColorPickerDialog
import app.gallery.result.ActivityDialogClickListener
import app.gallery.task.MultiCallback
import app.util.createDrawStyle
import app.photo.widget.ArtOverlayView
import app.photo.widget.TextArtView
import com.lanrofen.custom.photoeditor.PhotoEditorView
import com.syvitec.gallery.photoeditor.photo.album.R

/*
 * Photo editing screen: shows the edit panel, opens the colour picker dialog
 * and tints the panel views with the dialog colour.
 */
class PhotoEditActivity : AdBaseActivity() {

    var hasSelection = false
    var selectedView: TextArtView? = null
    var isPicking = false
    var adapter: ColorAdapter? = null
    var viewHolder: ActivityPanelHolder? = null

    /**
     * Puts the screen back to the main edit panel, with no colour picking, no selection and no
     * overlays. Passing true also opens the selection panel.
     */
    fun showEditPanel(fromSelection: Boolean) {
        // An index of -1 clears the adapter's highlighted colour; notifyDataSetChanged then
        // redraws every item without it.
        adapter?.selectedIndex = -1
        adapter?.notifyDataSetChanged()
        viewHolder?.recyclerView?.visibility = View.VISIBLE
        viewHolder?.binding?.rotatePanel?.visibility = View.GONE
        viewHolder?.imageView?.visibility = View.VISIBLE
        viewHolder?.photoEditorView?.mImgSource?.setColorPick(false)
        viewHolder?.photoEditorView?.mImgSource?.hideFlag()
        viewHolder?.binding?.sharpenButton?.setColorFilter(ContextCompat.getColor(this, R.color.dialog_color))
        // The three selection fields are cleared together so they never disagree after a reset.
        selectedView = null
        hasSelection = false
        isPicking = false
        viewHolder?.photoEditorView?.visibility = View.GONE
        viewHolder?.frameLayout?.visibility = View.GONE
        viewHolder?.binding?.photoList?.visibility = View.GONE
        viewHolder?.binding?.propertyPanel?.visibility = View.GONE
        viewHolder?.binding?.textPanel?.visibility = View.GONE
        viewHolder?.binding?.filterPanel?.visibility = View.GONE
        viewHolder?.binding?.adjustPanel?.visibility = View.GONE
        viewHolder?.binding?.cardContainer?.visibility = View.GONE
        viewHolder?.toolbarBinding?.toolbarRoot?.visibility = View.VISIBLE
        tintViewsWithDialogColor()
        (viewHolder?.binding)?.divider4?.let { AppUtils.setTextFromResource(this, R.string.text, it) }
        // This runs after the panels are hidden and tinted, so anything showSelectionPanel shows
        // or recolours is not undone by the resets above.
        if (fromSelection) {
            showSelectionPanel()
        }
        // Remove the text and art overlays that were added to the editor view
        val listView = mutableListOf<View>()
        // Children are collected first and removed afterwards, because removing inside the index
        // loop would shift later children down and skip some of them.
        viewHolder?.let {
            for (i in 0 until it.photoEditorView.childCount) {
                // Only TextArtView and ArtOverlayView children are removed; every other child of
                // the editor view stays in place.
                if (viewHolder!!.photoEditorView.getChildAt(i) is TextArtView ||
                    viewHolder!!.photoEditorView.getChildAt(i) is ArtOverlayView
                ) {
                    listView.add(viewHolder!!.photoEditorView.getChildAt(i))
                }
            }
            for (view in listView) {
                viewHolder!!.photoEditorView.removeView(view)
            }
        }

    }

    fun showColorDialog(defaultColor: Int, colorPick: String) {
        val dialog = ColorPickerDialog.create(this)
        val title = resources.getString(R.string.choose_color)
        val alertBuilder = dialog.alertBuilder
        alertBuilder.setTitle(title)
        // Only the first initial colour slot is set; any other slots keep the dialog's own values.
        dialog.initialColors[0] = defaultColor
        val renderer = createDrawStyle(1)
        val pickerView = dialog.pickerView
        pickerView.setRenderer(renderer)
        pickerView.setDensity(12)
        val okText = resources.getString(R.string.ok)
        val callback = MultiCallback(1, colorPick, this)
        val clickListener = ColorPickerClickListener(dialog, callback)
        val params = dialog.alertBuilder.params
        params.positiveButtonText = okText
        params.positiveButtonListener = clickListener
        alertBuilder.setNegativeButton(resources.getString(R.string.cancel), ActivityDialogClickListener(2))
        dialog.buildDialog().show()
    }

    /**
     * Every view listed here gets the same dialog_color, whether as a tint or as a text colour.
     */
    fun tintViewsWithDialogColor() {
        viewHolder?.binding?.contrastIcon?.setColorFilter(ContextCompat.getColor(this, R.color.dialog_color))
        viewHolder?.binding?.titleLabel?.setTextColor(ContextCompat.getColor(this, R.color.dialog_color))
        viewHolder?.binding?.sharpenIcon?.setColorFilter(ContextCompat.getColor(this, R.color.dialog_color))
        viewHolder?.binding?.divider3?.setTextColor(ContextCompat.getColor(this, R.color.dialog_color))
        viewHolder?.binding?.layoutRoot?.setColorFilter(ContextCompat.getColor(this, R.color.dialog_color))
        viewHolder?.binding?.saturationLabel?.setTextColor(ContextCompat.getColor(this, R.color.dialog_color))
        viewHolder?.binding?.brightnessIcon?.setColorFilter(ContextCompat.getColor(this, R.color.dialog_color))
        viewHolder?.binding?.headerLabel?.setTextColor(ContextCompat.getColor(this, R.color.dialog_color))
        viewHolder?.binding?.divider1?.setColorFilter(ContextCompat.getColor(this, R.color.dialog_color))

    }

}
