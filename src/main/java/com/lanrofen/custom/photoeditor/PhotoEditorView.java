/*
 * Builds a two-layer editor surface inside a RelativeLayout. The lower layer is a centered source
 * view (a ColorPickerView given id 1), whose palette ImageView keeps its aspect ratio. The upper
 * layer is a BrushDrawingView (id 2), added hidden and pinned by layout rules to the four edges of
 * id 1, so it covers exactly the source's bounds. createSourceLayoutParams both configures the
 * source and returns its params, and is reused when those params are re-applied.
 */
package com.lanrofen.custom.photoeditor;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.photo.save.BrushDrawingView;
import app.editor.ColorPickerView;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoEditorView extends RelativeLayout {
    public ColorPickerView imgSource;
    public BrushDrawingView drawingView;

    public PhotoEditorView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        imgSource = new ColorPickerView(context);
        // Also assigns imgSource id 1, the anchor that the drawing layer's alignment rules below
        // refer to; changing either id breaks that alignment.
        RelativeLayout.LayoutParams imgSrcParam = createSourceLayoutParams();
        drawingView = new BrushDrawingView(context); // Create the BrushDrawingView instance
        // Starts GONE; nothing in this class makes it visible.
        drawingView.setVisibility(GONE);
        drawingView.setId(2);
        RelativeLayout.LayoutParams drawingParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // 13 is RelativeLayout.CENTER_IN_PARENT and -1 is RelativeLayout.TRUE, the same centering
        // the source layer gets.
        drawingParams.addRule(13, -1);
        // Align the drawing layer to every edge of the source image (id 1)
        drawingParams.addRule(6, 1);
        drawingParams.addRule(8, 1);
        drawingParams.addRule(5, 1);
        drawingParams.addRule(7, 1);

        // Add them to the PhotoEditorView (this)
        addView(imgSource, imgSrcParam);
        // Added after the source, so it draws on top of it.
        addView(drawingView, drawingParams);
    }

    /**
     * Has side effects on every call: sets the source id and palette sizing, then returns new
     * wrap_content params centered in this view.
     */
    public final RelativeLayout.LayoutParams createSourceLayoutParams() {
        imgSource.setId(1);
        ImageView imgSourceImage = imgSource.getPalette();
        if (imgSourceImage != null) {
            imgSourceImage.setAdjustViewBounds(true);
        }

        ImageView imgSourceImage2 = imgSource.getPalette();
        if (imgSourceImage2 != null) {
            imgSourceImage2.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        }


        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        return params;
    }


    public final BrushDrawingView getDrawingView() {
        return this.drawingView;
    }

    public final ColorPickerView getMImgSource() {
        return this.imgSource;
    }

    /**
     * Throws NullPointerException when the source has no palette ImageView.
     */
    public final ImageView getSource() {
        ImageView palette = this.imgSource.getPalette();
        Intrinsics.checkNotNull(palette);
        return palette;
    }

    public final void setClipSourceImage$ImageEditorModule_productionRelease(boolean isClip) {
        RelativeLayout.LayoutParams params = createSourceLayoutParams();
        this.imgSource.setLayoutParams(params);
    }

    /**
     * Only swaps the field; the view added in the constructor stays in the layout.
     */
    public final void setDrawingView(BrushDrawingView view) {
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        this.drawingView = view;
    }

    public final void setMImgSource(ColorPickerView drawingView) {
        Intrinsics.checkNotNullParameter(drawingView, "<set-?>");
        this.imgSource = drawingView;
    }
}
