/*
 * Turns touches on an image or video page into pan, two-finger rotation, a vertical scroll-exit,
 * drag-down dismissal and drag-up actions, working on the TransformState and flags held by
 * GestureTouchBase. handleTouchEvent copies each event, feeds the gesture, scale and inline
 * rotation detectors, then restricts or animates the resulting state, and finally decides whether
 * to claim the touch stream from the parent view. onScroll receives scroll distances and either
 * pans the image, drives the ExitController's scroll-exit, or moves the whole page and reports
 * drag-down and drag-up starts to the page's PreviewAdapter. isScrollDetected and the scaling and
 * rotating flags are reset on finger-up or cancel, and touchIntercepted is reset in onGestureEnd.
 */
package fullview.gesture;

import android.animation.ObjectAnimator;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;

import com.selvenor.model.GalleryModel;
import com.zenranix.custom.gestures.views.GestureImageView;
import com.zenranix.custom.overlay.GraphicOverlay;

import fullview.common.CapturedAction;
import fullview.databinding.ImagePageBinding;
import fullview.detectors.RotationGestureDetector;
import fullview.internal.ExitController;
import fullview.internal.MovementBounds;
import fullview.internal.ZoomBounds;
import fullview.listeners.DismissListener;
import fullview.listeners.TouchDownListener;
import fullview.math.MathUtils;
import fullview.viewer.ImagePageHolder;
import fullview.viewer.PageDismissListener;
import fullview.viewer.PageTouchDownListener;
import fullview.viewer.PreviewAdapter;
import fullview.viewer.VideoPageHolder;

/**
 * Page-level touch handler; all mutable gesture state (flags, detectors, the current and previous
 * TransformState, the exit controller) lives in the base class, so these overrides only read and
 * update it.
 */
public final class ImageGestureHandler extends GestureTouchBase {

    static {
        new Matrix();
        new RectF();
    }

    public ImageGestureHandler(View view) {
        super(view);
        ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
    }

