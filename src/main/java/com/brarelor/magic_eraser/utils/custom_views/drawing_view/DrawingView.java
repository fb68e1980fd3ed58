/*
 * Displays an image and draws a render layer over it that is created once the view first gets a
 * non-zero size. The view sizes itself from the drawing context's image dimensions. Touches go
 * through a CompositeTouchListener built fresh for each gesture. It pairs a transform handler on
 * the shared matrix with a brush-stroke controller that is reached only through
 * MatrixEventTransformer. The BrushView in drawingContext holds the shared state: its matrix,
 * bitmap, bounds, cache and tool status are used by sizing, drawing and touch handling alike.
 * Nothing beyond the base image is drawn until onSizeChanged has created the renderer.
 */
package com.brarelor.magic_eraser.utils.custom_views.drawing_view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import app.animation.ItemKeyFactory;
import app.brush.BrushView;
import app.brush.StateListener;
import app.stroke.BrushToolStatus;
import app.cache3.ResourceCache;
import app.flow.MultiActionLambda;
import app.layer.Layer;
import app.touch.BrushStrokeController;
import app.touch.CompositeTouchListener;
import app.touch.MatrixEventTransformer;
import app.touch.TransformGestureHandler;
import kotlin.jvm.internal.Intrinsics;

public final class DrawingView extends AppCompatImageView {
    /**
     * Lives for one gesture only: it is created on ACTION_DOWN and cleared on ACTION_UP or
     * ACTION_CANCEL. Events that arrive between gestures find it null and lead only to
     * invalidate().
     */
    public CompositeTouchListener gestureHandler;
    public final ItemKeyFactory pressFactory;
    public final ItemKeyFactory renderFactory;
    /**
     * Null until the first onSizeChanged with a non-zero size; onDraw skips it while it is null.
     */
    public Layer renderer;
    /**
     * Raw screen coordinates of the first finger of the current gesture, recorded on ACTION_DOWN
     * and compared with the lift position on ACTION_UP.
     */
    public float firstX_point;
    public float firstY_point;
    public final BrushView drawingContext;

    public final BrushView getDrawingContext() {
        return this.drawingContext;
    }

