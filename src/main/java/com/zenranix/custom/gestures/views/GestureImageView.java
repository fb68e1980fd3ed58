/*
 * An image view whose displayed transform is driven by an ImageGestureHandler. The constructor
 * creates the handler and copies XML attributes into its GravityParams. onSizeChanged stores the
 * view size in those params and setImageDrawable stores the image size, and the handler resets or
 * updates its state from them. Touch events are forwarded to the handler, and setScale applies a
 * zoomed copy of the current TransformState. Drawing runs the pre-draw hooks of two OverlayDrawer
 * layers before the normal image draw.
 */
package com.zenranix.custom.gestures.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import app.animation.ImageLayoutListener;
import app.animation.PositionAnimator;
import app.callbacks.ResourceStrings;
import fullview.gesture.GestureTouchBase;
import fullview.gesture.GravityParams;
import fullview.gesture.ImageGestureHandler;
import fullview.gesture.TransformState;
import app.layer.ControllerProvider;
import app.layer.Holder;
import app.layer.OverlayLayer;
import app.layer.PositionAnimatorProvider;
import app.transform.OverlayDrawer;
import app.view.GestureStyleable;

public class GestureImageView extends AppCompatImageView implements Holder, OverlayLayer, PositionAnimatorProvider,
        ControllerProvider {

    /* ********************
        INITIALIZE  FIELDS
       ********************
     */
    public ImageGestureHandler controller;
    public PositionAnimator positionAnimator;

    //Layers
    public final OverlayDrawer imageLayer = new OverlayDrawer(this);
    public final OverlayDrawer overlayLayer = new OverlayDrawer(this);

    public final Matrix imageMatrix = new Matrix();

    /* ***********
        METHODS
       ***********
     */

    /** Constructor requires attr from the XML file */
    public GestureImageView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    /** Extended constructor*/
    public GestureImageView(Context context, AttributeSet attr, int style) {
        super(context, attr, style);

        // setImageDrawable creates the controller in the same way and may already have run during
        // the superclass constructor, so the controller is only created here when it is still
        // missing.
        if (controller == null) {
            controller = new ImageGestureHandler(this);
        }

        final GravityParams gravy = controller.params;
        //Apply state from the XML file if set

        if (attr != null) {
            // Every read passes the current parameter as its default, so attributes missing from
            // the XML keep the handler's defaults.
            TypedArray array = context.obtainStyledAttributes(attr, GestureStyleable.attributes);
                gravy.minWidth = array.getDimensionPixelSize(14, gravy.minWidth);
                gravy.minHeight = array.getDimensionPixelSize(13, gravy.minHeight);
                // A fixed size needs both minimums to be positive: for example, 100 by 0 gives
                // false, and setImageDrawable then falls back to the view size for drawables
                // without an intrinsic size.
                gravy.hasFixedSize = gravy.minWidth > 0 && gravy.minHeight > 0;
                gravy.minScale = array.getFloat(12, gravy.minScale);
                gravy.maxScale = array.getFloat(11, gravy.maxScale);
                gravy.doubleTapScale = array.getFloat(5, gravy.doubleTapScale);
                gravy.fillScale = array.getFloat(17, gravy.fillScale);
                gravy.paddingLeft = array.getDimension(15, gravy.paddingLeft);
                gravy.paddingTop = array.getDimension(16, gravy.paddingTop);

                gravy.centerEnabled = array.getBoolean(7, gravy.centerEnabled);

                gravy.orientation = array.getInt(10, gravy.orientation);
                // Gravity is stored in XML as an index into the ResourceStrings.gravityValues(5)
                // array, and the default is the index of the current value, so an unset attribute
                // maps back to the same gravity.
                gravy.gravityHorizontal = ResourceStrings.gravityValues(5)[array.getInteger(8, ResourceStrings.gravityIndex(gravy.gravityHorizontal))];
                gravy.gravityVertical = ResourceStrings.gravityValues(5)[array.getInteger(1, ResourceStrings.gravityIndex(gravy.gravityVertical))];

                gravy.scrollEnabled = array.getBoolean(18, gravy.scrollEnabled);
                gravy.rotateEnabled = array.getBoolean(9, gravy.rotateEnabled);
                gravy.zoomEnabled = array.getBoolean(21, gravy.zoomEnabled);
                gravy.flingEnabled = array.getBoolean(20, gravy.flingEnabled);
                gravy.doubleTapEnabled = array.getBoolean(19, gravy.doubleTapEnabled);
                gravy.restrictBounds = array.getBoolean(4, gravy.restrictBounds);
                // Only an explicit false sets maxSteps to 4; true or an absent attribute keeps the
                // current value.
                gravy.maxSteps = array.getBoolean(6, true) ? gravy.maxSteps : 4;
                gravy.animationType = array.getInt(0, (int) gravy.animationType);
                // Each boolean attribute that is set to true adds one to its counter; false or
                // absent leaves the counter unchanged.
                if (array.getBoolean(3, false)) gravy.rotateCount++;
                if (array.getBoolean(2, false)) gravy.flipCount++;

            // The TypedArray must be recycled once all values have been read from it.
            array.recycle();
        }

        controller.listeners.add(new ImageLayoutListener(this, 1));
        // MATRIX scale type makes ImageView draw with its image matrix instead of fitting the
        // image itself, so the handler's transform is what appears on screen.
        setScaleType(ImageView.ScaleType.MATRIX);
    }

    /** Applies the state of the bounds based on the shape the ImageView is currently enveloped */
    @SuppressWarnings("ConstantConditions")
    @Override
    public final void onSizeChanged(int w, int h, int oW, int oH) {
        super.onSizeChanged(w, h, oW, oH);

        final GravityParams gravy = controller.params;
        // Stores the content size without padding: for example, a width of 500 with 20 padding on
        // each side gives 460. resetState then recomputes the transform for that size.
        gravy.viewWidth = w - getPaddingLeft() - getPaddingRight();
        gravy.viewHeight = h - getPaddingTop() - getPaddingBottom();
        controller.resetState();
    }

    /** Override 'draw' method and other custom layers are added */
    @Override
    public final void draw(Canvas canvas) {
        // The overlay layer's hook runs before the image layer's, and both run before the image
        // itself is drawn. A failure anywhere in the draw is logged and not rethrown.
        final OverlayDrawer layer1 = imageLayer;
        final OverlayDrawer layer2 = this.overlayLayer;
        try {
            layer2.beforeChildDraw(canvas);
                layer1.beforeChildDraw(canvas);
                    super.draw(canvas);
        }catch (Exception e){
            Log.e("GestureImageView", "draw failed", e);
        }
    }

    /** Override '_event_' method and return a {@link GestureTouchBase#onTouch} */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // All touch handling goes to the controller, and its result decides whether the event is
        // consumed.
        return controller.onTouch(this, event);
    }

    /** Set the drawable specified */
    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // This can run from the superclass constructor before the field initialisation in this
        // class's constructor, so the controller is created here when it is missing.
        if (controller == null) {
            controller = new ImageGestureHandler(this);
        }

        final GravityParams gravy = controller.params;
        // The old image size is saved before it is overwritten, because the rescale ratio below
        // compares old and new sizes.
        final float previousWidth = gravy.imageWidth;
        final float previousHeight = gravy.imageHeight;

        //Calculating the drawable dx and dy since its not accessible
        if (drawable == null) {
            gravy.imageWidth = 0;
            gravy.imageHeight = 0;

        } else if (drawable.getIntrinsicWidth() != -1 && drawable.getIntrinsicHeight() != -1) {
            // Android reports -1 when a drawable has no intrinsic size, so only real dimensions
            // are copied here.
            int width = drawable.getIntrinsicWidth();
            int height = drawable.getIntrinsicHeight();

            //Setting the new dx and dy
            gravy.imageWidth = width;
            gravy.imageHeight = height;
        } else {
            // For a drawable without a size, the fixed minimum size is used when both minimums are
            // set, otherwise the current view size is used.
            int width = gravy.hasFixedSize ? gravy.minWidth : gravy.viewWidth;
            int height = gravy.hasFixedSize ? gravy.minHeight : gravy.viewHeight;

            //Setting the new dx and dy
            gravy.imageWidth = width;
            gravy.imageHeight = height;
        }

        //Cutting gravity param for better references
        final float w = gravy.imageWidth;
        final float h = gravy.imageHeight;

        //Reset the state if the new or the previous size is empty
        if (w <= 0F || h <= 0F || previousWidth <= 0F || previousHeight <= 0F) {
            // A zero or negative size on either side would make the ratio below meaningless or
            // divide by zero, so the state is rebuilt from scratch instead.
            controller.resetState();
            return;
        }

        // The smaller of the two old/new ratios is used: for example, an old size of 1000x500 and
        // a new size of 400x400 give 2.5 and 1.25, so the ratio is 1.25.
        final float scaleX = previousWidth / w;
        final float scaleY = previousHeight / h;
        final float ratio = Math.min(scaleX, scaleY);

        // pendingRatio is set only for the duration of updateState and then returned to 0, so
        // later updates do not reuse it.
        controller.stateController.pendingRatio = ratio;
        controller.updateState();
        controller.stateController.pendingRatio = 0F;
    }

    /** Set the resource image specified */
    @Override
    public void setImageResource(int resId) {
        // Goes through setImageDrawable so that the image size and the controller state are
        // updated as well.
        Drawable drawable = getContext().getDrawable(resId);
        setImageDrawable(drawable);
    }

    public float getOriScale() {
            return controller.stateController.bounds.originalScale;
    }

    public float getScale() {
            return controller.state.scale;
    }

    /** Animates to the given scale, pivoting at the view's center */
    public void setScale(float value) {
        final GestureTouchBase touchBase = controller;
        // The pivot is the centre of the full view, padding included, computed in integer pixels.
        final int pivotX = getWidth() / 2;
        final int pivotY = getHeight() / 2;
        final TransformState current = touchBase.state;
        // A copy of the current state is zoomed and then handed to applyState with true, so the
        // controller's own state object is not changed directly.
        final TransformState target = new TransformState();
        target.set(current);
        target.zoomTo(value, pivotX, pivotY);
        touchBase.applyState(target, true);
    }


    /** Returns the position animator, creating it on first use */
    @NonNull
    @Override
    public PositionAnimator getPositionAnimator() {
        // Created on first request and then reused for every later call.
        if (positionAnimator == null) {
            positionAnimator = new PositionAnimator(this);
        }
        return positionAnimator;
    }

    /** Returns the gesture controller of this view */
    @NonNull
    @Override
    public ImageGestureHandler getController() {
        return controller;
    }
}