    /**
     * Order matters: the gesture detector runs first so onScroll sees the flags from the previous
     * event, then scale and rotation, then state restriction and animation, then the up/cancel
     * cleanup, and last the decision to intercept. The returned value is taken before the
     * intercept step, so intercepting does not change it.
     */
    @Override
    public final boolean handleTouchEvent(View view, MotionEvent event) {
        // work on a copy shifted by the view's padding
        MotionEvent obtain = MotionEvent.obtain(event);
        // Shifts coordinates into the content area inside the padding, e.g. with paddingLeft 16 a
        // touch at x = 100 becomes x = 84; the copy is recycled at the end so the caller's event
        // is left unchanged.
        obtain.offsetLocation(-view.getPaddingLeft(), -view.getPaddingTop());
        GestureDetector gestureDetector = this.gestureDetector;
        // Long presses are reported only when the view itself is long-clickable.
        gestureDetector.setIsLongpressEnabled(view.isLongClickable());
        boolean onTouchEvent = gestureDetector.onTouchEvent(obtain);
        // While the page is being dragged for dismissal, pinch and rotation input is ignored
        // entirely.
        if (!this.dismissMode) {
            this.scaleDetector.onTouchEvent(obtain);
            RotationGestureDetector rotationDetector = this.rotationDetector;
            // Masked actions: 0 down, 1 up, 2 move, 3 cancel, 5 pointer down, 6 pointer up.
            switch (obtain.getActionMasked()) {
                case 0:
                case 1:
                case 3:
                    // A new gesture, a lift of the last finger or a cancel all end any rotation.
                    rotationDetector.cancel();
                    break;
                case 5:
                    // The count already includes the new pointer, so this fires when the second
                    // finger lands and sets the start, previous and current angles to the same
                    // value, giving a zero first delta.
                    if (obtain.getPointerCount() == 2) {
                        // Angle in degrees of the line from pointer 0 to pointer 1; with screen y
                        // pointing down, a second finger directly to the right gives 0 and
                        // directly below gives 90.
                        float angle = (float) Math.toDegrees(Math.atan2(obtain.getY(1) - obtain.getY(0), obtain.getX(1) - obtain.getX(0)));
                        rotationDetector.currentAngle = angle;
                        rotationDetector.previousAngle = angle;
                        rotationDetector.initialAngle = angle;
                        break;
                    }
                    break;
                case 6:
                    // The count still includes the lifting pointer, so this catches one of exactly
                    // two fingers leaving.
                    if (obtain.getPointerCount() == 2) {
                        rotationDetector.cancel();
                        break;
                    }
                    break;
                case 2:
                    // Moves are skipped while a rotation is in progress but was refused by the
                    // settings, so a refused rotation stays refused until cancelled.
                    if (obtain.getPointerCount() >= 2 && (!rotationDetector.inProgress || rotationDetector.accepted)) {
                        rotationDetector.currentAngle = (float) Math.toDegrees(Math.atan2(obtain.getY(1) - obtain.getY(0), obtain.getX(1) - obtain.getX(0)));
                        // The focus is the midpoint of the two pointers and becomes the pivot of
                        // the rotation.
                        rotationDetector.focusX = (obtain.getX(1) + obtain.getX(0)) * 0.5f;
                        rotationDetector.focusY = (obtain.getY(1) + obtain.getY(0)) * 0.5f;
                        boolean wasInProgress = rotationDetector.inProgress;
                        RotationCallback callback = rotationDetector.listener;
                        // Rotation starts only once the angle has drifted at least 5 degrees from
                        // where the two fingers landed, so small wobble during a pinch does not
                        // rotate.
                        if (!wasInProgress && !(Math.abs(rotationDetector.initialAngle - rotationDetector.currentAngle) < 5.0f)) {
                            rotationDetector.inProgress = true;
                            GestureTouchBase handler = (ImageGestureHandler) callback.handler;
                            GravityParams settings = handler.settings;
                            boolean rotationAllowed = false;
                            if (settings.isEnabled() && settings.rotateEnabled) {
                                rotationAllowed = true;
                            }
                            handler.isRotating = rotationAllowed;
                            if (rotationAllowed) {
                                // Marks rotation as active on the exit controller so onScroll will
                                // not start a scroll-exit during it.
                                handler.exitController.rotationInAction = true;
                            }
                            rotationDetector.accepted = rotationAllowed;
                        }
                        if (wasInProgress) {
                            if (rotationDetector.inProgress && rotationDetector.accepted) {
                                GestureTouchBase handler = callback.handler;
                                GravityParams settings = handler.settings;
                                if (settings.isEnabled() && settings.rotateEnabled && !handler.isAnimating()) {
                                    if (!handler.exitController.isExitAnimating()) {
                                        float focusX = handler.pivotX = rotationDetector.focusX;
                                        float focusY = handler.pivotY = rotationDetector.focusY;
                                        // Only the change since the last applied angle is rotated,
                                        // e.g. previous 6 and current 8 rotate the matrix by 2
                                        // degrees about the focus.
                                        float delta = rotationDetector.currentAngle - rotationDetector.previousAngle;
                                        TransformState state = handler.state;
                                        state.matrix.postRotate(TransformState.normalize(delta), TransformState.normalize(focusX), TransformState.normalize(focusY));
                                        // The matrix was changed directly, so the derived fields
                                        // are refreshed from it and a bounds restriction is
                                        // requested for after the detectors have run.
                                        state.updateFromMatrix(false, true);
                                        handler.needsRestrict = true;
                                    }
                                    // Not reached when rotation is disabled or an animation runs,
                                    // so the delta keeps growing and is applied in one step once
                                    // rotation resumes.
                                    rotationDetector.previousAngle = rotationDetector.currentAngle;
                                }
                            }
                        } else {
                            // On the move that crosses the 5-degree threshold nothing is rotated;
                            // the baseline is reset to the current angle, e.g. landing at 0 and
                            // moving to 6 starts the gesture and the next move to 8 rotates by 2,
                            // not 8.
                            rotationDetector.previousAngle = rotationDetector.currentAngle;
                        }
                    }
                    break;
            }
        }
        // The event counts as consumed if the gesture detector used it or a pinch or rotation is
        // active.
        boolean result = onTouchEvent || this.isScaling || this.isRotating;
        this.dispatchStateUpdate();
        ExitController exitController = this.exitController;
        TransformState state = this.state;
        TransformState prevState = this.prevState;
        // Listeners are notified during an exit animation only when the state actually differs
        // from the previous one.
        if (exitController.isExitAnimating() && !state.equals(prevState)) {
            this.notifyStateUpdated();
        }
        if (this.needsRestrict) {
            this.needsRestrict = false;
            // Pulls the state back inside the movement and zoom limits around the current pivot
            // after a rotation or pan.
            this.stateController.restrictStateBounds(this.state, this.prevState, this.pivotX, this.pivotY, true, true, false);
            if (!state.equals(prevState)) {
                this.notifyStateUpdated();
            }
        }
        StateController stateController = this.stateController;
        // Both pending flags are cleared even if an exit animation prevents the animation from
        // starting, so the request is dropped rather than deferred.
        if (this.pendingAnimation || this.pendingZoomAnimation) {
            this.pendingAnimation = false;
            this.pendingZoomAnimation = false;
            if (!exitController.isExitAnimating()) {
                TransformState tempState = StateController.TEMP_STATE;
                // TEMP_STATE is shared, so a restricted result is copied into a fresh
                // TransformState before being handed to animateTo; if restriction changed nothing,
                // null is passed instead.
                tempState.set(state);
                TransformState endState;
                if (stateController.restrictStateBounds(tempState, this.prevState, this.pivotX, this.pivotY, true, false, true)) {
                    endState = new TransformState();
                    endState.set(tempState);
                } else {
                    endState = null;
                }
                this.animateTo(endState, false);
            }
        }
        // Up or cancel ends the gesture: the scroll, scale and rotate flags reset, the exit
        // controller finishes, and the image settles unless a fling or animation is still running.
        if (obtain.getActionMasked() == 1 || obtain.getActionMasked() == 3) {
            this.isScrollDetected = false;
            this.isScaling = false;
            this.isRotating = false;
            exitController.finishExit();
            if (this.flingScroller.isFinished() && !this.animationRunning) {
                this.animateTo(state, true);
            }
            // The dismiss drag is released only when a listener exists; without one dismissMode
            // stays set.
            if (this.dismissMode) {
                DismissListener dismissListener = this.dismissListener;
                if (dismissListener != null) {
                    ((PageDismissListener) dismissListener).onRelease();
                    this.dismissMode = false;
                }
            }
            // A rotation finishing on release is snapped to a quarter turn using the captured
            // holder, adapter and model.
            if (this.rotationSnapPending) {
                CapturedAction rotationEndAction = this.rotationEndAction;
                if (rotationEndAction != null) {
                    ImagePageHolder holder = (ImagePageHolder) rotationEndAction.first;
                    PreviewAdapter adapter = (PreviewAdapter) rotationEndAction.second;
                    GalleryModel model = (GalleryModel) rotationEndAction.third;
                    ImagePageBinding binding = holder.binding;
                    // snap the rotation to the nearest quarter turn
                    double rotation = ((GestureImageView) binding.imageView).getController().state.rotation;
                    // Ranges are checked in order, so a boundary belongs to the first match: 50
                    // snaps to 0, 75 to 90, 110 to 90, -130 to 180 and -70 to -90.
                    if (-50.0 <= rotation && rotation <= 50.0) {
                        adapter.rotatePage(0.0f, model, binding);
                    } else if (50.0 <= rotation && rotation <= 110.0) {
                        adapter.rotatePage(90.0f, model, binding);
                    } else if ((110.0 <= rotation && rotation <= 180.0) || (-180.0 <= rotation && rotation <= -110.0)) {
                        adapter.rotatePage(180.0f, model, binding);
                    } else if (-110.0 <= rotation && rotation <= -50.0) {
                        adapter.rotatePage(-90.0f, model, binding);
                    }
                    this.rotationSnapPending = false;
                }
            }
            this.dispatchStateUpdate();
        }
        touchHandling:
        {
            // The intercept decision runs only until the touch has been claimed once; it is not
            // rechecked until onGestureEnd clears the flag, and never during an exit animation.
            if (!this.touchIntercepted) {
                if (!exitController.isExitAnimating()) {
                    int actionMasked = obtain.getActionMasked();
                    GravityParams settings = this.settings;
                    View targetView = this.targetView;
                    // On finger-down the pager's swipe input is set, the drag offsets are recorded
                    // and the method returns without claiming the touch.
                    if (actionMasked == 0) {
                        TouchDownListener touchDownListener = this.touchDownListener;
                        if (touchDownListener != null) {
                            PageTouchDownListener pageListener = (PageTouchDownListener) touchDownListener;
                            int type = pageListener.type;
                            androidx.recyclerview.widget.RecyclerView.ViewHolder holder = pageListener.holder;
                            PreviewAdapter adapter = pageListener.adapter;
                            switch (type) {
                                case 0: {
                                    ImagePageHolder imageHolder = (ImagePageHolder) holder;
                                    View overlay = (GraphicOverlay) imageHolder.binding.overlayView;
                                    // Visibility 0 means visible, so while the overlay is shown
                                    // the pager's input setting is left as it is.
                                    if (overlay.getVisibility() == 0) {
                                        break;
                                    }
                                    ViewPager2 viewPager = adapter.viewPager;
                                    ImagePageBinding binding = imageHolder.binding;
                                    // Swiping between pages is enabled only while the rounded
                                    // scale does not exceed the rounded original scale, so a
                                    // zoomed image is panned instead of paged.
                                    viewPager.setUserInputEnabled(MathUtils.round(((GestureImageView) binding.imageView).getScale())
                                            <= MathUtils.round(((GestureImageView) binding.imageView).getOriScale()));
                                    break;
                                }
                                default: {
                                    ViewPager2 viewPager = adapter.viewPager;
                                    VideoPageHolder videoHolder = (VideoPageHolder) holder;
                                    viewPager.setUserInputEnabled(MathUtils.round(((GestureImageView) videoHolder.binding.imageView).getScale())
                                            <= MathUtils.round(((GestureImageView) videoHolder.binding.imageView).getOriScale()));
                                    break;
                                }
                            }
                        }
                        // Offset between the view's position and the raw finger position, used on
                        // move in dismiss mode to keep the view at the same spot under the finger.
                        this.dragOffsetX = targetView.getX() - obtain.getRawX();
                        this.dragOffsetY = targetView.getY() - obtain.getRawY();
                        this.downRawY = obtain.getRawY();
                        this.startBounds.set(targetView.getLeft(), targetView.getTop(), targetView.getRight(), targetView.getBottom());
                        break touchHandling;
                    }
                    if (actionMasked == 1) {
                        // Vertical displacement of the page from initialY; nothing happens on
                        // release if the page was not moved.
                        float currentY = (targetView != null ? targetView.getY() : 0.0f) - this.initialY.floatValue();
                        if (Math.abs(currentY) > 0.0f) {
                            if (this.dismissMode) {
                                DismissListener dismissListener = this.dismissListener;
                                if (dismissListener != null) {
                                    ((PageDismissListener) dismissListener).onRelease();
                                    break touchHandling;
                                }
                            }
                            // After a drag-up the page animates to a translationY of top/2 - top
                            // using integer division, e.g. top 200 gives -100.
                            if (this.swipedUp) {
                                targetView.animate().setDuration(250L).translationY(targetView.getTop() / 2 - targetView.getTop())
                                        .setInterpolator(new DecelerateInterpolator())
                                        .setUpdateListener(new ExitUpdateListener(0)).setListener(new ExitAnimatorListener(this, 0));
                            } else {
                                targetView.animate().setDuration(250L).setInterpolator(new DecelerateInterpolator())
                                        .setUpdateListener(new ExitUpdateListener(1)).setListener(new ExitAnimatorListener(this, 1));
                            }
                            // Cleared on release so the next drag-up is tracked again.
                            this.swipedUp = false;
                        }
                        break touchHandling;
                    }
                    if (actionMasked != 2) {
                        // Apart from move, only a second finger landing while zoom or rotation is
                        // enabled claims the touch; every other action leaves it unclaimed.
                        if (actionMasked != 5 || (!settings.isEnabled() || !settings.zoomEnabled)
                                && (!settings.isEnabled() || !settings.rotateEnabled)) {
                            break touchHandling;
                        }
                    } else {
                        this.currentRawY = obtain.getRawY();
                        if (this.dismissMode) {
                            // Zero duration makes the page jump straight to the finger position in
                            // dismiss mode.
                            targetView.animate().x(obtain.getRawX() + this.dragOffsetX).y(obtain.getRawY() + this.dragOffsetY).setDuration(0L).start();
                        }
                        RectF movementArea = GestureTouchBase.TEMP_RECT;
                        MovementBounds movementBounds = stateController.movementBounds;
                        movementBounds.set(state);
                        float rotation = movementBounds.rotation;
                        RectF bounds = movementBounds.bounds;
                        if (rotation == 0.0f) {
                            movementArea.set(bounds);
                        } else {
                            Matrix matrix = MovementBounds.TEMP_MATRIX;
                            matrix.setRotate(rotation, movementBounds.pivotX, movementBounds.pivotY);
                            matrix.mapRect(movementArea, bounds);
                        }
                        // Movement is possible if the box has positive width or height.
                        boolean hasMovementArea = TransformState.compare(movementArea.width(), 0.0f) > 0
                                || TransformState.compare(movementArea.height(), 0.0f) > 0;
                        // A move claims the touch only when scrolling is enabled and the image can
                        // move or flipCount is positive.
                        if (!settings.isEnabled() || !settings.scrollEnabled || !hasMovementArea && settings.flipCount <= 0) {
                            break touchHandling;
                        }
                    }
                }
                this.touchIntercepted = true;
                ViewParent parent = view.getParent();
                if (parent != null) {
                    // Stops the parent, such as the pager, from taking over this touch stream for
                    // the rest of the gesture.
                    parent.requestDisallowInterceptTouchEvent(true);
                }
            }
        }
        obtain.recycle();
        return result;
    }

