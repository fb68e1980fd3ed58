/*
 * Turns the brush or text tool on or off for the editor tab currently selected in the activity's
 * overlayList. The selected EditTabModel's tabType is compared with the EDIT_TAB_BRUSH and then
 * the EDIT_TAB_TEXT integer resource; a brush match shows or hides the drawing view and returns
 * before the text check, a text match clears empty text stickers, and any other tab leaves the
 * screen unchanged. Showing either tool turns colour picking off on the image source and tints
 * that tool's button with dialog_color.
 */
package app.photoedit.task;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.lanrofen.custom.photoeditor.PhotoEditorView;
import com.lanrofen.presentation.photoedit.view.activity.PhotoEditActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.ArrayList;

import app.binding.TemplateBinding;
import androidx.core.content.ContextCompat;
import app.editor.ColorPickerView;
import app.panel.ActivityPanelHolder;
import photo.ui.layout.EditorLayoutBinding;
import app.animation.update.PickerAdapter;
import app.model5.EditTabModel;
import app.photo.save.ShapeEditor;

public final class ToolVisibilityController {
    public final PhotoEditActivity activity;

    public ToolVisibilityController(PhotoEditActivity activity) {
        this.activity = activity;
    }

    /**
     * true means the tool is being shown; false hides the drawing view for the brush tab or
     * removes empty text stickers for the text tab.
     */
    public final void updateToolVisibility(boolean visible) {
        ArrayList<EditTabModel> arrayList;
        ArrayList<EditTabModel> arrayList2;
        EditTabModel editTabModel3;
        EditTabModel editTabModel4;
        PickerAdapter overlayList = this.activity.overlayList;
        // selectedIndex must lie within items, since get throws IndexOutOfBoundsException
        // otherwise; a null overlayList or items list skips the brush check.
        if (overlayList != null && (arrayList2 = (ArrayList<EditTabModel>) overlayList.items) != null && (editTabModel4 = arrayList2.get(overlayList.selectedIndex)) != null) {
            int mode = activity.getResources().getInteger(R.integer.EDIT_TAB_BRUSH);
            if (editTabModel4.tabType == mode) {
                if (visible) {
                    ActivityPanelHolder viewHolder3 = activity.viewHolder;
                    PhotoEditorView photoEditorView2;
                    View drawingView = (viewHolder3 == null || (photoEditorView2 = (PhotoEditorView) viewHolder3.photoEditorView) == null) ? null : photoEditorView2.getDrawingView();
                    if (drawingView != null) {
                        // 0 is View.VISIBLE; the drawing view is shown before the shape editor is
                        // set active.
                        drawingView.setVisibility(0);
                    }
                    ShapeEditor shapeEditor = activity.imageSource;
                    if (shapeEditor != null) {
                        shapeEditor.setActive(true);
                    }
                    ActivityPanelHolder viewHolder4 = this.activity.viewHolder;
                    PhotoEditorView photoEditorView;
                    ColorPickerView imageSource = null;
                    if (viewHolder4 != null && (photoEditorView = (PhotoEditorView) viewHolder4.photoEditorView) != null) {
                        imageSource = photoEditorView.getMImgSource();
                    }
                    if (imageSource != null) {
                        // Colour picking on the image source is switched off whenever a tool is
                        // shown, here and in the text branch.
                        imageSource.setColorPick(false);
                    }
                    ActivityPanelHolder viewHolder5 = this.activity.viewHolder;
                    TemplateBinding templateBinding;
                    if (viewHolder5 == null || (templateBinding = (TemplateBinding) viewHolder5.brushLayout) == null) {
                        return;
                    }
                    // The tint marks the brush button with dialog_color; with no holder or brush
                    // layout the method has already returned without it.
                    if (((AppCompatImageView) templateBinding.secondaryView) != null) {
                        ((AppCompatImageView) templateBinding.secondaryView).setColorFilter(ContextCompat.getColor(this.activity, R.color.dialog_color));
                    }
                    return;
                }
                ActivityPanelHolder viewHolder = this.activity.viewHolder;
                PhotoEditorView photoEditorView5;
                View drawingView2 = null;
                if (viewHolder != null && (photoEditorView5 = (PhotoEditorView) viewHolder.photoEditorView) != null) {
                    drawingView2 = photoEditorView5.getDrawingView();
                }
                if (drawingView2 == null) {
                    return;
                }
                // 8 is View.GONE; only the drawing view is hidden here, and the shape editor is
                // not touched.
                drawingView2.setVisibility(8);
                return;
            }
        }
        // Reached for any tab other than brush, or when the brush lookup found no tab; overlayList
        // is read again for the text check.
        PickerAdapter overlayList2 = this.activity.overlayList;
        if (overlayList2 != null && (arrayList = (ArrayList<EditTabModel>) overlayList2.items) != null && (editTabModel3 = arrayList.get(overlayList2.selectedIndex)) != null) {
            int mode2 = activity.getResources().getInteger(R.integer.EDIT_TAB_TEXT);
            if (editTabModel3.tabType == mode2) {
                if (visible) {
                    // The shown and hidden paths call two different removal methods,
                    // removeEmptyTextStickers2 here and removeEmptyTextStickers below.
                    this.activity.removeEmptyTextStickers2();
                    ActivityPanelHolder viewHolder2 = this.activity.viewHolder;
                    PhotoEditorView photoEditorView4;
                    ColorPickerView imageSource2 = null;
                    if (viewHolder2 != null && (photoEditorView4 = (PhotoEditorView) viewHolder2.photoEditorView) != null) {
                        imageSource2 = photoEditorView4.getMImgSource();
                    }
                    if (imageSource2 != null) {
                        imageSource2.setColorPick(false);
                    }
                    ActivityPanelHolder viewHolder6 = this.activity.viewHolder;
                    EditorLayoutBinding editorLayoutBinding;
                    if (viewHolder6 == null || (editorLayoutBinding = (EditorLayoutBinding) viewHolder6.editorLayout) == null) {
                        return;
                    }
                    if (editorLayoutBinding.sharpenButton != null) {
                        // The text tool's button is the editor layout's sharpenButton, tinted with
                        // the same dialog_color as the brush button.
                        editorLayoutBinding.sharpenButton.setColorFilter(ContextCompat.getColor(this.activity, R.color.dialog_color));
                        return;
                    }
                    return;
                }
                // Hiding the text tool only clears empty stickers; unlike the brush case, no view
                // visibility changes.
                this.activity.removeEmptyTextStickers();
            }
        }
    }
}
