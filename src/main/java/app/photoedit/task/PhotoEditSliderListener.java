/*
 * Reacts to slider changes in the photo editor, with one behavior per index fixed at construction.
 * onValueChange forwards to sliderListener, which writes into the activity's shared state. For
 * index 0 it updates the stroke size, its label, the shape parameters and the drawing view's
 * paint. For other indexes it updates the selected text view's opacity and a percentage label. A
 * null holder or binding turns the matching step into a no-op, though a few Kotlin null checks
 * throw instead.
 */
package app.photoedit.task;

import android.graphics.Paint;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.panel.ActivityPanelHolder;
import app.brush.BrushStyle;
import photo.ui.layout.EditorLayoutBinding;
import app.photo.widget.TextArtView;
import app.photo.save.ShapeEditor;
import app.slider.SliderChangeListener;
import app.binding.TemplateBinding;
import kotlin.jvm.internal.Intrinsics;

import com.lanrofen.custom.CustomDrawingView;
import com.lanrofen.presentation.photoedit.view.activity.PhotoEditActivity;
import com.google.android.material.slider.Slider;

public final class PhotoEditSliderListener implements SliderChangeListener {
    public final int index;
    public final PhotoEditActivity activity;

    public PhotoEditSliderListener(PhotoEditActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        // Forwards every change unchanged, including programmatic ones, so each branch relies on
        // the fromUser flag to tell them apart.
        sliderListener((Slider) slider, value, fromUser);
    }

    // Index 0 handles the brush size slider; any other index handles the opacity slider.
    public final void sliderListener(Slider slider, float value, boolean fromUser) {
        PhotoEditActivity photoEditActivity = this.activity;
        
        switch (index) {
            case 0:
                Intrinsics.checkNotNullParameter(photoEditActivity, "this$0");
                Intrinsics.checkNotNullParameter(slider, "<anonymous parameter 0>");
                // Stroke size never drops below 10: a value of 4 is stored as 10, while 25.7 is
                // kept and shown as 25 because the label truncates to int.
                photoEditActivity.strokeSize = Math.max(value, 10f);
                ActivityPanelHolder viewHolder = photoEditActivity.viewHolder;
                TextView titleView;
                if (viewHolder != null) {
                    TemplateBinding templateBinding = (TemplateBinding) viewHolder.templateBinding;
                    if (templateBinding != null) {
                        titleView = (AppCompatTextView) templateBinding.titleView;
                    } else {
                        titleView = null;
                    }
                } else {
                    titleView = null;
                }

                if (titleView != null) {
                    titleView.setText(String.valueOf((int) photoEditActivity.strokeSize));
                }

                viewHolder = photoEditActivity.viewHolder;
                if (viewHolder != null) {
                    TemplateBinding templateBinding = (TemplateBinding) viewHolder.templateBinding;
                    if (templateBinding != null) {
                        titleView = (AppCompatTextView) templateBinding.titleView;
                    } else {
                        titleView = null;
                    }
                } else {
                    titleView = null;
                }

                if (titleView != null) {
                    titleView.setText(String.valueOf((int) photoEditActivity.strokeSize));
                }

                BrushStyle brushStyle = photoEditActivity.shapeParams;
                if (brushStyle != null) {
                    // Mutates the shared shape parameters in place, so the shape view below
                    // receives the new size.
                    brushStyle.size = photoEditActivity.strokeSize;
                }

                ShapeEditor shapeEditor = photoEditActivity.imageSource;
                if (shapeEditor != null) {
                    // Throws if an image source exists while the shape parameters are null.
                    Intrinsics.checkNotNull(brushStyle);
                    shapeEditor.shapeView.setCurrentShapeBuilder(brushStyle);
                }

                // Programmatic changes stop here: the size, label and shape builder are updated,
                // but the drawing view's paint is left alone.
                if (!fromUser) {
                    break;
                }

                viewHolder = photoEditActivity.viewHolder;
                if (viewHolder != null) {
                    CustomDrawingView drawingView = (CustomDrawingView) viewHolder.drawingView;
                    if (drawingView != null) {
                        // Reuses value for the clamped stroke size, so the paint gets at least 10
                        // and never the raw slider value.
                        value = photoEditActivity.strokeSize;
                        brushStyle = photoEditActivity.shapeParams;
                        int color;
                        if (brushStyle != null) {
                            color = brushStyle.color;
                        } else {
                            // Fallback color, used when no shape parameters exist.
                            color = -16777216;
                        }

                        Paint paint = drawingView.paint;
                        paint.setStrokeWidth(value);
                        paint.setColor(color);
                        // Invalidate so the drawing view redraws with the new paint.
                        drawingView.invalidate();
                        return;
                    }
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(photoEditActivity, "this$0");
                Intrinsics.checkNotNullParameter(slider, "<anonymous parameter 0>");
                // Only user changes apply opacity; programmatic updates leave the text view and
                // label unchanged.
                if (!fromUser) {
                    return;
                }

                TextArtView selectedView = photoEditActivity.selectedView;
                if (selectedView != null) {
                    // The raw slider value is passed through; only the label is scaled.
                    selectedView.setOpacityText(value);
                }

                viewHolder = photoEditActivity.viewHolder;
                TextView footerLabel;
                if (viewHolder != null) {
                    EditorLayoutBinding editorLayoutBinding = (EditorLayoutBinding) viewHolder.editorLayout;
                    if (editorLayoutBinding != null) {
                        footerLabel = editorLayoutBinding.footerLabel;
                    } else {
                        footerLabel = null;
                    }
                } else {
                    footerLabel = null;
                }

                if (footerLabel != null) {
                    // Shows the value as a whole percentage by truncation, so 0.456 becomes 45.6
                    // and then 45.
                    footerLabel.setText(String.valueOf((int) (value * (float) 100)));
                    return;
                }
        }

    }
}