    public DrawingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public DrawingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, 0);
        this.drawingContext = new BrushView();
        Intrinsics.checkNotNullParameter(context, "context");
        // Registers two listeners that hold this view, one on the drawing context's cache and one
        // on its tool status, so changes made there can call back into the view; this happens once
        // per view instance.
        StateListener listener = new StateListener(1, this, DrawingView.class, "onDrawingViewStateChanged", "onDrawingViewStateChanged(Lcom/brarelor/magic_eraser/utils/custom_views/drawing_view/state/DrawingState;)V", 0);
        ResourceCache cache = this.drawingContext.cache;
        cache.listeners.add(listener);
        BrushToolStatus toolStatus = this.drawingContext.toolStatus;
        MultiActionLambda toolListener = new MultiActionLambda(this, 6);
        toolStatus.listeners.add(toolListener);
        this.pressFactory = new ItemKeyFactory(0);
        this.renderFactory = new ItemKeyFactory(0);
    }

    public final float getFirstX_point() {
        return this.firstX_point;
    }

    public final void setFirstX_point(float value) {
        this.firstX_point = value;
    }

    public final float getFirstY_point() {
        return this.firstY_point;
    }

    public final void setFirstY_point(float value) {
        this.firstY_point = value;
    }

    @Override
    public final void onDraw(@NonNull Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        Layer currentRenderer = this.renderer;
        if (currentRenderer != null) {
            currentRenderer.draw(canvas);
        }

    }

    /**
     * The preferred size is the drawing context's image size. Under EXACTLY (1073741824) the
     * parent's size wins, under AT_MOST (-2147483648) the image size is capped by it, and
     * otherwise the image size is used as is. For example, an image 1200 wide measures 1080 under
     * AT_MOST 1080 or EXACTLY 1080, and 1200 when unconstrained.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desiredWidth = this.drawingContext.getImageWidth();
        int desiredHeight = this.drawingContext.getImageHeight();
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int width;
        switch (widthMode) {
            case 1073741824:
                width = widthSize;
                break;
            case -2147483648:
                width = (int) Math.min(desiredWidth, widthSize);
                break;
            default:
                width = desiredWidth;
        }

        int height;
        switch (heightMode) {
            case 1073741824:
                height = heightSize;
                break;
            case -2147483648:
                height = (int) Math.min(desiredHeight, heightSize);
                break;
            default:
                height = desiredHeight;
        }

        this.setMeasuredDimension(width, height);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        BrushView drawingCtx = this.drawingContext;
        // Allocation happens once. An existing bitmap, or a zero width or height during an early
        // layout pass, skips this block, so later resizes keep the existing bitmap, renderer and
        // matrix.
        if (drawingCtx.bitmap == null && w != 0 && h != 0) {
            Bitmap bm = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Intrinsics.checkNotNullExpressionValue(bm, "createBitmap(...)");
            drawingCtx.setBitmap(bm);
            Layer newRenderer = ItemKeyFactory.createRenderer(drawingCtx);
            this.renderer = newRenderer;
            this.invalidate();
            int width = this.getWidth();
            int height = this.getHeight();
            // Fits the image rectangle into the view with CENTER: a uniform scale by the smaller
            // ratio, then centering. For example, a 1000x500 image in a 500x500 view scales by 0.5
            // to 500x250 and shifts down 125.
            RectF source = new RectF(0.0F, 0.0F, (float) this.drawingContext.getImageWidth(), (float) this.drawingContext.getImageHeight());
            RectF myRect = new RectF(0.0F, 0.0F, (float) width, (float) height);
            Matrix matrix = this.drawingContext.matrix;
            Matrix.ScaleToFit scaleToFit = Matrix.ScaleToFit.CENTER;
            matrix.setRectToRect(source, myRect, scaleToFit);
            this.invalidate();

        }
    }

    @Override
    public final boolean onTouchEvent(@NonNull MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");

        // The first finger starts a gesture, extra fingers interrupt drawing, and lifting or
        // cancelling ends the gesture and discards the handler.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.firstX_point = event.getRawX();
                this.firstY_point = event.getRawY();
                // A new listener per gesture keeps transform and stroke state from carrying over
                // between gestures; both halves receive the same drawingContext.matrix.
                this.gestureHandler = new CompositeTouchListener(
                        new TransformGestureHandler(
                                this.drawingContext.matrix,
                                this.drawingContext.scalingEnabled,
                                this.drawingContext.bounds,
                                this.drawingContext.toolStatus
                        ),
                        new MatrixEventTransformer(
                                this.drawingContext.matrix,
                                new BrushStrokeController(this.drawingContext)
                        )
                );
                this.gestureHandler.onGestureUpdate(event);
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger ends any stroke in progress before the event reaches the gesture
                // handler.
                this.drawingContext.finishStroke();
                if (this.gestureHandler != null) {
                    this.gestureHandler.onGestureUpdate(event);
                }
                break;

            case MotionEvent.ACTION_POINTER_UP:
                if (this.gestureHandler != null) {
                    this.gestureHandler.onGestureEnd(event);
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    float rawX = event.getRawX();
                    float curX = rawX;
                    float rawY = event.getRawY();
                    float curY = rawY;
                    // Displacement from the ACTION_DOWN position, truncated to whole pixels; for
                    // example, down at (100, 200) and up at (160.7, 190.0) gives 60 and -10.
                    int i_x = (int) (curX - this.firstX_point);
                    int i_y = (int) (curY - this.firstY_point);

                    if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                        if (Math.abs(i_x) > Math.abs(i_y)) {
                            if (this.gestureHandler != null) {
                                this.gestureHandler.onGestureEnd(event);
                            }
                        } else {
                            if (this.gestureHandler != null) {
                                this.gestureHandler.onGestureEnd(event);
                            }
                        }
                    }
                } else {
                    if (this.gestureHandler != null) {
                        this.gestureHandler.cancel();
                    }
                }
                // Dropping the handler ends the gesture; later pointer or move events are ignored
                // until the next ACTION_DOWN.
                this.gestureHandler = null;
                break;

            default:
                // Every other action, ACTION_MOVE included, is passed to onGestureStart.
                if (this.gestureHandler != null) {
                    this.gestureHandler.onGestureStart(event);
                }
        }
        // Every event is consumed and followed by a redraw, so the view keeps receiving the rest
        // of the gesture and repaints after each step.
        this.invalidate();
        return true;
    }

    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }
}
