/*
 * Shows a drawable that the user can zoom, pan and drag away to dismiss. A base matrix fits the
 * drawable, centred, into the padded view area, and a second matrix holds the user's zoom and pan
 * on top of it. Their product is what the ImageView draws. Zoom changes run as animations clamped
 * to between 1x and 3x, and each pan or scale is pushed back inside the view by clampToBounds.
 * Touch events go first to a tap GestureDetector and then to a ScaleGestureDetector, whose
 * listeners are built with this view and call back into it, while the parent is told whether it
 * may intercept.
 */
package com.example.inshortnews.features.languageselection.alleria.custom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.DragEvent;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.OverScroller;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import app.gallery.result.GestureListener;
import app.scale.ScaleListener;
import app.zoomanim.DismissAnimationListener;
import app.zoomanim.FloatLambda;
import app.zoomanim.MotionLambda;
import app.zoomanim.UnitLambda;
import app.zoomanim.ZoomAnimatorListener;
import app.zoomanim.ZoomFlingRunnable;
import app.zoomanim.ZoomPivotScaleListener;

public final class ZoomImageView extends AppCompatImageView {
    /**
     * Starting value for the next zoom animation in animateZoomTo; setCurrentZoom refreshes it
     * from imageMatrix before animating.
     */
    public float scale;
    public static final int NO_VALUE = 0;
    /**
     * User zoom and pan, applied after baseMatrix, so a scale of 1 here means the drawable is
     * exactly fitted.
     */
    public final Matrix imageMatrix;
    public final RectF displayRect;
    public final Matrix baseMatrix;
    /**
     * Scratch buffer that every matrix getter overwrites; read a value right after its getValues
     * call.
     */
    public final float[] matrixValues;
    /**
     * tempDisplayRect and tempDrawMatrix are reused on every call, so results from getDisplayRect
     * and getDrawMatrix change when those methods run again.
     */
    public final RectF tempDisplayRect;
    public final Matrix tempDrawMatrix;
    public final AccelerateDecelerateInterpolator interpolator;
    public int viewWidth;
    public int viewHeight;
    public boolean disallowPagingWhenZoomed;
    public boolean swipeToDismissEnabled;
    /**
     * When true, clampToBounds stops re-centring a short image vertically, and lifting the finger
     * either dismisses or animates back.
     */
    public boolean isDismissing;
    public Function0 onDismiss;
    public ValueAnimator dismissAnimator;
    public ValueAnimator zoomAnimator;
    public Function0 onFling;
    public final ZoomFlingRunnable gestureHelper;
    public final float touchSlop;

    public ZoomImageView(Context context, AttributeSet attrs) {

        super(context, attrs);
        Paint paint = new Paint();
        imageMatrix = new Matrix();
        displayRect = new RectF();
        baseMatrix = new Matrix();
        matrixValues = new float[9];
        interpolator = new AccelerateDecelerateInterpolator();
        scale = 1;
        // Before the first layout the bounds are usually zero, so these sizes can be zero or
        // negative until onLayout sets them.
        viewWidth = (getRight()- getLeft()-getPaddingLeft())-getPaddingRight();
        viewHeight =(getBottom()-getTop() - getPaddingTop())-getPaddingBottom() ;
        this.onDismiss = UnitLambda.ZERO;
        this.onFling = UnitLambda.TWO;
        this.onScroll = MotionLambda.INSTANCE;
        this.drawableHolder = UnitLambda.ONE;
        this.dismissProgressListener = FloatLambda.INSTANCE;
        this.gestureHelper = new ZoomFlingRunnable(this);
        ScaleListener scaleListener = new ScaleListener(this, 3);
        tempDisplayRect = new RectF();
        tempDrawMatrix = new Matrix();

        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(40);
        // MATRIX scale type is required for setImageMatrix to control drawing at all.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(getContext(), scaleListener);
        scroller = new OverScroller(getContext(), new DecelerateInterpolator());
        tapDetector = new GestureDetector(getContext(), new GestureListener(this, 4));
    }

    public static final RectF displayRectOf(ZoomImageView view) {
        return view.getDisplayRect();
    }

    public final float getCurrentZoom() {
        imageMatrix.getValues(matrixValues);
        return matrixValues[Matrix.MSCALE_X];
    }

