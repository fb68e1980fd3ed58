/*
 * Turns touch events on a view into changes of one shared TransformState and tells the registered
 * listeners whenever it moves. onTouch passes each event to handleTouchEvent, which feeds the tap
 * and scale detectors. Their callbacks edit the state's matrix directly and set needsRestrict,
 * after which StateController clamps the state and the change is dispatched. When the fingers lift
 * or the gesture is cancelled, the state animates back inside its bounds and resetGesture clears
 * the flags of that gesture. animateTo drives one ValueAnimator between two reused snapshots, and
 * stopAnimation, called on each touch-down, cancels it together with any fling.
 */
package fullview.gesture;

import android.animation.ValueAnimator;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;

import com.zenranix.custom.gestures.views.GestureImageView;

import java.util.ArrayList;
import java.util.List;

import app.controller.DeferredAction;
import app.transform.TransformUtils;
import fullview.common.CapturedAction;
import fullview.detectors.RotationGestureDetector;
import fullview.internal.ExitController;
import fullview.listeners.DismissListener;
import fullview.listeners.TouchDownListener;

/**
 * Gesture controller of an image view: turns touches (pan, pinch zoom, rotation, fling, double
 * tap) into a {@link TransformState}, keeps it inside the bounds {@link StateController} computes,
 * animates to a state, and tells its listeners of every change. Subclasses decide how touches
 * are taken from the parent ({@link #handleTouchEvent}).
 */
