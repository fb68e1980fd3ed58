/*
 * Applies a color picked by palette index to the photo editor held by the activity. The callback
 * receives the index as a Number, and onColorSelected looks it up in the colors array. Variant 0
 * recolors the selected text and tints two panel images. Any other variant sets the selected
 * view's color index and the current shape brush color.
 */
package app.photoedit.task;

import android.graphics.PorterDuff;

import app.brush.BrushStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.panel.ActivityPanelHolder;
import app.photo.save.ShapeEditor;
import photo.ui.layout.EditorLayoutBinding;
import app.photo.widget.TextArtView;
import com.lanrofen.presentation.photoedit.view.activity.PhotoEditActivity;
import com.google.android.material.imageview.ShapeableImageView;

public final class ColorPickCallback extends Lambda implements Function1 {
    public final int variant;
    public final PhotoEditActivity activity;
    /**
     * Palette indexed by the picked position; an index outside its bounds throws
     * ArrayIndexOutOfBoundsException as soon as a branch reads it.
     */
    public final int[] colors;

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // Both branches delegate the same way; the real choice between text and shape coloring is
        // made inside onColorSelected.
        switch (this.variant) {
            case 0:
                onColorSelected(((Number) obj).intValue());
                return unit;
            default:
                onColorSelected(((Number) obj).intValue());
                return unit;
        }
    }

    public ColorPickCallback(PhotoEditActivity photoEditActivity, int[] colors, int i) {
        super(1);
        this.variant = i;
        this.activity = photoEditActivity;
        this.colors = colors;
    }

    public final void onColorSelected(int i) {
        ShapeableImageView shapeableImageView;
        EditorLayoutBinding editorLayoutBinding;
        EditorLayoutBinding editorLayoutBinding2;
        switch (this.variant) {
            case 0:
                TextArtView textArtView = this.activity.selectedView;
                if (textArtView != null) {
                    textArtView.setColorIndex(i);
                }
                TextArtView textArtView2 = this.activity.selectedView;
                if (textArtView2 != null) {
                    textArtView2.setColorText(this.colors[i]);
                }
                // The color is stored in both activity fields and used for tinting even when no
                // text view is selected; for example, with colors {red, blue} and index 1, blue
                // becomes the text color, both stored colors and both tints.
                PhotoEditActivity photoEditActivity = this.activity;
                int i2 = this.colors[i];
                photoEditActivity.tertiaryColor = i2;
                photoEditActivity.quaternaryColor = i2;
                ActivityPanelHolder activityPanelHolder = photoEditActivity.viewHolder;
                // Each binding step is null-checked, so the tint is skipped rather than failing
                // while the panel holder or its views are absent; SRC_IN draws the given color
                // through the image's own alpha.
                if (!(activityPanelHolder == null || (editorLayoutBinding2 = (EditorLayoutBinding) activityPanelHolder.binding) == null || (shapeableImageView = (ShapeableImageView) editorLayoutBinding2.loadingBar) == null)) {
                    shapeableImageView.setColorFilter(i2, PorterDuff.Mode.SRC_IN);
                }
                ActivityPanelHolder activityPanelHolder2 = this.activity.viewHolder;
                if (!(activityPanelHolder2 == null || (editorLayoutBinding = (EditorLayoutBinding) activityPanelHolder2.binding) == null || (shapeableImageView = (ShapeableImageView) editorLayoutBinding.sliderContainer) == null)) {
                    shapeableImageView.setColorFilter(this.colors[i], PorterDuff.Mode.SRC_IN);
                }
                return;
            default:
                TextArtView textArtView3 = this.activity.selectedView;
                if (textArtView3 != null) {
                    textArtView3.setColorIndex(i);
                }
                PhotoEditActivity photoEditActivity2 = this.activity;
                BrushStyle brushStyle = photoEditActivity2.shapeParams;
                if (brushStyle != null) {
                    brushStyle.color = this.colors[i];
                }
                ShapeEditor shapeEditor = photoEditActivity2.imageSource;
                if (shapeEditor != null) {
                    // If the editor exists but shapeParams is null, this check throws a
                    // NullPointerException, so shapeParams must be set before a shape color is
                    // picked.
                    Intrinsics.checkNotNull(brushStyle);
                    shapeEditor.editor.setCurrentShapeBuilder(brushStyle);
                    return;
                }
                return;
        }
    }
}