    /**
     * Pivots on the view centre: with a 1080x1920 content area the focus is (540, 960), and a
     * request for 5 is clamped to 3 by animateZoomTo.
     */
    public final void setCurrentZoom(float value) {
        imageMatrix.getValues(matrixValues);

        scale = matrixValues[Matrix.MSCALE_X];


        animateZoomTo(value, ((float) viewWidth)/2,((float) viewHeight)/2);
    }

    public final boolean getDisallowPagingWhenZoomed() {
        return this.disallowPagingWhenZoomed;
    }

    public final void setDisallowPagingWhenZoomed(boolean value) {
        this.disallowPagingWhenZoomed = value;
    }

    public Function4 onScroll;


    private final float getCurrentScale() {
        imageMatrix.getValues(matrixValues);
        return matrixValues[Matrix.MSCALE_X];
    }

    /**
     * Only the last call has an effect: the given matrix, normally baseMatrix times imageMatrix,
     * becomes the ImageView's matrix.
     */
    public final void applyMatrix(Matrix matrix) {
        imageMatrix.getValues(matrixValues);

        float tX = matrixValues[Matrix.MTRANS_X];
        imageMatrix.getValues(matrixValues);
        float tY = matrixValues[Matrix.MTRANS_Y];
        StringBuilder stringBuilder=new StringBuilder();
        stringBuilder.append("tX: ");
        stringBuilder.append(tX);
        stringBuilder.append(" tY: ");
        stringBuilder.append(tY);
        imageMatrix.getValues(matrixValues);
        float scale1 = matrixValues[Matrix.MSCALE_X];
        this.setImageMatrix(matrix);
    }



    /**
     * Without a drawable the width is 0, and getDrawableHeight below also gives 0.
     */
    private final int getDrawableWidth() {
        Drawable drawable = this.getDrawable();
        return drawable != null ? drawable.getIntrinsicWidth() : 0;
    }

    private final int getDrawableHeight() {
        Drawable drawable = this.getDrawable();
        return drawable != null ? drawable.getIntrinsicHeight() : 0;
    }

    // Base (fit) matrix followed by the user's zoom/pan matrix.
    private final Matrix getDrawMatrix() {

        // Returns the shared tempDrawMatrix, so a caller must not keep it across another call.
        Matrix matrix = this.tempDrawMatrix;
        matrix.set(this.baseMatrix);
        matrix.postConcat(this.imageMatrix);
        return matrix;
    }

    /**
     * Maps the drawable bounds through the full draw matrix. For a 2000x1000 drawable in a
     * 1000x1000 view, the fit gives (0,250,1000,750), and a 2x zoom about the centre gives
     * (-500,0,1500,1000). It returns null when there is no drawable.
     */
    private final RectF getDisplayRect() {
        Drawable d = this.getDrawable();
        if (d == null) {
            return null;
        } else {
            RectF r = this.tempDisplayRect;
            if (r != null) {
                r.set(0.0F, 0.0F, (float) d.getIntrinsicWidth(), (float) d.getIntrinsicHeight());
            }
            this.getDrawMatrix().mapRect(r);
            return r;
        }
    }



    /**
     * CENTER scales by min(viewWidth/drawableWidth, viewHeight/drawableHeight) and centres the
     * result. Setting baseMatrix as the image matrix at once shows the fitted image before any
     * animation frame arrives.
     */
    public final void fitToView() {
        Drawable drawable = this.getDrawable();

        RectF drawableRect = new RectF(0f, 0f, drawable != null ? drawable.getIntrinsicWidth() : 0,
                 (drawable = this.getDrawable()) != null ? drawable.getIntrinsicHeight() : 0);
        RectF viewRect = new RectF(0.0F, 0.0F, (float) viewWidth, (float) viewHeight);
        this.baseMatrix.setRectToRect(drawableRect, viewRect, Matrix.ScaleToFit.CENTER);
        this.animateZoomTo(1.0F, (float) viewWidth / (float) 2, (float) viewHeight / (float) 2);
        this.setImageMatrix(this.baseMatrix);
    }

   @Override
   public void setImageDrawable( Drawable drawable ) {
      super.setImageDrawable(drawable);
      // If the superclass constructor calls this method, this class's fields are not yet assigned
      // and baseMatrix is still null, so fitting is skipped.
      if (drawable != null && this.baseMatrix != null) {
           fitToView();
           // Drops any earlier zoom and pan so the new drawable starts exactly fitted.
           this.imageMatrix.reset();

      }

   }