public class GestureTouchBase implements View.OnTouchListener, GestureDetector.OnGestureListener,
        GestureDetector.OnDoubleTapListener, ScaleGestureDetector.OnScaleGestureListener {

    /** Told of each new state. */
    public interface StateListener {
        /**
         * Called with the live state object, not a copy, so a listener that keeps it sees later
         * changes too.
         */
        void onStateChanged(TransformState state);
    }

    public static final RectF TEMP_RECT = new RectF();

    public final View targetView;
    public final GravityParams settings = new GravityParams();
    /** The same settings under the names the views use. */
    public final GravityParams params = settings;
    public final GravityParams gravityParams = settings;
    /**
     * The live state that every gesture edits in place; listeners and animations all read this one
     * object.
     */
    public final TransformState state = new TransformState();
    /**
     * The state as last sent to listeners. dispatchStateUpdate compares against it to skip
     * unchanged frames, and it is passed to restrictStateBounds as a hint.
     */
    public final TransformState prevState = new TransformState();
    public final StateController stateController;
    public final ExitController exitController;
    public final GestureDetector gestureDetector;
    public final ScaleGestureDetector scaleDetector;
    public final RotationGestureDetector rotationDetector;
    public final OverScroller flingScroller;
    public final float touchSlop;
    public final List<StateListener> listeners = new ArrayList<>();
    /**
     * Same list object as listeners under a second name, so a listener added through both names is
     * told twice.
     */
    public final List<StateListener> stateListeners = listeners;

    public boolean dismissMode;
    public boolean isScaling;
    public boolean isRotating;
    public boolean isScrollDetected;
    /**
     * Set by onScroll and onScale, and consumed once per event in handleTouchEvent, so clamping
     * happens only after the detectors have run.
     */
    public boolean needsRestrict;
    public boolean pendingAnimation;
    public boolean pendingZoomAnimation;
    /**
     * True from animateTo until its last frame or stopAnimation; isAnimating also counts a running
     * fling.
     */
    public boolean animationRunning;
    public boolean touchIntercepted;
    public boolean rotationSnapPending;
    public boolean swipedUp;
    public boolean swipeUpTriggered;
    /**
     * Focus of the last pinch, used as the zoom pivot when the state is clamped, so an over-zoomed
     * image shrinks back about the fingers.
     */
    public float pivotX;
    public float pivotY;
    public float dragOffsetX;
    public float dragOffsetY;
    public float downRawY;
    public float currentRawY;
    /**
     * ExitAnimatorListener moves targetView back to this Y when a return animation ends.
     */
    public Float initialY = 0f;
    /**
     * NaN marks that no scroll delta has been taken in the current gesture; resetGesture restores
     * it.
     */
    public Float firstScrollDelta = Float.NaN;
    public final RectF startBounds = new RectF();
    public DismissListener dismissListener;
    public TouchDownListener touchDownListener;
    public CapturedAction rotationEndAction;
    public View backgroundView;
    public ViewGroup rootLayout;
    public GestureImageView imageView;
    /** Run when a pinch ends (when it is a Runnable) and when a gesture ends. */
    public Object onScaleEnd;
    public DeferredAction onRotate;
    /** The page's player listener, kept with the page's controller. */
    public Object onLongPress;

    private ValueAnimator animator;
    /**
     * Reused endpoints of the animation. animEnd is copied from the caller's target, so later
     * edits to that object do not change where the animation ends.
     */
    private final TransformState animStart = new TransformState();
    private final TransformState animEnd = new TransformState();

    /**
     * targetView must be set before ExitController is built, because its constructor reads the
     * view's context through this handler.
     */
    public GestureTouchBase(View view) {
        targetView = view;
        stateController = new StateController(this);
        exitController = new ExitController(this);
        gestureDetector = new GestureDetector(view.getContext(), this);
        gestureDetector.setOnDoubleTapListener(this);
        scaleDetector = new ScaleGestureDetector(view.getContext(), this);
        rotationDetector = new RotationGestureDetector(new RotationCallback(this));
        flingScroller = new OverScroller(view.getContext());
        touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
    }

    /**
     * onGestureEnd runs after handleTouchEvent, so the handling of the final up or cancel still
     * sees the gesture's flags.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        boolean result = handleTouchEvent(view, event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            onGestureEnd(event);
        }
        return result;
    }

    /** Feeds the event to the detectors; subclasses add their own handling. */
    public boolean handleTouchEvent(View view, MotionEvent event) {
        boolean result = gestureDetector.onTouchEvent(event);
        scaleDetector.onTouchEvent(event);
        // Clamping runs once, after both detectors have changed the state for this event, so a
        // scroll and a pinch from one event are clamped together.
        if (needsRestrict) {
            needsRestrict = false;
            stateController.restrictStateBounds(state, prevState, pivotX, pivotY, true, true, false);
        }
        dispatchStateUpdate();
        if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            isScrollDetected = false;
            isScaling = false;
            isRotating = false;
            // When no fling or animation owns the state, lifting the fingers animates it back
            // inside its bounds; animateTo returns at once when it is already inside.
            if (flingScroller.isFinished() && !animationRunning) {
                animateTo(state, true);
            }
        }
        // Reporting true during a pinch or rotation keeps the events coming even when the gesture
        // detector declined them.
        return result || isScaling || isRotating;
    }

    public void onGestureEnd(MotionEvent event) {
        resetGesture();
    }

    /** Clears what one gesture left behind. */
    public void resetGesture() {
        isScrollDetected = false;
        firstScrollDelta = Float.NaN;
        swipeUpTriggered = false;
        // onRotate, if set, runs at the end of every gesture, whether or not a rotation happened.
        if (onRotate != null) {
            onRotate.execute();
        }
    }

    public boolean isAnimating() {
        return animationRunning || !flingScroller.isFinished();
    }

    /**
     * Keeps two decimals: 1.234 becomes round(123.4) = 123, then 1.23.
     */
    public static float roundValue(float value) {
        return Math.round(value * 100f) / 100f;
    }

    /** Tells the listeners of the state when it changed since the last call. */
    public void dispatchStateUpdate() {
        // equals compares x, y, zoom and rotation within EPSILON, so moves smaller than 0.001 are
        // not dispatched.
        if (!state.equals(prevState)) {
            notifyStateUpdated();
        }
    }

    public void notifyStateUpdated() {
        // prevState is updated before the listeners run, so a listener that changes the state and
        // dispatches again is compared against this new value.
        prevState.set(state);
        // Iterates over a copy, so listeners may add or remove listeners while they are being
        // told.
        for (StateListener listener : new ArrayList<>(listeners)) {
            listener.onStateChanged(state);
        }
    }

    /** Puts the image back at its fitted place, for a new view or image size. */
    public void resetState() {
        settings.viewportWidth = settings.viewWidth;
        settings.viewportHeight = settings.viewHeight;
        settings.movementAreaWidth = settings.hasFixedSize ? settings.minWidth : settings.viewWidth;
        settings.movementAreaHeight = settings.hasFixedSize ? settings.minHeight : settings.viewHeight;
        // Stopped before the reset so a running animation cannot overwrite the reset state on its
        // next frame.
        stopAnimation();
        stateController.resetState(state);
        notifyStateUpdated();
    }

    /** Keeps the current state for a new image size: scales it by the pending ratio and restricts it. */
    public void updateState() {
        float ratio = stateController.pendingRatio;
        // postScale without a pivot scales about the origin, so zoom, x and y all scale by the
        // ratio: with ratio 0.5, zoom 2 and x 100 become 1 and 50. A ratio of zero or below leaves
        // the matrix as it is.
        if (ratio > 0f) {
            state.matrix.postScale(ratio, ratio);
            state.updateFromMatrix();
        }
        stateController.restrictStateBounds(state, prevState, pivotX, pivotY, false, false, true);
        notifyStateUpdated();
    }

    /** Sets a state, animated or at once. */
    public void applyState(TransformState target, boolean animate) {
        if (animate) {
            animateTo(target, false);
        } else {
            // The instant path also stops any fling, so nothing moves the state after it is set.
            stopAnimation();
            state.set(target);
            notifyStateUpdated();
        }
    }

    public void setState(TransformState target, boolean animate) {
        applyState(target, animate);
    }

    /**
     * Animates to the given state (restricted to the bounds), or, with restrict, to the current
     * state put back inside the bounds. Null does nothing.
     */
    public void animateTo(TransformState target, boolean restrict) {
        if (target == null) {
            return;
        }
        animEnd.set(target);
        if (restrict) {
            // Only the copy is clamped; the caller's target is left unchanged, and with restrict
            // false the target is used as given.
            stateController.restrictStateBounds(animEnd, prevState, pivotX, pivotY, false, false, true);
        }
        // Returning here leaves any running animation untouched, since stopAnimation has not been
        // called yet.
        if (animEnd.equals(state)) {
            return;
        }
        stopAnimation();
        animStart.set(state);
        animationRunning = true;
        // Both snapshots are interpolated about the view's center, fixed when the animation
        // starts.
        final float cx = settings.viewWidth / 2f;
        final float cy = settings.viewHeight / 2f;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(settings.animationType);
        animator.addUpdateListener(a -> {
            float fraction = (float) a.getAnimatedValue();
            TransformUtils.applyInterpolatedTransform(state, animStart, cx, cy, animEnd, cx, cy, fraction);
            // On the last frame the exact end state replaces the interpolated one, so rounding
            // cannot leave the state slightly off its target.
            if (fraction >= 1f) {
                state.set(animEnd);
                animationRunning = false;
            }
            notifyStateUpdated();
        });
        animator.start();
    }

    public void stopAnimation() {
        if (animator != null) {
            // Cancelling delivers no final frame, so the state stays where the last frame put it,
            // and the flag is cleared here instead.
            animator.cancel();
            animator = null;
        }
        animationRunning = false;
        flingScroller.forceFinished(true);
    }

    /** A rotation gesture ended: the state goes back inside its bounds. */
    public void onRotationEnd() {
        isRotating = false;
        exitController.rotationInAction = false;
        pendingAnimation = true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // A new touch freezes any animation or fling where it is, so the finger picks the image up
        // in place. While gestures are disabled the down is reported as unhandled.
        stopAnimation();
        isScrollDetected = false;
        return settings.isEnabled();
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (!settings.isEnabled() || !settings.scrollEnabled || isAnimating()) {
            return false;
        }
        // GestureDetector gives distances as the previous position minus the current one, so they
        // are negated to make the image follow the finger.
        state.matrix.postTranslate(-distanceX, -distanceY);
        // Only the translation is read back, since a pure translation leaves zoom and rotation
        // unchanged.
        state.updateFromMatrix(false, false);
        needsRestrict = true;
        isScrollDetected = true;
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        if (targetView.isLongClickable()) {
            targetView.performLongClick();
        }
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (!settings.isEnabled() || !settings.flingEnabled || isAnimating()) {
            return false;
        }
        pendingAnimation = true;
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return targetView.performClick();
    }

    /** A double tap zooms in to the double-tap zoom (or the largest), or back out to fit. */
    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (!settings.isEnabled() || !settings.doubleTapEnabled || !settings.zoomEnabled) {
            return false;
        }
        // The bounds are taken at the current rotation, so the fitted zoom accounts for a turned
        // image.
        stateController.zoomBounds.set(state);
        float minZoom = stateController.zoomBounds.minZoom;
        // A doubleTapScale of zero or below means the largest zoom.
        float maxZoom = settings.doubleTapScale > 0f ? settings.doubleTapScale * minZoom : stateController.zoomBounds.maxZoom;
        TransformState target = new TransformState();
        target.set(state);
        // The midpoint picks the direction. With minZoom 0.5 and maxZoom 1, a zoom of 0.5 is below
        // 0.75 and goes to 1, while a zoom of 1 goes back to 0.5.
        float zoom = state.zoom < (minZoom + maxZoom) / 2f ? maxZoom : minZoom;
        // Zooming about the tap point keeps that spot under the finger; animateTo then clamps the
        // position.
        target.zoomTo(zoom, e.getX(), e.getY());
        animateTo(target, true);
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // A false result makes the scale detector skip this pinch, so zoom changes only while
        // gestures and zoom are both on.
        isScaling = settings.isEnabled() && settings.zoomEnabled;
        if (isScaling) {
            exitController.zoomInAction = true;
        }
        return isScaling;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        if (!isScaling || isAnimating()) {
            return false;
        }
        float factor = detector.getScaleFactor();
        // A factor that is not finite is rejected, so NaN never enters the matrix.
        if (Float.isNaN(factor) || Float.isInfinite(factor)) {
            return false;
        }
        pivotX = detector.getFocusX();
        pivotY = detector.getFocusY();
        // Scaling about the focus keeps the point between the fingers fixed on screen.
        state.matrix.postScale(factor, factor, pivotX, pivotY);
        // A pivoted scale changes zoom and translation but not rotation, so rotation is not read
        // back.
        state.updateFromMatrix(true, false);
        needsRestrict = true;
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        if (isScaling) {
            isScaling = false;
            exitController.zoomInAction = false;
            // These flags change only when this handler accepted the pinch in onScaleBegin.
            pendingZoomAnimation = true;
            // Only a Runnable value is run; any other value is ignored.
            if (onScaleEnd instanceof Runnable) {
                ((Runnable) onScaleEnd).run();
            }
        }
    }
}