    /**
     * x and y are scroll distances, so they are negated into translation deltas. The result is
     * false while scaling or rotating, when scrolling is disabled, during an animation or on NaN
     * input; true during a scroll-exit or exit animation; otherwise whether a pan has been
     * detected.
     */
    @Override
    public final boolean onScroll(final MotionEvent motionEvent, final MotionEvent motionEvent2, final float x, final float y) {
        if (!this.isScaling && !this.isRotating) {
            final GravityParams settings = this.settings;
            if (settings.isEnabled() && settings.scrollEnabled && !this.isAnimating() && !Float.isNaN(x) && !Float.isNaN(y)) {
                final float dx = -x;
                float dy = -y;
                final ExitController exitController = this.exitController;
                final boolean scrollDetected = exitController.scrollDetected;
                final GestureTouchBase handler = exitController.handler;
                // A scroll-exit can begin only once per gesture, before any horizontal scroll has
                // been detected.
                if (!scrollDetected && !exitController.isExitAnimating() && exitController.canDetectExit()) {
                    final GravityParams handlerSettings = handler.settings;
                    int exitType;
                    if (handlerSettings.isEnabled()) {
                        exitType = handlerSettings.exitType;
                    } else {
                        // Type 4 stands for disabled settings and fails the check below, so no
                        // exit can start.
                        exitType = 4;
                    }
                    // Exit types 1 and 2 allow the scroll-exit, and only while no pinch or
                    // rotation is active.
                    if ((exitType == 1 || exitType == 2) && !exitController.zoomInAction && !exitController.rotationInAction) {
                        final StateController stateController = handler.stateController;
                        final ZoomBounds zoomBounds = stateController.zoomBounds;
                        final TransformState state = handler.state;
                        zoomBounds.set(state);
                        // Only an image at or below minimum zoom can start an exit.
                        if (TransformState.compare(state.zoom, zoomBounds.minZoom) <= 0) {
                            final GravityParams currentSettings = handler.settings;
                            if (currentSettings.flipCount <= 0) {
                                final RectF movementArea = ExitController.TEMP_RECT;
                                final MovementBounds movementBounds = stateController.movementBounds;
                                movementBounds.set(state);
                                final float rotation = movementBounds.rotation;
                                final RectF bounds = movementBounds.bounds;
                                if (rotation == 0.0f) {
                                    movementArea.set(bounds);
                                } else {
                                    final Matrix matrix = MovementBounds.TEMP_MATRIX;
                                    matrix.setRotate(rotation, movementBounds.pivotX, movementBounds.pivotY);
                                    matrix.mapRect(movementArea, bounds);
                                }
                                // The exit starts only when the image cannot pan further
                                // vertically in the scroll direction: a downward delta needs y at
                                // or past the bottom of the movement area, an upward one y at or
                                // before the top.
                                if ((!(dy > 0.0f) || !(TransformState.compare(state.y, movementArea.bottom) < 0.0f))
                                        && (!(dy < 0.0f) || !(TransformState.compare(state.y, movementArea.top) > 0.0f))) {
                                    exitController.scrollAccumulatorX += dx;
                                    final float accumulatedY = Math.abs(exitController.scrollAccumulatorY += dy);
                                    final float slop = exitController.touchSlop;
                                    // Vertical travel beyond the touch slop starts the exit and
                                    // records the start y; horizontal travel beyond it first marks
                                    // a scroll, which blocks the exit check on later events.
                                    if (accumulatedY > slop) {
                                        exitController.isScrollExit = true;
                                        exitController.initialY = state.y;
                                        currentSettings.flipCount++;
                                    } else if (Math.abs(exitController.scrollAccumulatorX) > slop) {
                                        exitController.scrollDetected = true;
                                    }
                                }
                            }
                        }
                    }
                }
                if (exitController.isScrollExit) {
                    // The direction is fixed from the first delta and stays for the rest of the
                    // exit.
                    if (exitController.exitDirection == 0.0f) {
                        exitController.exitDirection = Math.signum(dy);
                    }
                    if (exitController.exitState < 0.75f && Math.signum(dy) == exitController.exitDirection) {
                        // Movement away from the start is damped once exitState falls below 0.75,
                        // e.g. at 0.6 a delta of 10 becomes 8.
                        dy *= exitController.exitState / 0.75f;
                    }
                    final float halfDirection = exitController.exitDirection * 0.5f;
                    final GravityParams handlerSettings = handler.settings;
                    final boolean areaSpecified = handlerSettings.hasFixedSize;
                    // Half the larger side of the movement area, or of the viewport when no fixed
                    // area is set, signed by the direction; e.g. a 1000 by 2000 viewport moving
                    // downward gives 1000.
                    final float exitDistance = halfDirection * Math.max(areaSpecified ? handlerSettings.movementAreaWidth : handlerSettings.viewportWidth,
                            areaSpecified ? handlerSettings.movementAreaHeight : handlerSettings.viewportHeight);
                    final TransformState state = handler.state;
                    // Progress falls as the image moves away, e.g. 300 pixels past the start over
                    // a distance of 1000 gives 0.7; the value is clamped to 0.01 to 1.
                    final float exitState = exitController.exitState = 1.0f - (state.y + dy - exitController.initialY) / exitDistance;
                    if ((exitController.exitState = Math.max(0.01f, Math.min(exitState, 1.0f))) == 1.0f) {
                        // At full progress the image is snapped back to its start y and the exit
                        // finishes; otherwise it is translated vertically only.
                        state.translateTo(state.x, exitController.initialY);
                    } else {
                        state.matrix.postTranslate(TransformState.normalize(0.0f), TransformState.normalize(dy));
                        state.updateFromMatrix(false, false);
                    }
                    exitController.applyExitState();
                    if (exitController.exitState == 1.0f) {
                        exitController.finishExit();
                    }
                } else if (!exitController.isExitAnimating()) {
                    if (!this.isScrollDetected) {
                        final float slop = this.touchSlop;
                        // Distance is measured from the down event to the current one, so the pan
                        // starts once the finger leaves the slop.
                        final boolean detected = Math.abs(motionEvent2.getX() - motionEvent.getX()) > slop
                                || Math.abs(motionEvent2.getY() - motionEvent.getY()) > slop;
                        this.isScrollDetected = detected;
                        if (detected) {
                            // The event that crosses the slop is not applied, so the pan does not
                            // jump by the slop distance.
                            return false;
                        }
                    }
                    if (this.isScrollDetected) {
                        final TransformState state = this.state;
                        state.matrix.postTranslate(TransformState.normalize(dx), TransformState.normalize(dy));
                        state.updateFromMatrix(false, false);
                        // The moved state is restricted to its bounds in handleTouchEvent after
                        // the detector returns.
                        this.needsRestrict = true;
                    }
                    if (motionEvent.getPointerCount() == 1 && motionEvent2.getPointerCount() == 1) {
                        // currentRawY is stored on move in handleTouchEvent; a finger 150 pixels
                        // below its down point gives -150, a drag down, and a finger 100 or more
                        // above gives a drag up.
                        final float dragY = this.downRawY - this.currentRawY;
                        final boolean draggedDown = dragY < -100.0f;
                        final boolean draggedUp = dragY >= 100.0f;
                        // Page drags respond only to mostly vertical single-finger scrolls.
                        if (Math.abs(y) > Math.abs(x)) {
                            final Float initialY = this.initialY;
                            final View targetView = this.targetView;
                            if (draggedDown) {
                                final Float delta = y;
                                // The first qualifying scroll only records its delta; later ones
                                // can start the drag.
                                if (this.firstScrollDelta.isNaN()) {
                                    this.firstScrollDelta = delta;
                                } else if (targetView.getY() == initialY.floatValue() && this.dismissListener != null
                                        && roundValue(imageView.getScale()) <= roundValue(imageView.getOriScale())) {
                                    this.dismissMode = true;
                                    final ObjectAnimator scaleX = ObjectAnimator.ofFloat(targetView, View.SCALE_X, new float[]{0.5f});
                                    final ObjectAnimator scaleY = ObjectAnimator.ofFloat(targetView, View.SCALE_Y, new float[]{0.5f});
                                    scaleX.setDuration(200L);
                                    scaleY.setDuration(200L);
                                    scaleX.start();
                                    scaleY.start();
                                    // Moves the page by y / 1.5, e.g. y = -15 shifts it by -10.
                                    targetView.setY(targetView.getY() - -(float) (y / 1.5));
                                    final View backgroundView = this.backgroundView;
                                    if (backgroundView != null) {
                                        int alpha;
                                        if (this.dismissMode) {
                                            alpha = 0;
                                        } else {
                                            alpha = 255;
                                        }
                                        if (backgroundView.getBackground() != null) {
                                            // mutate gives this view its own drawable state, so
                                            // changing the alpha does not affect other views
                                            // sharing the drawable.
                                            this.backgroundView.getBackground().mutate().setAlpha(alpha);
                                        }
                                    }
                                    final PageDismissListener dismissListener = (PageDismissListener) this.dismissListener;
                                    final int type = dismissListener.type;
                                    final PreviewAdapter adapter = dismissListener.adapter;
                                    final androidx.recyclerview.widget.RecyclerView.ViewHolder holder = dismissListener.holder;
                                    switch (type) {
                                        case 0: {
                                            final ImagePageHolder imageHolder = (ImagePageHolder) holder;
                                            ((GestureImageView) imageHolder.binding.imageView).getController().settings.zoomEnabled = false;
                                            ((GestureImageView) imageHolder.binding.imageView).getController().settings.rotateEnabled = false;
                                            adapter.onDragDownStart.invoke();
                                            break;
                                        }
                                        default: {
                                            final View playButton = (AppCompatImageView) ((VideoPageHolder) holder).binding.playButton;
                                            // Visibility 8 hides the play button without leaving
                                            // space for it.
                                            playButton.setVisibility(8);
                                            adapter.onDragDownStart.invoke();
                                            break;
                                        }
                                    }
                                }
                            } else if (draggedUp) {
                                final Float delta = y;
                                if (this.firstScrollDelta.isNaN()) {
                                    this.firstScrollDelta = delta;
                                } else if (targetView.getY() == initialY.floatValue() && this.dismissListener != null
                                        && roundValue(imageView.getScale()) <= roundValue(imageView.getOriScale())) {
                                    this.dismissMode = false;
                                    targetView.setY(targetView.getY() - y);
                                    // The drag-up callback fires once per swipe; swipedUp is
                                    // checked on release to choose the return animation.
                                    if (!this.swipeUpTriggered) {
                                        this.swipeUpTriggered = true;
                                        this.swipedUp = true;
                                        if (!this.isScaling && !this.isRotating) {
                                            final PageDismissListener dismissListener = (PageDismissListener) this.dismissListener;
                                            final int type = dismissListener.type;
                                            final PreviewAdapter adapter = dismissListener.adapter;
                                            switch (type) {
                                                case 0: {
                                                    // Only image pages lock the pager during a drag-up.
                                                    adapter.viewPager.setUserInputEnabled(false);
                                                    adapter.onDragUpStart.invoke();
                                                    break;
                                                }
                                                default: {
                                                    adapter.onDragUpStart.invoke();
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    return this.isScrollDetected;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onGestureEnd(final MotionEvent motionEvent) {
        // Lets the next gesture decide again whether to claim the touch from the parent.
        this.touchIntercepted = false;
        this.resetGesture();
    }

    /**
     * Passes the event to the base class unchanged.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return super.onTouch(view, event);
    }
}