    public final UnitLambda drawableHolder;

    public final void animateZoomTo(float targetScale, float focusX, float focusY) {
        // Zoom is kept between 1x and 3x.
        float scale = targetScale;
        if (scale > 3.0F) {
            scale = 3.0F;
        } else if (scale < 1.0F) {
            scale = 1.0F;
        }
        // Update listeners are removed before cancelling, so a replaced animation sends no further
        // frames into the matrix.
        ValueAnimator animator = this.zoomAnimator;
        if (animator != null) {
            animator.removeAllUpdateListeners();
        }

        animator = this.zoomAnimator;
        if (animator != null) {
            animator.cancel();
        }

        // Animates from the current scale to the clamped target over 300 ms, and
        // ZoomPivotScaleListener applies each frame about the focus point. A target of 0.5
        // therefore animates to 1.
        ValueAnimator
                zoom = ValueAnimator.ofFloat(new float[]{this.scale, scale});
        zoom.setDuration(300L);
        zoom.addUpdateListener(new ZoomPivotScaleListener(this, focusX, focusY));
        zoom.setInterpolator(this.interpolator);
        zoom.start();
        this.zoomAnimator = zoom;
    }

    /**
     * When isReset is true, setTranslate replaces the whole imageMatrix, zoom included, with a
     * pure translation. Otherwise the values act as scroll distances, and positive values move the
     * image left or up.
     */
    public final void setTranslation(float value, float value2, boolean isReset) {
        Matrix matrix = this.imageMatrix;
        if (isReset) {

            matrix.setTranslate(value, value2);

        } else {
            matrix.postTranslate(-value, -value2);
        }


        clampToBounds();
        applyMatrix(this.getDrawMatrix());
    }

    // Centers the image when it is smaller than the view, otherwise keeps its edges from leaving the view.
    public final void clampToBounds() {
        // Vertical example with viewHeight 1000: rect top 100 and bottom 1300 is taller than the
        // view, so dy = -100. A 500-tall rect with top 100 is centred with dy = (1000-500)/2 - 100
        // = 150.
        RectF rect = this.getDisplayRect();
        if (rect == null) {
            return;
        } else {
            float h = rect.height();
            float w = rect.width();
            float dy;
            if (h > (float) viewHeight) {
                dy = rect.top > (float) 0 ? -rect.top : (rect.bottom < (float) viewHeight ? (float) viewHeight - rect.bottom : 0.0F);

            } else if (isDismissing) {
                dy = 0.0F;
            } else {
                dy = ((float) viewHeight - h) / (float) 2 - rect.top;

            }


            float dx;
            // Horizontal follows the same rules, with no dismissal exception.
            if (w <= (float) viewWidth) {
                dx = ((float) viewWidth - w) / (float) 2 - rect.left;
            } else if (rect.left > (float) 0) {
                dx = -rect.left;
            } else {
                dx = rect.right < (float) viewWidth ? (float) viewWidth - rect.right : 0.0F;
            }
                // Post-translation shifts the image in view coordinates, whatever the current
                // zoom.
                this.imageMatrix.postTranslate(dx, dy);


        }
    }

    /**
     * Multiplies the zoom relative to its current value about the focus point. Unlike
     * animateZoomTo, this applies no 1x to 3x clamp itself.
     */
    public final void scaleBy(float factor, float focusX, float focusY) {
        imageMatrix.postScale(factor, factor, focusX, focusY);
        clampToBounds();
        applyMatrix(getDrawMatrix());
    }

    public final boolean getSwipeToDismissEnabled() {
        return this.swipeToDismissEnabled;
    }

    public final void setSwipeToDismissEnabled(boolean value) {
        this.swipeToDismissEnabled = value;
    }

    public final Function0 getOnDismiss() {
        return this.onDismiss;
    }

    public final void setOnDismiss(Function0 value) {
        this.onDismiss = value;
    }

    public final Function0 getOnFling() {
        return this.onFling;
    }

    public final void setOnFling(Function0 value) {
        this.onFling = value;
    }

    public final Function4 getOnScroll() {
        return this.onScroll;
    }

    public final void setOnScroll(Function4 value) {
        this.onScroll = value;
    }

    public final Function1 getDismissProgressListener() {
        return this.dismissProgressListener;
    }

    public final void setDismissProgressListener(Function1 value) {
        this.dismissProgressListener = value;
    }

    public Function1 dismissProgressListener;

    /**
     * Reaches 1.0 at the dismiss threshold: with viewHeight 1800, a transY of -300 gives 300/600 =
     * 0.5.
     */
    private final float getDismissProgress() {
        imageMatrix.getValues(matrixValues);
        float transY = matrixValues[Matrix.MTRANS_Y];
        return Math.abs(transY) / (viewHeight / 3f);
    }

    private final float getCurrentTransX() {
        imageMatrix.getValues(matrixValues);
        return matrixValues[Matrix.MTRANS_X];
    }

    private final float getCurrentTransY() {
        this.imageMatrix.getValues(this.matrixValues);
        return this.matrixValues[Matrix.MTRANS_Y];
    }

    private final float getDismissThreshold() {
        return (float) this.viewHeight / (float) 3;
    }

    public final ScaleGestureDetector scaleDetector;
    public final OverScroller scroller;
    public final GestureDetector tapDetector;
    public View.OnClickListener onClickListener;
    public View.OnLongClickListener onLongClickListener;

    @Override
    public final boolean onDragEvent(DragEvent event) {
        Log.e("ZoomImageView", "onDragEvent: Dragged");
        return super.onDragEvent(event);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The content size excludes padding, matching the rectangle used by fitToView and
        // clampToBounds.
        viewWidth = right - left - getPaddingLeft() - getPaddingRight();
        viewHeight = bottom - top - getPaddingTop() - getPaddingBottom();
        // The image is refitted only when the bounds changed, so a plain relayout keeps the user's
        // zoom.
        if (changed) {
            fitToView();
        }
    }

    // Listeners are only stored; clicks are dispatched by the gesture handling.
    @Override
    public void setOnClickListener(OnClickListener l) {
        // Because super is not called, View's own click handling never sees these listeners.
        this.onClickListener=l;
    }

    @Override
    public void setOnLongClickListener(OnLongClickListener l) {
        this.onLongClickListener=l;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        imageMatrix.getValues(matrixValues);
        // Computed before this event is handled. A parent such as a pager may not intercept while
        // the image is zoomed past 1x, a pinch is running or a dismiss drag is active.
        boolean disallow = matrixValues[Matrix.MSCALE_X] > 1f ||
                this.scaleDetector.isInProgress() ||
                this.isDismissing;
        if (event != null && event.getAction() == MotionEvent.ACTION_UP) {
            Log.e("ZoomImageView", "onTouchEvent: Dragged");
            if (this.isDismissing) {
                // Dismiss once dragged past a third of the height, otherwise animate back.
                imageMatrix.getValues(matrixValues);
                float  transY = matrixValues[Matrix.MTRANS_Y];
                // With viewHeight 1500 the threshold is 500, so a release at transY -600
                // dismisses, while -400 animates back.
                if (Math.abs(transY) > (float) this.viewHeight / 3f) {
                    this.onDismiss.invoke();
                } else {
                    imageMatrix.getValues(matrixValues);
                     transY = matrixValues[Matrix.MTRANS_Y];
                    imageMatrix.getValues(matrixValues);
                    // Same ratio as getDismissProgress, captured at release so the return
                    // animation starts from the current dismiss state.
                    Float progress= Math.abs(matrixValues[Matrix.MTRANS_Y]) / ((float) viewHeight / (float) 3);
                    ValueAnimator animator = ValueAnimator.ofFloat(new float[]{0.0F, transY, 0.0F, 0.0F});
                    animator.setDuration(300L);
                    animator.addUpdateListener(new DismissAnimationListener(transY, this, progress));
                    animator.setInterpolator(this.interpolator);
                    animator.start();
                    // Both listener variants are attached to the return animation, and
                    // dismissAnimator keeps a reference to it.
                    animator.addListener(new ZoomAnimatorListener(this, 0));
                    animator.addListener(new ZoomAnimatorListener(this, 1));
                    this.dismissAnimator = animator;
                }
            }
        }

        // The parent is updated on every event, so interception returns once zoom, pinch and
        // dismissal have all ended.
        ViewParent parent = this.getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(disallow);
        }

        // The scale detector sees the event only when the tap detector did not consume it.
        // Returning true keeps the rest of the gesture stream coming to this view.
        if (!this.tapDetector.onTouchEvent(event)) {

            this.scaleDetector.onTouchEvent(event);

        }
        return true;
    }
}
